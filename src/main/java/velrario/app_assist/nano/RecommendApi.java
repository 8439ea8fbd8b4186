/*
 * Defines the protocol buffer nano messages for a recommendation service: a request that carries
 * client, sensor and location details plus counts, a response with recommendations, tip infos and
 * app ids, the tip and basis records, feedback requests and replies, and an all-tips request and
 * reply. Each class holds its fields as public members. writeTo emits the non-default fields in
 * ascending field-number order, and computeSerializedSize adds up the same bytes. mergeFrom reads
 * them back by switching on wire tags. The two write-side methods must stay in step, since the
 * library takes length prefixes of enclosing messages from the computed size before it writes.
 * Tags that no case matches are handed to the base class and kept, so they survive a read and a
 * later write.
 */
package velrario.app_assist.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import velrario.tip.model.nano.TipApi;

/**
 * Groups the message classes as nested types under one name. The interface declares no methods,
 * and every class nested in an interface is implicitly public and static, so each one can be
 * created without an outer instance.
 */
public interface RecommendApi {

    // Overall request for recommendations.
    final class RecommendRequest extends ExtendableMessageNano<RecommendRequest> {

        /**
         * Shared zero-length array, built on first use by emptyArray. It is volatile so that a
         * thread which sees it non-null also sees a fully built array.
         */
        private static volatile RecommendRequest[] _emptyArray;

        /**
         * Returns the one shared zero-length array using double-checked locking. Once the array is
         * set, the unlocked check skips the lock; the second check inside the lock stops two
         * racing threads from each creating one. Since the array has no slots it cannot be
         * changed, so every caller can hold the same instance, for example as the default of a
         * repeated field.
         */
        public static RecommendRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Locks on the library-wide lazy-init object rather than on this class, so every
                // emptyArray in this file takes the same monitor the first time it runs.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // Checked again because another thread may have set the array while this one
                    // was waiting for the lock.
                    if (_emptyArray == null) {
                        _emptyArray = new RecommendRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with no stored unknown fields and a cached size of -1. In the nano library that
         * marks the size as not yet computed, so the next size query runs computeSerializedSize.
         */
        public RecommendRequest() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        // Client info.
        public ClientInfo clientInfo = null;

        // Sensor signals.
        public SensorSignals sensorSignals = null;

        // Location signals.
        public LocationSignals locationSignals = null;

        // Number tips in recommendation response.
        public int numTips = 0;

        // Whether to include impersonal tips in recommendation response.
        public boolean impersonalTips = false;

        // Number of apps recommended in recommendation response.
        public int numApps = 0;


        /**
         * Writes each field only when it differs from its default, in the order 1 to 6. A numTips
         * of 0 or an impersonalTips of false therefore leaves no bytes and reads back the same as
         * a field never set. Nested messages are written with a length prefix taken from their own
         * computed size. The base call adds extensions and stored unknown fields after the
         * declared ones.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // A null nested message means absent. clientInfo, sensorSignals and locationSignals
            // each go out as a length-delimited message with field numbers 1, 2 and 3.
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }
            if (this.sensorSignals != null) {
                output.writeMessage(2, this.sensorSignals);
            }
            if (this.locationSignals != null) {
                output.writeMessage(3, this.locationSignals);
            }
            // numTips is an int32 varint, so a negative count is sign-extended to 64 bits and
            // takes ten bytes on the wire instead of one or two.
            if (this.numTips != 0) {
                output.writeInt32(4, this.numTips);
            }
            if (this.impersonalTips != false) {
                output.writeBool(5, this.impersonalTips);
            }
            if (this.numApps != 0) {
                output.writeInt32(6, this.numApps);
            }
            super.writeTo(output);
        }

        /**
         * Starts from the base class size for extensions and unknown fields, then adds one term
         * for each field that writeTo would emit, each counting tag plus payload. For example,
         * numTips = 3 adds computeInt32Size(4, 3) = 1 tag byte + 1 value byte = 2, and
         * impersonalTips = true adds 2 more. Any change to the conditions in writeTo must be made
         * here too, or the length prefixes of enclosing messages will be wrong.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.clientInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
            }
            if (this.sensorSignals != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.sensorSignals);
            }
            if (this.locationSignals != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.locationSignals);
            }
            if (this.numTips != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.numTips);
            }
            if (this.impersonalTips != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.impersonalTips);
            }
            if (this.numApps != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.numApps);
            }
            return size;
        }

        /**
         * Reads tags until the input ends and dispatches on the whole tag, which is field number ×
         * 8 + wire type. Tags 10, 18 and 26 are fields 1 to 3 as length-delimited messages; 32, 40
         * and 48 are fields 4 to 6 as varints. A known field that arrives with an unexpected wire
         * type matches no case, so it reaches default and is kept as unknown instead of being
         * decoded.
         */
        @Override
        public RecommendRequest mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 once the buffer, or the limit set for the current nested
                    // message, runs out. That ends this message.
                    case 0:
                        return this;
                    default: {
                        // storeUnknownField skips the field's bytes and keeps them for
                        // re-serialization. It returns false for an end-group tag, which also ends
                        // this message.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Reuses an instance that already exists, so repeated occurrences of field
                        // 1 merge into one ClientInfo instead of replacing it. Inside it, later
                        // scalar values overwrite earlier ones.
                        if (this.clientInfo == null) {
                            this.clientInfo = new ClientInfo();
                        }
                        input.readMessage(this.clientInfo);
                        break;
                    }
                    case 18: {
                        if (this.sensorSignals == null) {
                            this.sensorSignals = new SensorSignals();
                        }
                        input.readMessage(this.sensorSignals);
                        break;
                    }
                    case 26: {
                        if (this.locationSignals == null) {
                            this.locationSignals = new LocationSignals();
                        }
                        input.readMessage(this.locationSignals);
                        break;
                    }
                    case 32: {
                        // Scalar fields are overwritten, so if field 4 appears twice the last
                        // value wins.
                        this.numTips = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.impersonalTips = input.readBool();
                        break;
                    }
                    case 48: {
                        this.numApps = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a fresh instance. The library reports malformed or
         * truncated input as InvalidProtocolBufferNanoException.
         */
        public static RecommendRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RecommendRequest(), data);
        }

