/*
 * Defines the tip card condition messages in protobuf nano form. A Condition ties together an id,
 * texts, lists of BoundComparison and BoundAction messages that carry Argument and ArgumentValue
 * children, a ConditionDisplay with groups, graphic, product and filter, a notification Tip,
 * Metadata and an Info of keyword and ytVideoId strings. Every class follows one pattern: writeTo
 * emits only non-default fields in field-number order, then unknown fields through the superclass,
 * and computeSerializedSize counts the same bytes. mergeFrom decodes tags until tag 0 and appends
 * repeated runs to existing arrays, and parseFrom merges into a new instance.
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
 * Tip card condition messages.
 */
public interface Proto {

    // A tip card condition: when it applies, what it shows and which actions it offers.
    final class Condition extends ExtendableMessageNano<Condition> {

        /**
         * A single zero-length array returned by every emptyArray call and used as the default for
         * repeated Condition fields, so no allocation happens per message; the volatile field lets
         * readers see it once published.
         */
        private static volatile Condition[] _emptyArray;

        /**
         * Checks without locking first, so once the array exists no call locks; the check is
         * repeated inside InternalNano.LAZY_INIT_LOCK so that two threads racing past the first
         * check still create only one array.
         */
        public static Condition[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Condition[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Clears unknownFieldData and sets cachedSize to -1, meaning no serialized size has been
         * computed yet; the field initializers set every field to its default.
         */
        public Condition() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        // optional ConditionId id = 1;
        public ConditionId id = null;

        // optional string title = 2;
        public String title = "";

        // optional string description = 3;
        public String description = "";

        // optional bool critical = 4;
        public boolean critical = false;

        // repeated BoundComparison comparison = 5;
        public BoundComparison[] comparison = BoundComparison.emptyArray();

        // repeated BoundAction action = 6;
        public BoundAction[] action = BoundAction.emptyArray();

        // optional ConditionDisplay display = 7;
        public ConditionDisplay display = null;

        // optional Tip tip = 8;
        public Tip tip = null;

        // optional Metadata metadata = 9;
        public Metadata metadata = null;

        // optional Info info = 10;
        public Info info = null;


        /**
         * Emits fields 1 to 10 in order, each only if it differs from its default: null messages,
         * empty strings, false and empty or null arrays produce no bytes. title and description
         * must not be null, since equals is called on them.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.id != null) {
                output.writeMessage(1, this.id);
            }
            if (!this.title.equals("")) {
                output.writeString(2, this.title);
            }
            if (!this.description.equals("")) {
                output.writeString(3, this.description);
            }
            // A false critical is never written, so it reads back as false; only true costs bytes,
            // 1 tag byte and 1 value byte.
            if (this.critical != false) {
                output.writeBool(4, this.critical);
            }
            // Each non-null comparison is written as its own tag-42 record with a length prefix;
            // null slots in the array are skipped rather than written as empty messages.
            if (this.comparison != null && this.comparison.length > 0) {
                for (int i = 0; i < this.comparison.length; i++) {
                    BoundComparison element = this.comparison[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (this.action != null && this.action.length > 0) {
                for (int i = 0; i < this.action.length; i++) {
                    BoundAction element = this.action[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if (this.display != null) {
                output.writeMessage(7, this.display);
            }
            if (this.tip != null) {
                output.writeMessage(8, this.tip);
            }
            if (this.metadata != null) {
                output.writeMessage(9, this.metadata);
            }
            if (this.info != null) {
                output.writeMessage(10, this.info);
            }
            // Unknown fields kept by earlier merges are written last, after all known fields, by
            // the superclass.
            super.writeTo(output);
        }

        /**
         * Adds the byte count of each field writeTo would emit, under the same conditions, on top
         * of the superclass's count for unknown fields; the two methods must change together or
         * length prefixes stop matching the bytes written. Example: title "abcde" adds 1 tag byte,
         * 1 length byte and 5 characters, 7 bytes; critical true adds 2.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.id);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
            }
            if (!this.description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.description);
            }
            if (this.critical != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.critical);
            }
            if (this.comparison != null && this.comparison.length > 0) {
                for (int i = 0; i < this.comparison.length; i++) {
                    BoundComparison element = this.comparison[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (this.action != null && this.action.length > 0) {
                for (int i = 0; i < this.action.length; i++) {
                    BoundAction element = this.action[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            if (this.display != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.display);
            }
            if (this.tip != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.tip);
            }
            if (this.metadata != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, this.metadata);
            }
            if (this.info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, this.info);
            }
            return size;
        }

        /**
         * Loops over tags until the input, or the limit of an enclosing record, is exhausted and
         * readTag returns 0. Tags are field number times 8 plus wire type: 10, 18 and 26 are
         * fields 1 to 3 length-delimited, 32 is field 4 as a varint, and 42 to 82 are fields 5 to
         * 10 length-delimited.
         */
        @Override
        public Condition mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags not listed here, including a known field number arriving with another
                    // wire type, go to storeUnknownField, which keeps their bytes for later
                    // writes; a false result stops the merge and returns the fields read so far.
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // A second id record merges into the existing ConditionId rather than
                    // replacing it, as protobuf merges embedded messages; string fields such as
                    // title simply take the last value read.
                    case 10: {
                        if (this.id == null) {
                            this.id = new ConditionId();
                        }
                        // readMessage reads a length, limits the input to that many bytes and runs
                        // the child's mergeFrom inside that limit, which is how the child's tag 0
                        // marks its end.
                        input.readMessage(this.id);
                        break;
                    }
                    case 18: {
                        this.title = input.readString();
                        break;
                    }
                    case 26: {
                        this.description = input.readString();
                        break;
                    }
                    case 32: {
                        this.critical = input.readBool();
                        break;
                    }
                    // getRepeatedFieldArrayLength counts the run of consecutive tag-42 records
                    // starting here and rewinds, so the count is known before reading. The run is
                    // appended after any comparisons already held: 1 existing and a run of 2
                    // yields 3, with new elements at indexes 1 and 2.
                    case 42: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = this.comparison == null ? 0 : this.comparison.length;
                        BoundComparison[] newArray = new BoundComparison[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.comparison, 0, newArray, 0, i);
                        }
                        // Each element but the last is followed by a readTag that consumes the
                        // next tag-42 of the run, keeping the stream aligned with the count.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new BoundComparison();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new BoundComparison();
                        input.readMessage(newArray[i]);
                        // The field is swapped to the new array only after all elements are read,
                        // so if readMessage throws midway the old array stays in place.
                        this.comparison = newArray;
                        break;
                    }
                    // Tag 50 uses the same append scheme for actions; runs separated by other
                    // fields arrive as separate cases and each is appended in turn, so wire order
                    // is kept.
                    case 50: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = this.action == null ? 0 : this.action.length;
                        BoundAction[] newArray = new BoundAction[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.action, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new BoundAction();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new BoundAction();
                        input.readMessage(newArray[i]);
                        this.action = newArray;
                        break;
                    }
                    // display, tip, metadata and info follow the same rule as id: each is created
                    // the first time its tag appears and merged into on later records.
                    case 58: {
                        if (this.display == null) {
                            this.display = new ConditionDisplay();
                        }
                        input.readMessage(this.display);
                        break;
                    }
                    case 66: {
                        if (this.tip == null) {
                            this.tip = new Tip();
                        }
                        input.readMessage(this.tip);
                        break;
                    }
                    case 74: {
                        if (this.metadata == null) {
                            this.metadata = new Metadata();
                        }
                        input.readMessage(this.metadata);
                        break;
                    }
                    case 82: {
                        if (this.info == null) {
                            this.info = new Info();
                        }
                        input.readMessage(this.info);
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a new Condition; MessageNano.mergeFrom raises
         * InvalidProtocolBufferNanoException for malformed input, including input whose merge
         * stops before the end.
         */
        public static Condition parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Condition(), data);
        }

