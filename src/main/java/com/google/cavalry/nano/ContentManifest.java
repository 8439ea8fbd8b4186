/*
 * Defines the manifest messages in protobuf nano form: a Manifest with a repository, a
 * lastModified value and a list of Entry messages, each holding a path and a digest string.
 * writeTo emits only fields that differ from their defaults, in field-number order, and lets the
 * superclass append unknown fields; computeSerializedSize counts exactly those bytes. mergeFrom
 * decodes tags until the input ends, appending runs of repeated entries and keeping unrecognized
 * fields, and each parseFrom merges into a new instance.
 */
package com.google.cavalry.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Content manifest messages.
 */
public interface ContentManifest {

    // The content manifest: repository, version and the entries it holds.
    final class Manifest extends ExtendableMessageNano<Manifest> {

        /**
         * One zero-length array is shared as the default for every repeated Manifest field;
         * volatile lets a thread that sees the reference also see the finished array.
         */
        private static volatile Manifest[] _emptyArray;

        /**
         * The unlocked check keeps calls lock-free once the array exists; repeating it inside
         * InternalNano.LAZY_INIT_LOCK stops two racing threads from each creating one.
         */
        public static Manifest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Manifest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * cachedSize -1 marks the serialized size as not yet computed.
         */
        public Manifest() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        // optional string repository = 1;
        public String repository = "";

        // optional int64 lastModified = 2;
        public long lastModified = 0L;

        // repeated Entry entry = 3;
        public Entry[] entry = Entry.emptyArray();


        /**
         * Skipped defaults read back unchanged: an empty repository or a zero lastModified costs
         * no bytes. Each non-null entry becomes its own tag-26 record and null slots are dropped;
         * repository must be non-null, as equals is called on it.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.repository.equals("")) {
                output.writeString(1, this.repository);
            }
            if (this.lastModified != 0L) {
                output.writeInt64(2, this.lastModified);
            }
            if (this.entry != null && this.entry.length > 0) {
                for (int i = 0; i < this.entry.length; i++) {
                    Entry element = this.entry[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Must count exactly what writeTo emits. Example: repository "abc" adds 1 tag byte, 1
         * length byte and 3 characters, 5 in all; lastModified 300 adds 1 tag byte and a 2-byte
         * varint.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.repository.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.repository);
            }
            if (this.lastModified != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.lastModified);
            }
            if (this.entry != null && this.entry.length > 0) {
                for (int i = 0; i < this.entry.length; i++) {
                    Entry element = this.entry[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        /**
         * Each tag is the field number times 8 plus the wire type: 10 is field 1 length-delimited,
         * 16 is field 2 as a varint, 26 is field 3 length-delimited. readTag returns 0 at the end
         * of the input or of an enclosing record's limit. A repeated scalar keeps the last value
         * read.
         */
        @Override
        public Manifest mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // storeUnknownField keeps tags this class does not decode so that
                        // super.writeTo can write them again; a false result ends the merge with
                        // what was read so far.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.repository = input.readString();
                        break;
                    }
                    case 16: {
                        this.lastModified = input.readInt64();
                        break;
                    }
                    case 26: {
                        // Counts the run of consecutive tag-26 records starting here, then
                        // rewinds, so the array grows once per run. Entries already held are kept:
                        // 2 existing plus a run of 3 gives 5, filled at indexes 2 to 4.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.entry == null ? 0 : this.entry.length;
                        Entry[] newArray = new Entry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.entry, 0, newArray, 0, i);
                        }
                        // Each pass consumes the next tag, which the count guarantees is another
                        // 26; the last element skips that read so the tag after the run reaches
                        // the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Entry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Entry();
                        input.readMessage(newArray[i]);
                        // The field is replaced only after every element is read, so a readMessage
                        // that throws partway leaves the old array in place.
                        this.entry = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Malformed or truncated bytes surface as InvalidProtocolBufferNanoException.
         */
        public static Manifest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Manifest(), data);
        }

        public static Manifest parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Manifest().mergeFrom(input);
        }
    }


    // A content file: its path and uppercase hex MD5 digest.
    final class Entry extends ExtendableMessageNano<Entry> {

        private static volatile Entry[] _emptyArray;

        public static Entry[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Entry[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Entry() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        // optional string path = 1;
        public String path = "";

        // optional string md5Digest = 2;
        public String md5Digest = "";


        /**
         * Writes path as field 1 and md5Digest as field 2, each only when non-empty; both must be
         * non-null.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.path.equals("")) {
                output.writeString(1, this.path);
            }
            if (!this.md5Digest.equals("")) {
                output.writeString(2, this.md5Digest);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.path.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.path);
            }
            if (!this.md5Digest.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.md5Digest);
            }
            return size;
        }

        /**
         * Tag 10 reads path and tag 18 reads md5Digest, with the last occurrence winning; tag 0
         * ends the entry at the limit of its enclosing record or at the end of the input.
         */
        @Override
        public Entry mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.path = input.readString();
                        break;
                    }
                    case 18: {
                        this.md5Digest = input.readString();
                        break;
                    }
                }
            }
        }

        public static Entry parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Entry(), data);
        }

        public static Entry parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Entry().mergeFrom(input);
        }
    }
}