        /**
         * Reads from a stream positioned at the start of a message and stops at a 0 tag or an
         * end-group tag. The caller owns the stream and any limit set on it.
         */
        public static RecommendRequest parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new RecommendRequest().mergeFrom(input);
        }
    }


    // Response for recommendation request.
    final class RecommendResponse extends ExtendableMessageNano<RecommendResponse> {

        /**
         * Lazily created zero-length array. Other messages in this file don't use it, but it
         * follows the same double-checked scheme as the rest.
         */
        private static volatile RecommendResponse[] _emptyArray;

        public static RecommendResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RecommendResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Cached size -1 means not yet computed. The repeated fields start as shared empty arrays,
         * not null, so writeTo finds nothing to emit for them.
         */
        public RecommendResponse() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        // List of recommendations.
        public Recommendation[] recommendation = Recommendation.emptyArray();

        // Reason for the response.
        public String reason = "";

        // The creation timestamp of the response.
        public long creationTimestamp = 0L;

        // List of unified tip info.
        public TipInfo[] unifiedTipInfo = TipInfo.emptyArray();

        // List of recommended apps.
        public String[] appId = WireFormatNano.EMPTY_STRING_ARRAY;


        /**
         * Writes repeated fields one tag per element with no packing. A null array or a null
         * element is skipped, so an array [a, null, b] gives two entries. No field 2 exists here,
         * so the numbers go 1, 3, 4, 5, 6.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.recommendation != null && this.recommendation.length > 0) {
                for (int i = 0; i < this.recommendation.length; i++) {
                    Recommendation element = this.recommendation[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // An empty reason counts as absent. reason must not be null when this runs, because
            // equals is called on it directly.
            if (!this.reason.equals("")) {
                output.writeString(3, this.reason);
            }
            // creationTimestamp is written as an int64 varint only when non-zero, so 0 reads back
            // as unset.
            if (this.creationTimestamp != 0L) {
                output.writeInt64(4, this.creationTimestamp);
            }
            if (this.unifiedTipInfo != null && this.unifiedTipInfo.length > 0) {
                for (int i = 0; i < this.unifiedTipInfo.length; i++) {
                    TipInfo element = this.unifiedTipInfo[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (this.appId != null && this.appId.length > 0) {
                for (int i = 0; i < this.appId.length; i++) {
                    String element = this.appId[i];
                    if (element != null) {
                        output.writeString(6, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Sizes each non-null recommendation and tip-info element with its own tag and length
         * prefix. The appId strings are sized without tags, and then one tag byte is added per
         * non-null string, since tag 50 fits in one varint byte.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.recommendation != null && this.recommendation.length > 0) {
                for (int i = 0; i < this.recommendation.length; i++) {
                    Recommendation element = this.recommendation[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (!this.reason.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.reason);
            }
            if (this.creationTimestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.creationTimestamp);
            }
            if (this.unifiedTipInfo != null && this.unifiedTipInfo.length > 0) {
                for (int i = 0; i < this.unifiedTipInfo.length; i++) {
                    TipInfo element = this.unifiedTipInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (this.appId != null && this.appId.length > 0) {
                // dataCount counts only non-null strings, the same ones writeTo emits. For ["ab",
                // "c"], dataSize is (1+2) + (1+1) = 5 and dataCount 2, which adds 7 bytes.
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.appId.length; i++) {
                    String element = this.appId[i];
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
         * Fields 1, 5 and 6 are repeated, and new entries are appended after those already held
         * instead of replacing them. Tag 26 is field 3 as a UTF-8 string and tag 32 is field 4 as
         * an int64 varint.
         */
        @Override
        public RecommendResponse mergeFrom(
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
                        // Looks ahead and counts how many consecutive entries carry tag 10,
                        // including the one just read, then goes back to the current position. The
                        // array is therefore resized once for each run instead of once for each
                        // element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Example: with 2 recommendations already held and a run of 3 on the wire,
                        // i starts at 2 and the new array has length 5. Entries 0 and 1 are copied
                        // and entries 2 to 4 are read.
                        int i = this.recommendation == null ? 0 : this.recommendation.length;
                        Recommendation[] newArray = new Recommendation[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.recommendation, 0, newArray, 0, i);
                        }
                        // Each element except the last is followed by readTag, which uses up the
                        // tag in front of the next entry of the run; the lookahead has shown that
                        // this tag is 10.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Recommendation();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Recommendation();
                        // The last element is read without consuming the next tag, because the
                        // outer loop reads it and it may belong to any field.
                        input.readMessage(newArray[i]);
                        // The field is assigned only after every element has parsed. If an
                        // exception is thrown midway, the previous array stays in place.
                        this.recommendation = newArray;
                        break;
                    }
                    case 26: {
                        this.reason = input.readString();
                        break;
                    }
                    case 32: {
                        this.creationTimestamp = input.readInt64();
                        break;
                    }
                    case 42: {
                        // Same run-and-append scheme for tag 42, field 5 as length-delimited
                        // TipInfo messages.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = this.unifiedTipInfo == null ? 0 : this.unifiedTipInfo.length;
                        TipInfo[] newArray = new TipInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.unifiedTipInfo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TipInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new TipInfo();
                        input.readMessage(newArray[i]);
                        this.unifiedTipInfo = newArray;
                        break;
                    }
                    case 50: {
                        // appId strings are read straight into the array, with no wrapper object,
                        // using the same run lookahead on tag 50.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = this.appId == null ? 0 : this.appId.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.appId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        this.appId = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a full byte array into a new response. Repeated fields start empty, so they hold
         * exactly the entries found in the data.
         */
        public static RecommendResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RecommendResponse(), data);
        }

        public static RecommendResponse parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new RecommendResponse().mergeFrom(input);
        }
    }


    // Identifies a tip and its version.
    final class TipInfo extends ExtendableMessageNano<TipInfo> {

        /**
         * Zero-length array that RecommendResponse uses as its default for unifiedTipInfo.
         */
        private static volatile TipInfo[] _emptyArray;

        public static TipInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TipInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * A new TipInfo has an empty id and version 0, both of which writeTo leaves out.
         */
        public TipInfo() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        // Unique id of the tip.
        public String id = "";

        // Version of the tip.
        public long version = 0L;


        /**
         * id and version are left out when they are empty or zero, so a TipInfo with both at their
         * defaults writes only its unknown fields, possibly nothing at all.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.id.equals("")) {
                output.writeString(1, this.id);
            }
            if (this.version != 0L) {
                output.writeInt64(2, this.version);
            }
            super.writeTo(output);
        }

        /**
         * Example: id "t1" and version 5 give computeStringSize(1, "t1") = 1 tag + 1 length + 2
         * bytes = 4, plus computeInt64Size(2, 5) = 2, for 6 in total.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            }
            if (this.version != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.version);
            }
            return size;
        }

        /**
         * Tag 10 is field 1 as a string and tag 16 is field 2 as an int64 varint. Anything else is
         * kept as unknown.
         */
        @Override
        public TipInfo mergeFrom(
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
                    case 16: {
                        this.version = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a standalone TipInfo. The same class is decoded in place when it is nested in a
         * RecommendResponse.
         */
        public static TipInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TipInfo(), data);
        }

        public static TipInfo parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new TipInfo().mergeFrom(input);
        }
    }


    // Tip recommendation.
    final class Recommendation extends ExtendableMessageNano<Recommendation> {

        /**
         * Zero-length array that RecommendResponse uses as its default for the recommendation
         * field.
         */
        private static volatile Recommendation[] _emptyArray;

        public static Recommendation[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Recommendation[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * A new Recommendation has null tip and basis and an empty tipId, so it writes nothing of
         * its own.
         */
        public Recommendation() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * Nested message with a product string as field 1 and a double score as field 2. It is
         * stored as field 3 of the enclosing Recommendation.
         */
        public static final class Basis extends ExtendableMessageNano<Basis> {

            private static volatile Basis[] _emptyArray;

            /**
             * Same lazy double-checked scheme as the outer classes, on the same shared lock.
             */
            public static Basis[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Basis[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Basis() {
                unknownFieldData = null;
                cachedSize = -1;
            }

            // App id for app that is the "logical basis" for the recommendation.
            public String product = "";

            // A value the represents the confidence of the recommendation.
            public double score = 0;


            /**
             * Writes product when it is not empty and score when its bit pattern is not that of
             * +0.0, then any unknown fields.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.product.equals("")) {
                    output.writeString(1, this.product);
                }
                // Compares raw bit patterns instead of values, so -0.0, which has its sign bit
                // set, and NaN are both written; only +0.0 is skipped.
                if (Double.doubleToLongBits(this.score)
                        != Double.doubleToLongBits(0)) {
                    output.writeDouble(2, this.score);
                }
                super.writeTo(output);
            }

            /**
             * A written score always costs 9 bytes: 1 tag byte and 8 fixed bytes. For example,
             * product "ab" with score 0.5 gives 4 + 9 = 13.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.product.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, this.product);
                }
                if (Double.doubleToLongBits(this.score)
                        != Double.doubleToLongBits(0)) {
                    size += CodedOutputByteBufferNano.computeDoubleSize(2, this.score);
                }
                return size;
            }

            /**
             * Tag 10 is field 1 as a string. Tag 17 is field 2 with wire type 1, the fixed 64-bit
             * form used for doubles.
             */
            @Override
            public Basis mergeFrom(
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
                            this.product = input.readString();
                            break;
                        }
                        // A score that arrives as a varint would carry tag 16. No case matches
                        // that, so it would be stored as unknown and score would stay unchanged.
                        case 17: {
                            this.score = input.readDouble();
                            break;
                        }
                    }
                }
            }

            /**
             * Decodes a standalone Basis from a full byte array.
             */
            public static Basis parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Basis(), data);
            }

            public static Basis parseFrom(
                    CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new Basis().mergeFrom(input);
            }
        }


        // Tip.
        public Tip tip = null;

        // Basis for recommendation.
        public Basis basis = null;

        // The tip id.
        public String tipId = "";


        /**
         * No field 2 is written, so the numbers go 1, 3, 4. tip and basis are written as
         * length-prefixed nested messages and tipId as a string.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.tip != null) {
                output.writeMessage(1, this.tip);
            }
            if (this.basis != null) {
                output.writeMessage(3, this.basis);
            }
            if (!this.tipId.equals("")) {
                output.writeString(4, this.tipId);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo. Nested messages add their own computed size plus tag and length-prefix
         * bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.tip != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.tip);
            }
            if (this.basis != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.basis);
            }
            if (!this.tipId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.tipId);
            }
            return size;
        }

        /**
         * Tags 10 and 26 merge into any Tip and Basis instances already present; tag 34 overwrites
         * tipId.
         */
        @Override
        public Recommendation mergeFrom(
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
                        // Creates the Tip only when field 1 first appears, so a Recommendation
                        // without it keeps tip null.
                        if (this.tip == null) {
                            this.tip = new Tip();
                        }
                        input.readMessage(this.tip);
                        break;
                    }
                    case 26: {
                        if (this.basis == null) {
                            this.basis = new Basis();
                        }
                        input.readMessage(this.basis);
                        break;
                    }
                    case 34: {
                        this.tipId = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a standalone Recommendation from a full byte array.
         */
        public static Recommendation parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Recommendation(), data);
        }

        public static Recommendation parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Recommendation().mergeFrom(input);
        }
    }


    // Representation of a tip.
    final class Tip extends ExtendableMessageNano<Tip> {

        /**
         * Zero-length array for Tip. Other messages in this file don't use it.
         */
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
         * Every string field starts empty and every repeated field starts as the library's shared
         * empty string array, so a new Tip writes nothing.
         */
        public Tip() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        // Tip id.
        public String id = "";

        // GKMS id of the tip.
        public int gkmsId = 0;

        // The apps a tip is associated with.
        public String[] product = WireFormatNano.EMPTY_STRING_ARRAY;

        // Headline, i.e., "How to go to the gym".
        public String title = "";

        // Used to describe the tip as well as for notification.
        public String body = "";

        // The detail url used to point users to more information
        public String detailUrl = "";

        // List of steps.
        public String[] steps = WireFormatNano.EMPTY_STRING_ARRAY;

        // Video.
        public String video = "";

        // The minimum OS version required for the tip to be shown.
        public String minOsVersion = "";

        // Icon.
        public String icon = "";

        // Category for the tip.
        public String[] category = WireFormatNano.EMPTY_STRING_ARRAY;

        // Source of the tip.
        public String source = "";

        // Tip targeting options.
        public boolean android = false;

        // Tip targeting options.
        public boolean ios = false;

        // Tip targeting options.
        public boolean desktop = false;

        // Start date of the tip.
        public long startDate = 0L;

        // End date of the tip.
        public long endDate = 0L;

        // Label to show in the "take a tour" button.
        public String tourLabel = "";

        /**
         * Tour url for desktop, written as field 19. Like the other tour urls, an empty string
         * counts as absent.
         */
        public String tourUrlDesktop = "";

        // Tour url for Android.
        public String tourUrlAndroid = "";

        // Tour url for IOS.
        public String tourUrlIos = "";

        // Whether the tip is archived.
        public boolean archived = false;

        // Urls of partner logos.
        public String[] partnerLogo = WireFormatNano.EMPTY_STRING_ARRAY;


        /**
         * Writes fields 1 to 23 in order. product, steps, category and partnerLogo are repeated
         * strings, written one tag per element with null elements skipped. Fields 16 and above
         * have tags of 128 or more, which take two varint bytes; the library's write calls handle
         * that.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.id.equals("")) {
                output.writeString(1, this.id);
            }
            // gkmsId is an int32 varint and is left out when 0. A negative value takes ten bytes.
            if (this.gkmsId != 0) {
                output.writeInt32(2, this.gkmsId);
            }
            if (this.product != null && this.product.length > 0) {
                for (int i = 0; i < this.product.length; i++) {
                    String element = this.product[i];
                    if (element != null) {
                        output.writeString(3, element);
                    }
                }
            }
            if (!this.title.equals("")) {
                output.writeString(4, this.title);
            }
            if (!this.body.equals("")) {
                output.writeString(5, this.body);
            }
            if (!this.detailUrl.equals("")) {
                output.writeString(6, this.detailUrl);
            }
            if (this.steps != null && this.steps.length > 0) {
                for (int i = 0; i < this.steps.length; i++) {
                    String element = this.steps[i];
                    if (element != null) {
                        output.writeString(7, element);
                    }
                }
            }
            if (!this.video.equals("")) {
                output.writeString(8, this.video);
            }
            if (!this.minOsVersion.equals("")) {
                output.writeString(9, this.minOsVersion);
            }
            if (!this.icon.equals("")) {
                output.writeString(10, this.icon);
            }
            if (this.category != null && this.category.length > 0) {
                for (int i = 0; i < this.category.length; i++) {
                    String element = this.category[i];
                    if (element != null) {
                        output.writeString(11, element);
                    }
                }
            }
            if (!this.source.equals("")) {
                output.writeString(12, this.source);
            }
            // The three targeting booleans are written only when true, as one-byte varints with
            // fields 13, 14 and 15.
            if (this.android != false) {
                output.writeBool(13, this.android);
            }
            if (this.ios != false) {
                output.writeBool(14, this.ios);
            }
            if (this.desktop != false) {
                output.writeBool(15, this.desktop);
            }
            // startDate and endDate are int64 varints written only when non-zero, so 0 can't be
            // sent and reads back as unset.
            if (this.startDate != 0L) {
                output.writeInt64(16, this.startDate);
            }
            if (this.endDate != 0L) {
                output.writeInt64(17, this.endDate);
            }
            if (!this.tourLabel.equals("")) {
                output.writeString(18, this.tourLabel);
            }
            if (!this.tourUrlDesktop.equals("")) {
                output.writeString(19, this.tourUrlDesktop);
            }
            if (!this.tourUrlAndroid.equals("")) {
                output.writeString(20, this.tourUrlAndroid);
            }
            if (!this.tourUrlIos.equals("")) {
                output.writeString(21, this.tourUrlIos);
            }
            if (this.archived != false) {
                output.writeBool(22, this.archived);
            }
            if (this.partnerLogo != null && this.partnerLogo.length > 0) {
                for (int i = 0; i < this.partnerLogo.length; i++) {
                    String element = this.partnerLogo[i];
                    if (element != null) {
                        output.writeString(23, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * The repeated strings in fields 3, 7 and 11 add one tag byte per element, because their
         * tags 26, 58 and 90 fit in one byte. partnerLogo adds two per element, because its tag
         * 186 is above 127.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            }
            if (this.gkmsId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.gkmsId);
            }
            if (this.product != null && this.product.length > 0) {
                // Counts only non-null products, matching writeTo. For ["a", "bc"], dataSize is 2
                // + 3 = 5, and 2 tag bytes bring it to 7.
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.product.length; i++) {
                    String element = this.product[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.title);
            }
            if (!this.body.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.body);
            }
            if (!this.detailUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.detailUrl);
            }
            if (this.steps != null && this.steps.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.steps.length; i++) {
                    String element = this.steps[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            if (!this.video.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.video);
            }
            if (!this.minOsVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.minOsVersion);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.icon);
            }
            if (this.category != null && this.category.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.category.length; i++) {
                    String element = this.category[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            if (!this.source.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.source);
            }
            if (this.android != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(13, this.android);
            }
            if (this.ios != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, this.ios);
            }
            if (this.desktop != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(15, this.desktop);
            }
            // Fields 16 and 17 cost two tag bytes each, and computeInt64Size counts them; a date
            // of 1 therefore adds 3 bytes.
            if (this.startDate != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(16, this.startDate);
            }
            if (this.endDate != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(17, this.endDate);
            }
            if (!this.tourLabel.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, this.tourLabel);
            }
            if (!this.tourUrlDesktop.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, this.tourUrlDesktop);
            }
            if (!this.tourUrlAndroid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, this.tourUrlAndroid);
            }
            if (!this.tourUrlIos.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(21, this.tourUrlIos);
            }
            if (this.archived != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(22, this.archived);
            }
            if (this.partnerLogo != null && this.partnerLogo.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.partnerLogo.length; i++) {
                    String element = this.partnerLogo[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Example: two partner logos of 10 bytes each cost (1 + 10) × 2 + 2 × 2 = 26
                // bytes.
                size += 2 * dataCount;
            }
            return size;
        }

        /**
         * Tags are field × 8 + wire type. Strings and repeated strings end in wire type 2 (10, 26,
         * 34 and so on), while ints and booleans use wire type 0 (16, 104, 112, 120, 128, 136,
         * 176). Repeated string fields append; every other field overwrites.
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
                        this.id = input.readString();
                        break;
                    }
                    case 16: {
                        this.gkmsId = input.readInt32();
                        break;
                    }
                    case 26: {
                        // Counts the run of consecutive tag-26 entries and appends them after any
                        // products already read. For example, 1 held plus a run of 2 gives an
                        // array of 3.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.product == null ? 0 : this.product.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.product, 0, newArray, 0, i);
                        }
                        // This readTag uses up the tag 26 in front of the next product in the run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        this.product = newArray;
                        break;
                    }
                    case 34: {
                        this.title = input.readString();
                        break;
                    }
                    case 42: {
                        this.body = input.readString();
                        break;
                    }
                    case 50: {
                        this.detailUrl = input.readString();
                        break;
                    }
                    case 58: {
                        // Same append scheme for steps. Array order follows the order of entries
                        // on the wire, so the order of the steps is kept.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int i = this.steps == null ? 0 : this.steps.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.steps, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        this.steps = newArray;
                        break;
                    }
                    case 66: {
                        this.video = input.readString();
                        break;
                    }
                    case 74: {
                        this.minOsVersion = input.readString();
                        break;
                    }
                    case 82: {
                        this.icon = input.readString();
                        break;
                    }
                    case 90: {
                        // Categories from tag 90 (field 11) are appended the same way.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                        int i = this.category == null ? 0 : this.category.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.category, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        this.category = newArray;
                        break;
                    }
                    case 98: {
                        this.source = input.readString();
                        break;
                    }
                    case 104: {
                        this.android = input.readBool();
                        break;
                    }
                    case 112: {
                        this.ios = input.readBool();
                        break;
                    }
                    case 120: {
                        this.desktop = input.readBool();
                        break;
                    }
                    // Tag 128 is field 16 as a varint. It takes two bytes on the wire, but readTag
                    // returns it as the single int 128.
                    case 128: {
                        this.startDate = input.readInt64();
                        break;
                    }
                    case 136: {
                        this.endDate = input.readInt64();
                        break;
                    }
                    case 146: {
                        this.tourLabel = input.readString();
                        break;
                    }
                    case 154: {
                        this.tourUrlDesktop = input.readString();
                        break;
                    }
                    case 162: {
                        this.tourUrlAndroid = input.readString();
                        break;
                    }
                    case 170: {
                        this.tourUrlIos = input.readString();
                        break;
                    }
                    // Tag 176 is field 22, read as a boolean varint.
                    case 176: {
                        this.archived = input.readBool();
                        break;
                    }
                    case 186: {
                        // Tag 186 (field 23, length-delimited) drives the same lookahead. It is
                        // the only repeated string in this class whose tag needs two bytes.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 186);
                        int i = this.partnerLogo == null ? 0 : this.partnerLogo.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.partnerLogo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        this.partnerLogo = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a full Tip from a byte array. Repeated string fields start empty and are filled
         * by the appending cases.
         */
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


    /**
     * Describes the calling client with two enum-valued ints and two strings. It is embedded as
     * field 1 of RecommendRequest, TipFeedbackBatchRequest and AllTipsRequest, and as field 4 of
     * AddFeedbackRequest.
     */
    final class ClientInfo extends ExtendableMessageNano<ClientInfo> {

        /**
         * Lazily created zero-length array, made on the shared lock like the others.
         */
        private static volatile ClientInfo[] _emptyArray;


        /**
         * The OS type from where the client request originated.
         */
        public interface OsType {

            /**
             * Default osType value. writeTo skips 0, so this constant is never written by this
             * class.
             */
            int UNKNOWN_OS = 0;

            int BROWSER = 1;

            int ANDROID = 2;

            int IOS = 3;

            int GLASS = 4;

            int WATCH = 5;

            int ANDROID_CAR = 6;

            /**
             * Highest accepted OS value; mergeFrom drops any osType outside 0 to 7.
             */
            int ANDROID_TV = 7;
        }


        /**
         * The frontend type from which the client request originated.
         */
        public interface FrontendType {

            /**
             * Default frontend value, which writeTo leaves out just as it does UNKNOWN_OS.
             */
            int UNKNOWN_FRONTEND = 0;

            int WEB = 1;

            int NOW = 2;

            /**
             * Highest accepted frontend value; mergeFrom keeps only 0 to 3.
             */
            int DEVICE_ASSIST = 3;
        }


        public static ClientInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClientInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Both enum fields start at 0, their unknown value, and both strings start empty.
         */
        public ClientInfo() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        // OS type.
        public int osType = 0;

        // OS version.
        public String osVersion = "";

        // Frontend type.
        public int frontendType = 0;

        // Locale, e.g. en_US.
        public String locale = "";


        /**
         * osType and frontendType go out as int32 varints without a range check here, so any int
         * the caller sets is sent. mergeFrom, however, keeps only the listed constants.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.osType != 0) {
                output.writeInt32(1, this.osType);
            }
            if (!this.osVersion.equals("")) {
                output.writeString(2, this.osVersion);
            }
            if (this.frontendType != 0) {
                output.writeInt32(3, this.frontendType);
            }
            if (!this.locale.equals("")) {
                output.writeString(4, this.locale);
            }
            super.writeTo(output);
        }

        /**
         * Example: osType ANDROID (2) and locale "en_US" add 2 + (1 + 1 + 5) = 9 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.osType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.osType);
            }
            if (!this.osVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.osVersion);
            }
            if (this.frontendType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.frontendType);
            }
            if (!this.locale.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.locale);
            }
            return size;
        }

        @Override
        public ClientInfo mergeFrom(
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
                    // Reads the varint and assigns it only when it matches one of the eight OsType
                    // constants. Any other value, for example 9, is consumed and dropped; osType
                    // keeps its earlier value, and the value is not kept as an unknown field.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case OsType.UNKNOWN_OS:
                            case OsType.BROWSER:
                            case OsType.ANDROID:
                            case OsType.IOS:
                            case OsType.GLASS:
                            case OsType.WATCH:
                            case OsType.ANDROID_CAR:
                            case OsType.ANDROID_TV:
                                this.osType = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        this.osVersion = input.readString();
                        break;
                    }
                    // Same filter for frontendType. A value of 4 or more is read and discarded.
                    case 24: {
                        int value = input.readInt32();
                        switch (value) {
                            case FrontendType.UNKNOWN_FRONTEND:
                            case FrontendType.WEB:
                            case FrontendType.NOW:
                            case FrontendType.DEVICE_ASSIST:
                                this.frontendType = value;
                                break;
                        }
                        break;
                    }
                    case 34: {
                        this.locale = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a new ClientInfo. Out-of-range enum values leave those
         * fields at 0.
         */
        public static ClientInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClientInfo(), data);
        }

        public static ClientInfo parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ClientInfo().mergeFrom(input);
        }
    }


    /**
     * Holds a single travel mode as field 1 and is embedded as field 3 of RecommendRequest.
     */
    final class LocationSignals extends ExtendableMessageNano<LocationSignals> {

        /**
         * Zero-length array made on first use under the shared lock.
         */
        private static volatile LocationSignals[] _emptyArray;


        public static LocationSignals[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LocationSignals[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LocationSignals() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * The travel mode.
         */
        public interface TravelMode {

            /**
             * Default travel mode. It is not written, because writeTo skips 0.
             */
            int UNKOWN = 0;

            int DRIVE = 1;

            int TRANSIT = 2;

            int WALKING = 3;

            /**
             * Highest accepted travel mode; mergeFrom ignores values above 4.
             */
            int BIKING = 4;
        }


        // Travel mode.
        public int travelMode = 0;


        /**
         * Writes travelMode as an int32 varint only when it is non-zero, so a default instance
         * writes only unknown fields.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.travelMode != 0) {
                output.writeInt32(1, this.travelMode);
            }
            super.writeTo(output);
        }

        /**
         * A travel mode from 1 to 4 costs 2 bytes: one for tag 8 and one for the value.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.travelMode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.travelMode);
            }
            return size;
        }

        @Override
        public LocationSignals mergeFrom(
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
                    // Accepts only 0 to 4. For example, 7 is read and dropped, so travelMode keeps
                    // its earlier value.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case TravelMode.UNKOWN:
                            case TravelMode.DRIVE:
                            case TravelMode.TRANSIT:
                            case TravelMode.WALKING:
                            case TravelMode.BIKING:
                                this.travelMode = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static LocationSignals parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LocationSignals(), data);
        }

        public static LocationSignals parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new LocationSignals().mergeFrom(input);
        }
    }


    /**
     * Carries a locale string as field 1 and a timezone id string as field 2. It is embedded as
     * field 2 of RecommendRequest.
     */
    final class SensorSignals extends ExtendableMessageNano<SensorSignals> {

        private static volatile SensorSignals[] _emptyArray;

        public static SensorSignals[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SensorSignals[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SensorSignals() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        // User locale.
        public String locale = "";

        // User timezone.
        public String timezoneId = "";


        /**
         * Empty strings are left out. Both fields must be non-null here, because equals is called
         * on them.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.locale.equals("")) {
                output.writeString(1, this.locale);
            }
            if (!this.timezoneId.equals("")) {
                output.writeString(2, this.timezoneId);
            }
            super.writeTo(output);
        }

        /**
         * Example: locale "en" and timezoneId "UTC" give (1+1+2) + (1+1+3) = 9 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.locale.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.locale);
            }
            if (!this.timezoneId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.timezoneId);
            }
            return size;
        }

        /**
         * Tags 10 and 18 are fields 1 and 2 as strings, and a repeat overwrites the earlier value.
         */
        @Override
        public SensorSignals mergeFrom(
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
                        this.locale = input.readString();
                        break;
                    }
                    case 18: {
                        this.timezoneId = input.readString();
                        break;
                    }
                }
            }
        }

        public static SensorSignals parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SensorSignals(), data);
        }

        public static SensorSignals parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new SensorSignals().mergeFrom(input);
        }
    }


    // Response received by a client after sending feedback.
    final class AddFeedbackResponse extends ExtendableMessageNano<AddFeedbackResponse> {

        /**
         * Message with no declared fields. It inherits writeTo and computeSerializedSize, so it
         * writes only whatever extensions or unknown fields it holds.
         */
        private static volatile AddFeedbackResponse[] _emptyArray;

        public static AddFeedbackResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AddFeedbackResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AddFeedbackResponse() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * Skips and keeps every tag as unknown until the input ends or an end-group tag appears,
         * so anything a sender includes is kept for writing back.
         */
        @Override
        public AddFeedbackResponse mergeFrom(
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
                }
            }
        }

        /**
         * Parses a byte array into an empty response. All of its content ends up as unknown
         * fields.
         */
        public static AddFeedbackResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AddFeedbackResponse(), data);
        }

        public static AddFeedbackResponse parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new AddFeedbackResponse().mergeFrom(input);
        }
    }


    // Request to add user feedback for a tip.
    final class AddFeedbackRequest extends ExtendableMessageNano<AddFeedbackRequest> {

        /**
         * Zero-length array made under the shared lock on first request.
         */
        private static volatile AddFeedbackRequest[] _emptyArray;

        public static AddFeedbackRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AddFeedbackRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with an empty tipId, a null single interaction, an empty interaction array and
         * null client info, all of which writeTo leaves out.
         */
        public AddFeedbackRequest() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        // Identifier for the tip for which the feedback is being provided.
        public String tipId = "";

        // Single tip interaction.
        public Feedback.TipInteraction tipInteraction = null;

        // Batched tip interactions.
        public Feedback.TipInteraction[] tipInteractions = Feedback.TipInteraction.emptyArray();

        // Client info.
        public ClientInfo clientInfo = null;


        /**
         * Carries both a single tipInteraction (field 2) and a repeated tipInteractions (field 3).
         * Both are written when set; this class does not make the caller choose one.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.tipId.equals("")) {
                output.writeString(1, this.tipId);
            }
            if (this.tipInteraction != null) {
                output.writeMessage(2, this.tipInteraction);
            }
            // Writes each non-null interaction under its own field 3 tag, in array order.
            if (this.tipInteractions != null && this.tipInteractions.length > 0) {
                for (int i = 0; i < this.tipInteractions.length; i++) {
                    Feedback.TipInteraction element = this.tipInteractions[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (this.clientInfo != null) {
                output.writeMessage(4, this.clientInfo);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo: each interaction adds its own size plus tag and length-prefix bytes,
         * and null elements add nothing.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.tipId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.tipId);
            }
            if (this.tipInteraction != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.tipInteraction);
            }
            if (this.tipInteractions != null && this.tipInteractions.length > 0) {
                for (int i = 0; i < this.tipInteractions.length; i++) {
                    Feedback.TipInteraction element = this.tipInteractions[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (this.clientInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.clientInfo);
            }
            return size;
        }

        /**
         * Tag 10 overwrites tipId, tag 18 merges into the existing single interaction, tag 26
         * appends new TipInteraction objects and tag 34 merges client info.
         */
        @Override
        public AddFeedbackRequest mergeFrom(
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
                        this.tipId = input.readString();
                        break;
                    }
                    case 18: {
                        if (this.tipInteraction == null) {
                            this.tipInteraction = new Feedback.TipInteraction();
                        }
                        input.readMessage(this.tipInteraction);
                        break;
                    }
                    case 26: {
                        // Counts the run of tag-26 entries and grows the array once. For example,
                        // 0 held plus a run of 3 gives a new array of 3.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.tipInteractions == null ? 0 : this.tipInteractions.length;
                        Feedback.TipInteraction[] newArray = new Feedback.TipInteraction[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.tipInteractions, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Feedback.TipInteraction();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Feedback.TipInteraction();
                        input.readMessage(newArray[i]);
                        // Assigned only after the whole run has parsed, so a failure partway
                        // through leaves the earlier interactions untouched.
                        this.tipInteractions = newArray;
                        break;
                    }
                    case 34: {
                        if (this.clientInfo == null) {
                            this.clientInfo = new ClientInfo();
                        }
                        input.readMessage(this.clientInfo);
                        break;
                    }
                }
            }
        }

        public static AddFeedbackRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AddFeedbackRequest(), data);
        }

        public static AddFeedbackRequest parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new AddFeedbackRequest().mergeFrom(input);
        }
    }


    // Request for batch of feedback for recommended TipInfo.
    final class TipFeedbackBatchRequest extends ExtendableMessageNano<TipFeedbackBatchRequest> {

        /**
         * Zero-length array for this request type, made under the shared lock.
         */
        private static volatile TipFeedbackBatchRequest[] _emptyArray;

        public static TipFeedbackBatchRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TipFeedbackBatchRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TipFeedbackBatchRequest() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        // Client info.
        public ClientInfo clientInfo = null;

        // The feedback data for the recommended tips.
        public Feedback.TipInteraction[] tipInteractions = Feedback.TipInteraction.emptyArray();

        /**
         * Writes client info as field 1, then each non-null interaction as field 2, then any
         * unknown fields.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }
            if (this.tipInteractions != null && this.tipInteractions.length > 0) {
                for (int i = 0; i < this.tipInteractions.length; i++) {
                    Feedback.TipInteraction element = this.tipInteractions[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Adds the client info size and each interaction's size with its tag and length prefix,
         * matching writeTo.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.clientInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
            }
            if (this.tipInteractions != null && this.tipInteractions.length > 0) {
                for (int i = 0; i < this.tipInteractions.length; i++) {
                    Feedback.TipInteraction element = this.tipInteractions[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        /**
         * Tag 10 merges client info; tag 18 appends a run of interactions to any already held.
         */
        @Override
        public TipFeedbackBatchRequest mergeFrom(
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
                        if (this.clientInfo == null) {
                            this.clientInfo = new ClientInfo();
                        }
                        input.readMessage(this.clientInfo);
                        break;
                    }
                    case 18: {
                        // Looks ahead over consecutive tag-18 entries so that a batch of n
                        // interactions resizes the array only once.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.tipInteractions == null ? 0 : this.tipInteractions.length;
                        Feedback.TipInteraction[] newArray = new Feedback.TipInteraction[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.tipInteractions, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Feedback.TipInteraction();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Feedback.TipInteraction();
                        input.readMessage(newArray[i]);
                        // The new array replaces the field only after every element in the run has
                        // been read.
                        this.tipInteractions = newArray;
                        break;
                    }
                }
            }
        }

        public static TipFeedbackBatchRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TipFeedbackBatchRequest(), data);
        }

        public static TipFeedbackBatchRequest parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new TipFeedbackBatchRequest().mergeFrom(input);
        }
    }


    // Response received by a client after sending a batch of tip feedback.
    final class TipFeedbackBatchResponse extends ExtendableMessageNano<TipFeedbackBatchResponse> {

        /**
         * Zero-length array for this empty reply type.
         */
        private static volatile TipFeedbackBatchResponse[] _emptyArray;

        public static TipFeedbackBatchResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TipFeedbackBatchResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TipFeedbackBatchResponse() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * Has no fields of its own, so every tag is kept as unknown until the input ends or an
         * end-group tag appears.
         */
        @Override
        public TipFeedbackBatchResponse mergeFrom(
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
                }
            }
        }

        /**
         * Parses a byte array into an empty reply whose content, if any, is held as unknown
         * fields.
         */
        public static TipFeedbackBatchResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TipFeedbackBatchResponse(), data);
        }

        public static TipFeedbackBatchResponse parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new TipFeedbackBatchResponse().mergeFrom(input);
        }
    }


    /**
     * Request holding only client info as field 1. With clientInfo null it writes nothing beyond
     * its unknown fields.
     */
    final class AllTipsRequest extends ExtendableMessageNano<AllTipsRequest> {

        private static volatile AllTipsRequest[] _emptyArray;

        public static AllTipsRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AllTipsRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AllTipsRequest() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        // Client info.
        public ClientInfo clientInfo = null;


        /**
         * Writes client info as a length-prefixed message when it is present, then any unknown
         * fields.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.clientInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
            }
            return size;
        }

        /**
         * Tag 10 merges into any ClientInfo already present; every other tag is kept as unknown.
         */
        @Override
        public AllTipsRequest mergeFrom(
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
                        if (this.clientInfo == null) {
                            this.clientInfo = new ClientInfo();
                        }
                        input.readMessage(this.clientInfo);
                        break;
                    }
                }
            }
        }

        public static AllTipsRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AllTipsRequest(), data);
        }

        public static AllTipsRequest parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new AllTipsRequest().mergeFrom(input);
        }
    }


    /**
     * Response holding a repeated list of TipApi.Tip messages as field 1.
     */
    final class AllTipsResponse extends ExtendableMessageNano<AllTipsResponse> {

        private static volatile AllTipsResponse[] _emptyArray;

        public static AllTipsResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AllTipsResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * unifiedTip starts as TipApi.Tip's shared empty array, so a new response writes no tips.
         */
        public AllTipsResponse() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        // Tips.
        public TipApi.Tip[] unifiedTip = TipApi.Tip.emptyArray();


        /**
         * Writes each non-null tip under tag 10 in array order; a null array is skipped.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.unifiedTip != null && this.unifiedTip.length > 0) {
                for (int i = 0; i < this.unifiedTip.length; i++) {
                    TipApi.Tip element = this.unifiedTip[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Each non-null tip adds its computed size, a length prefix and one tag byte.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.unifiedTip != null && this.unifiedTip.length > 0) {
                for (int i = 0; i < this.unifiedTip.length; i++) {
                    TipApi.Tip element = this.unifiedTip[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public AllTipsResponse mergeFrom(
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
                        // Counts the run of tag-10 entries and appends that many new TipApi.Tip
                        // objects after the existing ones, reading each one in place.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.unifiedTip == null ? 0 : this.unifiedTip.length;
                        TipApi.Tip[] newArray = new TipApi.Tip[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.unifiedTip, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TipApi.Tip();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new TipApi.Tip();
                        input.readMessage(newArray[i]);
                        // Assigned after the run finishes, so a failed element read leaves the
                        // earlier list as it was.
                        this.unifiedTip = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a new response whose unifiedTip holds every tip entry
         * found.
         */
        public static AllTipsResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AllTipsResponse(), data);
        }

        public static AllTipsResponse parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new AllTipsResponse().mergeFrom(input);
        }
    }

}