        /**
         * Reads a new Condition from the stream up to its end or its current limit, so a caller
         * can parse from a buffer it also reads other data from.
         */
        public static Condition parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Condition().mergeFrom(input);
        }
    }


    // Unique id of a condition.
    final class ConditionId extends ExtendableMessageNano<ConditionId> {

        private static volatile ConditionId[] _emptyArray;

        public static ConditionId[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ConditionId[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ConditionId() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        // optional string id = 1;
        public String id = "";


        /**
         * Writes the id string as field 1 only when non-empty, so an empty id and an unset one
         * both serialize to nothing beyond any unknown fields.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.id.equals("")) {
                output.writeString(1, this.id);
            }
            super.writeTo(output);
        }

        /**
         * Example: id "c1" costs 1 tag byte, 1 length byte and 2 characters, 4 bytes; a string
         * longer than 127 bytes needs a 2-byte length varint.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            }
            return size;
        }

        /**
         * Only tag 10, field 1 length-delimited, is decoded; a repeated id keeps the last value,
         * and every other tag is handed to storeUnknownField.
         */
        @Override
        public ConditionId mergeFrom(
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
                        this.id = input.readString();
                        break;
                    }
                }
            }
        }

        public static ConditionId parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ConditionId(), data);
        }

        public static ConditionId parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ConditionId().mergeFrom(input);
        }
    }


    // Search keywords and videos of a condition.
    final class Info extends ExtendableMessageNano<Info> {

        private static volatile Info[] _emptyArray;

        public static Info[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Info[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Both lists start as WireFormatNano.EMPTY_STRING_ARRAY, a shared zero-length array, so an
         * Info with no strings allocates nothing for them.
         */
        public Info() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        // repeated string keyword = 1;
        public String[] keyword = WireFormatNano.EMPTY_STRING_ARRAY;

        // repeated string ytVideoId = 2;
        public String[] ytVideoId = WireFormatNano.EMPTY_STRING_ARRAY;


        /**
         * Writes each non-null keyword as a separate tag-10 string and then each non-null
         * ytVideoId as a tag-18 string, in array order; null slots are dropped, so the count read
         * back can be smaller than the array length.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.keyword != null && this.keyword.length > 0) {
                for (int i = 0; i < this.keyword.length; i++) {
                    String element = this.keyword[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            if (this.ytVideoId != null && this.ytVideoId.length > 0) {
                for (int i = 0; i < this.ytVideoId.length; i++) {
                    String element = this.ytVideoId[i];
                    if (element != null) {
                        output.writeString(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Sums sizes per list: for each non-null string, computeStringSizeNoTag gives its length
         * varint plus its UTF-8 bytes, and one tag byte is added per counted string because tags
         * 10 and 18 each fit in a single varint byte.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.keyword != null && this.keyword.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.keyword.length; i++) {
                    String element = this.keyword[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                // Example: keywords "abcd" and "xyz" with one null slot give dataSize 5 + 4 = 9
                // and dataCount 2, so 11 bytes.
                size += dataSize;
                size += 1 * dataCount;
            }
            if (this.ytVideoId != null && this.ytVideoId.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.ytVideoId.length; i++) {
                    String element = this.ytVideoId[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            return size;
        }

        /**
         * Decodes the two repeated string fields, reading strings straight into the arrays instead
         * of into child messages but otherwise using the same count, append and consume-next-tag
         * scheme as repeated messages.
         */
        @Override
        public Info mergeFrom(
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
                        // The run length counts consecutive tag-10 records only; keywords
                        // interleaved with tag-18 records arrive as several runs, each appended to
                        // what is already held, so their order is kept.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.keyword == null ? 0 : this.keyword.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.keyword, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        // A new array is needed because arrays have a fixed length; the old one
                        // may be the shared empty default, which is left untouched.
                        this.keyword = newArray;
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.ytVideoId == null ? 0 : this.ytVideoId.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.ytVideoId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        this.ytVideoId = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parsing from bytes always merges into a new Info, so no strings or unknown fields carry
         * over from an earlier instance.
         */
        public static Info parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Info(), data);
        }

        public static Info parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Info().mergeFrom(input);
        }
    }


    // A comparison (1 boolean, 2 range, 3 regex) bound to a facet, with its arguments.
    final class BoundComparison extends ExtendableMessageNano<BoundComparison> {

        /**
         * Serves as the default comparison list of every Condition until a merge replaces it,
         * under the same lazy, volatile scheme as the other empty arrays.
         */
        private static volatile BoundComparison[] _emptyArray;

        public static BoundComparison[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BoundComparison[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BoundComparison() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        // optional int32 comparison = 1;
        public int comparison = 0;

        // optional int32 facet = 2;
        public int facet = 0;

        // repeated Argument argument = 3;
        public Argument[] argument = Argument.emptyArray();


        /**
         * Writes comparison and facet as varint int32 fields 1 and 2 when non-zero, then each
         * non-null argument as a tag-26 record. A negative int32 is sign-extended and takes 10
         * varint bytes, so small non-negative codes are far cheaper.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.comparison != 0) {
                output.writeInt32(1, this.comparison);
            }
            if (this.facet != 0) {
                output.writeInt32(2, this.facet);
            }
            if (this.argument != null && this.argument.length > 0) {
                for (int i = 0; i < this.argument.length; i++) {
                    Argument element = this.argument[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Example: comparison 2 and facet 300 cost 1 + 1 and 1 + 2 bytes, 5 in all, plus for each
         * argument 1 tag byte, its length varint and its own serialized size.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.comparison != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.comparison);
            }
            if (this.facet != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.facet);
            }
            if (this.argument != null && this.argument.length > 0) {
                for (int i = 0; i < this.argument.length; i++) {
                    Argument element = this.argument[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        /**
         * Tags 8 and 16 are fields 1 and 2 as varints and tag 26 is field 3, the argument list; a
         * later comparison or facet value overwrites an earlier one.
         */
        @Override
        public BoundComparison mergeFrom(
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
                    case 8: {
                        this.comparison = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.facet = input.readInt32();
                        break;
                    }
                    case 26: {
                        // Arguments merge by appending: reading a serialized BoundComparison into
                        // one that already holds arguments adds the new ones after the old rather
                        // than replacing them.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.argument == null ? 0 : this.argument.length;
                        Argument[] newArray = new Argument[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.argument, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Argument();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Argument();
                        // The final element is read without a following readTag, so the tag after
                        // the run stays for the outer loop's readTag to dispatch.
                        input.readMessage(newArray[i]);
                        this.argument = newArray;
                        break;
                    }
                }
            }
        }

        public static BoundComparison parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BoundComparison(), data);
        }

        public static BoundComparison parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new BoundComparison().mergeFrom(input);
        }
    }


    // An action id bound to its arguments, and how the card shows it (0 button, 1 none, 2 switch).
    final class BoundAction extends ExtendableMessageNano<BoundAction> {

        private static volatile BoundAction[] _emptyArray;

        public static BoundAction[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BoundAction[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BoundAction() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        // optional int32 action = 1;
        public int action = 0;

        // repeated Argument argument = 2;
        public Argument[] argument = Argument.emptyArray();

        // optional int32 uiType = 3;
        public int uiType = 0;


        /**
         * Writes action (field 1, varint), then the arguments (field 2, one length-delimited
         * record each), then uiType (field 3, varint). A uiType of 0 is the default and is never
         * written, so it reads back as 0.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.action != 0) {
                output.writeInt32(1, this.action);
            }
            if (this.argument != null && this.argument.length > 0) {
                for (int i = 0; i < this.argument.length; i++) {
                    Argument element = this.argument[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (this.uiType != 0) {
                output.writeInt32(3, this.uiType);
            }
            super.writeTo(output);
        }

        /**
         * Example: action 7, two arguments with empty bodies and uiType 2 cost 2 + (1 + 1) * 2 + 2
         * = 8 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.action != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.action);
            }
            if (this.argument != null && this.argument.length > 0) {
                for (int i = 0; i < this.argument.length; i++) {
                    Argument element = this.argument[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (this.uiType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.uiType);
            }
            return size;
        }

        /**
         * Tag 8 reads action, 18 appends a run of arguments and 24 reads uiType; the argument tag
         * differs from BoundComparison's because argument is field 2 here rather than field 3.
         */
        @Override
        public BoundAction mergeFrom(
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
                    case 8: {
                        this.action = input.readInt32();
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.argument == null ? 0 : this.argument.length;
                        Argument[] newArray = new Argument[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.argument, 0, newArray, 0, i);
                        }
                        // For a run of one argument this loop body never runs, since i already
                        // equals newArray.length - 1, and only the final read below takes place.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Argument();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Argument();
                        input.readMessage(newArray[i]);
                        this.argument = newArray;
                        break;
                    }
                    case 24: {
                        this.uiType = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static BoundAction parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BoundAction(), data);
        }

        public static BoundAction parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new BoundAction().mergeFrom(input);
        }
    }


    // An argument value with an optional display description.
    final class Argument extends ExtendableMessageNano<Argument> {

        /**
         * This one array is the default for the argument lists of both BoundComparison and
         * BoundAction, shared by all of them until a merge replaces a list.
         */
        private static volatile Argument[] _emptyArray;

        public static Argument[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Argument[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Argument() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        // optional ArgumentValue value = 1;
        public ArgumentValue value = null;

        // optional string description = 2;
        public String description = "";


        /**
         * Writes the value message as field 1 when present and the description as field 2 when
         * non-empty; an ArgumentValue whose own fields are all defaults is still written, as a tag
         * and a zero length.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.value != null) {
                output.writeMessage(1, this.value);
            }
            if (!this.description.equals("")) {
                output.writeString(2, this.description);
            }
            super.writeTo(output);
        }

        /**
         * An empty but non-null value adds 2 bytes, the tag and a zero length; it reads back as a
         * non-null empty ArgumentValue, while a null value writes nothing and reads back as null.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.value != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.value);
            }
            if (!this.description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.description);
            }
            return size;
        }

        /**
         * Tag 10 reads the value and tag 18 the description. A second value record merges into the
         * existing ArgumentValue field by field, so an earlier intVal survives a later record that
         * sets only stringVal.
         */
        @Override
        public Argument mergeFrom(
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
                        if (this.value == null) {
                            this.value = new ArgumentValue();
                        }
                        input.readMessage(this.value);
                        break;
                    }
                    case 18: {
                        this.description = input.readString();
                        break;
                    }
                }
            }
        }

        public static Argument parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Argument(), data);
        }

        public static Argument parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Argument().mergeFrom(input);
        }
    }


    // A typed value: type 1 intVal, 2 boolVal, 3 stringVal, 4 doubleVal.
    final class ArgumentValue extends ExtendableMessageNano<ArgumentValue> {

        private static volatile ArgumentValue[] _emptyArray;

        public static ArgumentValue[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ArgumentValue[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ArgumentValue() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        // optional int32 type = 1;
        public int type = 0;

        // optional int32 intVal = 2;
        public int intVal = 0;

        // optional bool boolVal = 3;
        public boolean boolVal = false;

        // optional string stringVal = 4;
        public String stringVal = "";

        // optional double doubleVal = 5;
        public double doubleVal = 0D;


        /**
         * Writes the type code and each payload field that is not at its default; each field is
         * checked on its own, independently of type.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (this.intVal != 0) {
                output.writeInt32(2, this.intVal);
            }
            if (this.boolVal != false) {
                output.writeBool(3, this.boolVal);
            }
            if (!this.stringVal.equals("")) {
                // stringVal must be non-null, as equals is called on it; an empty string is the
                // default and is not written.
                output.writeString(4, this.stringVal);
            }
            // Compares bit patterns rather than values, so 0.0 is skipped while -0.0, whose sign
            // bit is set, is written and read back with its sign; NaN is written as well.
            if (java.lang.Double.doubleToLongBits(this.doubleVal)
                    != java.lang.Double.doubleToLongBits(0D)) {
                output.writeDouble(5, this.doubleVal);
            }
            super.writeTo(output);
        }

        /**
         * Example: type 4 with doubleVal 1.5 costs 1 + 1 for the type and 1 + 8 for the double,
         * which always takes a fixed 8 bytes, 11 in all.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (this.intVal != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.intVal);
            }
            if (this.boolVal != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.boolVal);
            }
            if (!this.stringVal.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.stringVal);
            }
            if (java.lang.Double.doubleToLongBits(this.doubleVal)
                    != java.lang.Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(5, this.doubleVal);
            }
            return size;
        }

        /**
         * Tags 8, 16 and 24 are varint fields 1 to 3, tag 34 is the length-delimited string field
         * 4, and tag 41 is field 5 with wire type 1, a fixed 64-bit value read as a double.
         */
        @Override
        public ArgumentValue mergeFrom(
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
                    case 8: {
                        // type is stored as read; which payload fields accompany it depends only
                        // on the tags present in the input.
                        this.type = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.intVal = input.readInt32();
                        break;
                    }
                    // readBool treats any non-zero varint as true.
                    case 24: {
                        this.boolVal = input.readBool();
                        break;
                    }
                    case 34: {
                        this.stringVal = input.readString();
                        break;
                    }
                    case 41: {
                        this.doubleVal = input.readDouble();
                        break;
                    }
                }
            }
        }

        public static ArgumentValue parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ArgumentValue(), data);
        }

        public static ArgumentValue parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ArgumentValue().mergeFrom(input);
        }
    }


    // How a condition is shown: its groups, hero graphic, product and filter.
    final class ConditionDisplay extends ExtendableMessageNano<ConditionDisplay> {

        private static volatile ConditionDisplay[] _emptyArray;

        public static ConditionDisplay[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ConditionDisplay[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ConditionDisplay() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        // repeated Group groups = 1;
        public Group[] groups = Group.emptyArray();

        // optional MultimediaContent heroGraphic = 2;
        public MultimediaContent heroGraphic = null;

        // optional Product product = 3;
        public Product product = null;

        // optional Filter filter = 4;
        public Filter filter = null;


        /**
         * Writes each non-null group as a tag-10 record, then heroGraphic, product and filter as
         * fields 2 to 4 when set. An empty groups array writes nothing, so it reads back as the
         * shared empty array.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.groups != null && this.groups.length > 0) {
                for (int i = 0; i < this.groups.length; i++) {
                    Group element = this.groups[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.heroGraphic != null) {
                output.writeMessage(2, this.heroGraphic);
            }
            if (this.product != null) {
                output.writeMessage(3, this.product);
            }
            if (this.filter != null) {
                output.writeMessage(4, this.filter);
            }
            super.writeTo(output);
        }

        /**
         * Nested messages are counted through computeMessageSize, which adds the tag, the length
         * varint and the child's serialized size; with no groups and heroGraphic, product and
         * filter all set but empty, the total is 3 * 2 = 6 bytes plus unknown fields.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.groups != null && this.groups.length > 0) {
                for (int i = 0; i < this.groups.length; i++) {
                    Group element = this.groups[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.heroGraphic != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.heroGraphic);
            }
            if (this.product != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.product);
            }
            if (this.filter != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.filter);
            }
            return size;
        }

        /**
         * Tag 10 appends a run of groups; tags 18, 26 and 34 create heroGraphic, product and
         * filter the first time they appear and merge into them on later records.
         */
        @Override
        public ConditionDisplay mergeFrom(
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
                        // Example: two tag-10 records, then a tag-18 record, then one more tag-10
                        // record are read as a run of 2 and a run of 1, giving 3 groups in wire
                        // order.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.groups == null ? 0 : this.groups.length;
                        Group[] newArray = new Group[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.groups, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Group();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Group();
                        input.readMessage(newArray[i]);
                        this.groups = newArray;
                        break;
                    }
                    case 18: {
                        if (this.heroGraphic == null) {
                            this.heroGraphic = new MultimediaContent();
                        }
                        input.readMessage(this.heroGraphic);
                        break;
                    }
                    case 26: {
                        if (this.product == null) {
                            this.product = new Product();
                        }
                        input.readMessage(this.product);
                        break;
                    }
                    case 34: {
                        if (this.filter == null) {
                            this.filter = new Filter();
                        }
                        input.readMessage(this.filter);
                        break;
                    }
                }
            }
        }

        /**
         * MessageNano.mergeFrom also checks that the last tag read was 0, so bytes whose merge
         * ends early, through a false storeUnknownField, are reported as invalid.
         */
        public static ConditionDisplay parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ConditionDisplay(), data);
        }

        public static ConditionDisplay parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ConditionDisplay().mergeFrom(input);
        }
    }


    // The product category a condition is about.
    final class Product extends ExtendableMessageNano<Product> {

        private static volatile Product[] _emptyArray;

        public static Product[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Product[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Product() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        // optional int32 category = 1;
        public int category = 0;

        // optional bool appIsLaunchable = 2;
        public boolean appIsLaunchable = false;


        /**
         * Writes category as a varint when non-zero and appIsLaunchable only when true; a Product
         * with category 0 and false serializes to no bytes of its own.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.category != 0) {
                output.writeInt32(1, this.category);
            }
            if (this.appIsLaunchable != false) {
                output.writeBool(2, this.appIsLaunchable);
            }
            super.writeTo(output);
        }

        /**
         * Example: category 5 and appIsLaunchable true cost 2 + 2 = 4 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.category != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.category);
            }
            if (this.appIsLaunchable != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.appIsLaunchable);
            }
            return size;
        }

        /**
         * Tag 8 reads category and tag 16 reads appIsLaunchable, both varints; later records
         * overwrite earlier values.
         */
        @Override
        public Product mergeFrom(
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
                    case 8: {
                        this.category = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.appIsLaunchable = input.readBool();
                        break;
                    }
                }
            }
        }

        public static Product parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Product(), data);
        }

        public static Product parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Product().mergeFrom(input);
        }
    }


    // Where a condition may be shown: 1 everywhere, 2 only in search.
    final class Filter extends ExtendableMessageNano<Filter> {

        private static volatile Filter[] _emptyArray;

        public static Filter[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Filter[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Filter() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        // optional int32 filter = 1;
        public int filter = 0;


        /**
         * A filter of 0 is the default and is not written, so an unset Filter and one holding 0
         * are identical on the wire.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.filter != 0) {
                output.writeInt32(1, this.filter);
            }
            super.writeTo(output);
        }

        /**
         * Example: filter 2 gives 1 tag byte and 1 value byte; a negative value would give 1 + 10.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.filter != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.filter);
            }
            return size;
        }

        /**
         * Decodes tag 8 only; the last filter value read wins.
         */
        @Override
        public Filter mergeFrom(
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
                    case 8: {
                        this.filter = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static Filter parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Filter(), data);
        }

        public static Filter parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Filter().mergeFrom(input);
        }
    }


    // A named group of tips (type 2 is detected issues), ordered by priority.
    final class Group extends ExtendableMessageNano<Group> {

        private static volatile Group[] _emptyArray;

        public static Group[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Group[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Group() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        // optional string name = 1;
        public String name = "";

        // optional int32 type = 2;
        public int type = 0;

        // optional int32 priority = 3;
        public int priority = 0;


        /**
         * Writes name, type and priority as fields 1 to 3, each only when non-empty or non-zero;
         * name must not be null, as equals is called on it.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (this.type != 0) {
                output.writeInt32(2, this.type);
            }
            if (this.priority != 0) {
                output.writeInt32(3, this.priority);
            }
            super.writeTo(output);
        }

        /**
         * Example: name "Setup", type 2 and priority 10 cost 7 + 2 + 2 = 11 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
            }
            if (this.priority != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.priority);
            }
            return size;
        }

        /**
         * Tag 10 reads name, 16 type and 24 priority; each keeps the last value read.
         */
        @Override
        public Group mergeFrom(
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
                        this.name = input.readString();
                        break;
                    }
                    case 16: {
                        this.type = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.priority = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static Group parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Group(), data);
        }

        public static Group parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Group().mergeFrom(input);
        }
    }


    // An image (type 1) or video (type 2) content file.
    final class MultimediaContent extends ExtendableMessageNano<MultimediaContent> {

        private static volatile MultimediaContent[] _emptyArray;

        public static MultimediaContent[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MultimediaContent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MultimediaContent() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        // optional int32 type = 1;
        public int type = 0;

        // optional Location location = 2;
        public Location location = null;


        /**
         * Writes the type code as field 1 and the location as a nested field-2 record; a non-null
         * Location with an empty path still costs 2 bytes, the tag and a zero length.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (this.location != null) {
                output.writeMessage(2, this.location);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (this.location != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.location);
            }
            return size;
        }

        /**
         * Tag 8 reads type; tag 18 creates the Location the first time and merges later records
         * into it, so a later record without a path leaves an earlier path in place.
         */
        @Override
        public MultimediaContent mergeFrom(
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
                    case 8: {
                        this.type = input.readInt32();
                        break;
                    }
                    case 18: {
                        if (this.location == null) {
                            this.location = new Location();
                        }
                        input.readMessage(this.location);
                        break;
                    }
                }
            }
        }

        public static MultimediaContent parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MultimediaContent(), data);
        }

        public static MultimediaContent parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new MultimediaContent().mergeFrom(input);
        }
    }


    // Path of a content entry.
    final class Location extends ExtendableMessageNano<Location> {

        private static volatile Location[] _emptyArray;

        public static Location[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Location[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Location() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        // optional string path = 1;
        public String path = "";


        /**
         * Writes path as field 1 when non-empty; a Location holding an empty path writes no bytes
         * of its own.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.path.equals("")) {
                output.writeString(1, this.path);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.path.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.path);
            }
            return size;
        }

        /**
         * Tag 10 reads path, with the last record winning; everything else is kept as unknown
         * fields for later writes.
         */
        @Override
        public Location mergeFrom(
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
                }
            }
        }

        public static Location parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Location(), data);
        }

        public static Location parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Location().mergeFrom(input);
        }
    }


    // Tip shown as a notification.
    final class Tip extends ExtendableMessageNano<Tip> {

        private static volatile Tip[] _emptyArray;

        public static Tip[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Tip[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * A new Tip has no notification, so writeTo emits only unknown fields until one is set.
         */
        public Tip() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        // optional Notification notification = 1;
        public Notification notification = null;


        /**
         * Writes the notification as a nested field-1 record, prefixed by its serialized size,
         * only when it is set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.notification != null) {
                output.writeMessage(1, this.notification);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.notification != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.notification);
            }
            return size;
        }

        /**
         * Tag 10 creates the Notification when first seen and merges into it afterwards, so a
         * title and a body sent in separate records end up in one Notification.
         */
        @Override
        public Tip mergeFrom(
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
                        if (this.notification == null) {
                            this.notification = new Notification();
                        }
                        input.readMessage(this.notification);
                        break;
                    }
                }
            }
        }

        public static Tip parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Tip(), data);
        }

        public static Tip parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Tip().mergeFrom(input);
        }
    }


    // Notification text of a tip.
    final class Notification extends ExtendableMessageNano<Notification> {

        private static volatile Notification[] _emptyArray;

        public static Notification[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Notification[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Notification() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        // optional string title = 1;
        public String title = "";

        // optional string body = 2;
        public String body = "";


        /**
         * Writes title as field 1 and body as field 2, each only when non-empty; both must be
         * non-null.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.title.equals("")) {
                output.writeString(1, this.title);
            }
            if (!this.body.equals("")) {
                output.writeString(2, this.body);
            }
            super.writeTo(output);
        }

        /**
         * Example: title "Tip" and body "Hello" cost 1 + 1 + 3 and 1 + 1 + 5, 12 bytes in all.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
            }
            if (!this.body.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.body);
            }
            return size;
        }

        /**
         * Tag 10 reads title and tag 18 reads body, readString decoding UTF-8; other tags go to
         * storeUnknownField.
         */
        @Override
        public Notification mergeFrom(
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
                        this.title = input.readString();
                        break;
                    }
                    case 18: {
                        this.body = input.readString();
                        break;
                    }
                }
            }
        }

        public static Notification parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Notification(), data);
        }

        public static Notification parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Notification().mergeFrom(input);
        }
    }


    // Creation time (microseconds since the epoch) and experience levels (0 = unbounded).
    final class Metadata extends ExtendableMessageNano<Metadata> {

        private static volatile Metadata[] _emptyArray;

        public static Metadata[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Metadata[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Metadata() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        // optional int64 creationTimestamp = 1;
        public long creationTimestamp = 0L;

        // optional int32 minExperienceLevel = 2;
        public int minExperienceLevel = 0;

        // optional int32 maxExperienceLevel = 3;
        public int maxExperienceLevel = 0;


        /**
         * Writes the int64 timestamp as field 1 and the two int32 levels as fields 2 and 3, each
         * as a varint and only when non-zero, so a zero level is indistinguishable from an absent
         * one.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.creationTimestamp != 0L) {
                output.writeInt64(1, this.creationTimestamp);
            }
            if (this.minExperienceLevel != 0) {
                output.writeInt32(2, this.minExperienceLevel);
            }
            if (this.maxExperienceLevel != 0) {
                output.writeInt32(3, this.maxExperienceLevel);
            }
            super.writeTo(output);
        }

        /**
         * Example: creationTimestamp 1000000 needs a 3-byte varint, 4 bytes with its tag;
         * minExperienceLevel 1 and maxExperienceLevel 3 add 2 each, 8 bytes in all.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.creationTimestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.creationTimestamp);
            }
            if (this.minExperienceLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.minExperienceLevel);
            }
            if (this.maxExperienceLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.maxExperienceLevel);
            }
            return size;
        }

        /**
         * Tags 8, 16 and 24 are fields 1 to 3 as varints; readInt64 keeps the full 64-bit
         * timestamp, while the levels are read as 32-bit values.
         */
        @Override
        public Metadata mergeFrom(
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
                    case 8: {
                        this.creationTimestamp = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.minExperienceLevel = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.maxExperienceLevel = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Both parse methods start from a new Metadata, so fields absent from the input keep their
         * default of 0.
         */
        public static Metadata parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Metadata(), data);
        }

        public static Metadata parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Metadata().mergeFrom(input);
        }
    }
}
