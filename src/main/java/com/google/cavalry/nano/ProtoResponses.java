/*
 * Defines ConditionDistribution, a nano protocol buffer message that holds a supported flag and a
 * list of Proto.Condition messages. writeTo and computeSerializedSize visit the fields in the same
 * order and skip the same values, so the computed size matches the bytes written. mergeFrom reads
 * tags until the input ends, fills the two known fields and hands every other tag to the
 * unknown-field store, which writeTo writes out last. Both parseFrom methods create a fresh
 * message and merge the input into it.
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
 * Content server response messages.
 */
public interface ProtoResponses {

    // The conditions of one locale, and whether that locale is supported.
    final class ConditionDistribution extends ExtendableMessageNano<ConditionDistribution> {

        /**
         * One zero-length array shared by all callers; volatile so that the double-checked lock in
         * emptyArray hands other threads a fully built array.
         */
        private static volatile ConditionDistribution[] _emptyArray;

        /**
         * The second null check inside the lock stops two threads that both saw null from each
         * creating an array, so the same instance is returned every time.
         */
        public static ConditionDistribution[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ConditionDistribution[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ConditionDistribution() {
            unknownFieldData = null;
            // -1 marks the serialized size as not yet computed, so it is worked out on first
            // request.
            cachedSize = -1;
        }

        // optional bool supported = 1;
        public boolean supported = false;

        // repeated Proto.Condition condition = 2;
        public Proto.Condition[] condition = Proto.Condition.emptyArray();


        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // false is the default, so it is not written; a message parsed without this field also
            // reads false.
            if (this.supported != false) {
                output.writeBool(1, this.supported);
            }
            if (this.condition != null && this.condition.length > 0) {
                for (int i = 0; i < this.condition.length; i++) {
                    Proto.Condition element = this.condition[i];
                    // Null array entries are skipped, here and in the size count, so the two
                    // totals stay equal.
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            // Unknown fields kept from parsing are written after the known ones.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the unknown fields' size so the total covers everything writeTo emits.
            int size = super.computeSerializedSize();
            if (this.supported != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.supported);
            }
            if (this.condition != null && this.condition.length > 0) {
                for (int i = 0; i < this.condition.length; i++) {
                    Proto.Condition element = this.condition[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ConditionDistribution mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // A tag is field number times 8 plus wire type: 8 is field 1 as a varint, 18 is
                // field 2 as length-delimited, and 0 means the input has ended.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Any other tag is kept as unknown data; a false result ends parsing of
                        // this message.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.supported = input.readBool();
                        break;
                    }
                    case 18: {
                        // Counts how many field-2 entries follow back to back, without consuming
                        // them, so the array grows once per run; for example, 2 existing
                        // conditions and 3 consecutive entries give an array of 5, with entries 0
                        // and 1 copied and 2 to 4 read.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // New entries are appended to any already present, so merging twice
                        // accumulates conditions rather than replacing them.
                        int i = this.condition == null ? 0 : this.condition.length;
                        Proto.Condition[] newArray = new Proto.Condition[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.condition, 0, newArray, 0, i);
                        }
                        // Between entries readTag consumes the next field-2 tag; the last entry
                        // leaves the tag after it for the outer loop to read.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Proto.Condition();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Proto.Condition();
                        input.readMessage(newArray[i]);
                        this.condition = newArray;
                        break;
                    }
                }
            }
        }

        public static ConditionDistribution parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses a whole byte array into a new message; parse failures surface as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new ConditionDistribution(), data);
        }

        public static ConditionDistribution parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Reads from the stream's current position until the input ends or an end-group tag is
            // met.
            return new ConditionDistribution().mergeFrom(input);
        }
    }
}
