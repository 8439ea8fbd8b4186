/*
 * Defines six nano protocol buffer message types that record how a user interacts with tips. A
 * top-level interaction holds an optional trigger, an optional dismissal and a list of per-control
 * actions, and the trigger in turn holds optional tip and search contexts. Every message follows
 * the same cycle: callers set public fields directly, computeSerializedSize and writeTo walk those
 * fields in field-number order under identical skip conditions, and mergeFrom reads tags until
 * input ends, routing each tag to its field. Nested messages are created only when their tag first
 * arrives and are filled by their own mergeFrom. Enum-typed fields are plain ints whose allowed
 * codes are listed in small constant interfaces, and mergeFrom drops any code outside that list.
 */
package velrario.app_assist.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * App Assist feedback protocol buffer messages.
 */
public interface Feedback {

    /**
     * Top-level record for a single tip interaction. Each mergeFrom tag is the field number
     * shifted left three bits plus the wire type, so timestamp (field 2, varint) arrives as tag 16
     * and tipId (field 9, length-delimited) as tag 74. No field 1 is declared, so a tag for it
     * falls to the default branch like any other unlisted tag.
     */
    public final class TipInteraction extends
            ExtendableMessageNano<TipInteraction> {

        /**
         * Volatile so that a thread which sees a non-null reference in the unsynchronized first
         * check also sees the fully built array.
         */
        private static volatile TipInteraction[] _emptyArray;
        /**
         * Returns one shared zero-length array used as the starting value for repeated fields, so
         * new messages do not each allocate their own empty array; sharing it is harmless because
         * a zero-length array has no elements to change.
         */
        public static TipInteraction[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The outer null test lets every call after the first skip the lock; the shared
                // library lock is taken only while the array is still missing.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // Rechecked under the lock because two threads can both pass the outer test;
                    // without this second test each could allocate, and callers could get
                    // different instances.
                    if (_emptyArray == null) {
                        _emptyArray = new TipInteraction[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int64 timestamp = 2;
        public long timestamp = 0L;

        // optional .velrario.app_assist.TipInteraction.Source source = 3;
        public int source = 0;

        // optional .velrario.app_assist.TipInteraction.Action action = 4;
        public int action = 0;

        // optional .velrario.app_assist.TipTrigger trigger = 5;
        public TipTrigger trigger = null;

        // repeated .velrario.app_assist.TipAction tip_action = 6;
        public TipAction[] tipAction = TipAction.emptyArray();

        // optional .velrario.app_assist.TipDismissal dismissal = 7;
        public TipDismissal dismissal = null;

        // optional .velrario.app_assist.TipInteraction.NotifState notif_state = 8;
        public int notifState = 0;

        // optional string tip_id = 9;
        public String tipId = "";

        /**
         * Resets the base-class bookkeeping: no unknown field data is held yet, and cachedSize of
         * -1 marks the encoded size as not yet computed, so the first size query runs
         * computeSerializedSize.
         */
        public TipInteraction() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * Writes only fields that differ from their defaults, so a timestamp of 0, a source of 0
         * or an empty tipId look the same as unset after a round trip. The skip conditions must
         * match computeSerializedSize one for one, because embedded messages are written with a
         * length prefix taken from the computed size; a field written but not counted would break
         * that prefix.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (timestamp != 0L) {
                output.writeInt64(2, timestamp);
            }
            if (source != 0) {
                output.writeInt32(3, source);
            }
            if (action != 0) {
                output.writeInt32(4, action);
            }
            if (trigger != null) {
                output.writeMessage(5, trigger);
            }
            // Null elements are skipped; each non-null element is written as its own tag-6 record,
            // in array order.
            if (tipAction != null && tipAction.length > 0) {
                for (int i = 0; i < tipAction.length; i++) {
                    TipAction element = tipAction[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if (dismissal != null) {
                output.writeMessage(7, dismissal);
            }
            if (notifState != 0) {
                output.writeInt32(8, notifState);
            }
            if (!tipId.equals("")) {
                output.writeString(9, tipId);
            }
            // The base class writes any retained unknown field data last, after all known fields.
            super.writeTo(output);
        }

        /**
         * Adds up the encoded size of each field that writeTo will emit, starting from the base
         * class total for retained unknown data. For example, with only timestamp set to 1, the
         * field adds one tag byte and one varint byte, so the result is 2 plus the base amount.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, timestamp);
            }
            if (source != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, source);
            }
            if (action != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, action);
            }
            if (trigger != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(5, trigger);
            }
            // Must skip exactly the null elements that writeTo skips, or the computed size and the
            // written bytes would differ.
            if (tipAction != null && tipAction.length > 0) {
                for (int i = 0; i < tipAction.length; i++) {
                    TipAction element = tipAction[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(6, element);
                    }
                }
            }
            if (dismissal != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(7, dismissal);
            }
            if (notifState != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(8, notifState);
            }
            if (!tipId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, tipId);
            }
            return size;
        }

        /**
         * Folds each field read into this instance rather than clearing it first. The last
         * occurrence of a scalar or string wins, nested messages merge into an existing instance,
         * and repeated entries are appended. The loop returns on tag 0, which readTag yields at
         * end of input, or when storeUnknownField returns false, as it does for an end-group tag.
         */
        @Override
        public TipInteraction mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // The default branch is listed before the numbered cases, but a switch matches
                    // by value, so it handles only tags not listed below; the unknown field's
                    // bytes are stored so that writeTo can write them back out.
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 16: {
                        timestamp = input.readInt64();
                        break;
                    }
                    // Source accepts codes 0 to 3. Any other value is still consumed from the
                    // stream but is discarded, which leaves source unchanged; for example, reading
                    // 7 keeps whatever source held before.
                    case 24: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                source = value;
                                break;
                        }
                        break;
                    }
                    // Action accepts codes 0 to 8, and other values are dropped by the same rule
                    // as source.
                    case 32: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                action = value;
                                break;
                        }
                        break;
                    }
                    // Tag 42 is field 5, length-delimited. The trigger is created only when
                    // absent, so two trigger records in one stream merge into one object instead
                    // of the second replacing the first.
                    case 42: {
                        if (trigger == null) {
                            trigger = new TipTrigger();
                        }
                        input.readMessage(trigger);
                        break;
                    }
                    case 50: {
                        // Counts the run of consecutive tag-50 records that starts with the tag
                        // just read and leaves the stream at the first record's payload, so the
                        // array is resized once per run instead of once per element.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 50);
                        // Existing entries are kept and the new ones go after them. Example: with
                        // 2 elements already present and a run of 3, newArray has length 5, the
                        // loop fills indexes 2 and 3, and the final read fills index 4.
                        int i = tipAction == null ? 0 : tipAction.length;
                        TipAction[] newArray =
                                new TipAction[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(tipAction, 0, newArray, 0, i);
                        }
                        // Each read except the last is followed by readTag to consume the next tag
                        // 50 in the run. The final element skips that call so that the outer
                        // loop's readTag sees the tag that comes after the run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TipAction();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new TipAction();
                        input.readMessage(newArray[i]);
                        tipAction = newArray;
                        break;
                    }
                    // Tag 58 is field 7, length-delimited; like trigger, it merges into an
                    // existing dismissal instead of replacing it.
                    case 58: {
                        if (dismissal == null) {
                            dismissal = new TipDismissal();
                        }
                        input.readMessage(dismissal);
                        break;
                    }
                    // Only NotifState codes 0 to 2 are stored; other values are read and ignored.
                    case 64: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                notifState = value;
                                break;
                        }
                        break;
                    }
                    // Tag 74 is field 9, length-delimited; a later occurrence overwrites an
                    // earlier one.
                    case 74: {
                        tipId = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a fresh message, so no earlier state carries over;
         * MessageNano.mergeFrom reports malformed input as InvalidProtocolBufferNanoException.
         */
        public static TipInteraction parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException  {
            return MessageNano.mergeFrom(new TipInteraction(),
                    data);
        }

        /**
         * Stops only at end of input or an end-group tag, so any bytes that follow in the same
         * stream are read as fields of this message.
         */
        public static TipInteraction parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new TipInteraction().mergeFrom(input);
        }

        /**
         * Codes for the source field; mergeFrom accepts exactly these four values, 0 to 3.
         */
        public interface Source {
            int UNKNOWN_SOURCE = 0;
            int DEVICE_ASSIST = 1;
            int TIPS_WEBSITE = 2;
            int NOW_CARD = 3;
        }

        /**
         * Codes stored in action. The range 0 to 8 matches the cases mergeFrom accepts, so a new
         * code must be added both here and in that switch, or incoming values with that code are
         * dropped.
         */
        public interface Action {
            int UNKNOWN_ACTION = 0;
            int CLICK = 1;
            int DISMISS = 2;
            int LEARN_MORE = 3;
            int PLAY_VIDEO = 4;
            int DO_IT_FOR_ME = 5;
            int WANT_MORE = 6;
            int DONT_WANT_MORE = 7;
            int VIEW = 8;
        }

        /**
         * Codes for notifState; the range 0 to 2 matches what mergeFrom accepts.
         */
        public interface NotifState {
            int NOTIF_STATE_UNSPECIFIED = 0;
            int NOTIF_STATE_OFF = 1;
            int NOTIF_STATE_ON = 2;
        }

    }

    /**
     * Describes how a tip was dismissed and is carried as field 7 of TipInteraction. Its tags are
     * 8 for action, 18 for controlId and 24 for timestamp.
     */
    final class TipDismissal extends
            ExtendableMessageNano<TipDismissal> {

        /**
         * Same lazily built, shared empty array as in TipInteraction.
         */
        private static volatile TipDismissal[] _emptyArray;
        public static TipDismissal[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TipDismissal[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional .velrario.app_assist.TipDismissal.Action action = 1;
        public int action = 0;

        // optional string control_id = 2;
        public String controlId = "";

        // optional int64 timestamp = 3;
        public long timestamp = 0L;

        public TipDismissal() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * Uses the same default-skipping rule as TipInteraction.writeTo: an action of 0, an empty
         * controlId and a timestamp of 0 are not written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (action != 0) {
                output.writeInt32(1, action);
            }
            if (!controlId.equals("")) {
                output.writeString(2, controlId);
            }
            if (timestamp != 0L) {
                output.writeInt64(3, timestamp);
            }
            super.writeTo(output);
        }

        /**
         * Counts exactly the fields that writeTo emits; changing one condition without the other
         * breaks the length prefix of an enclosing TipInteraction.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (action != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, action);
            }
            if (!controlId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, controlId);
            }
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, timestamp);
            }
            return size;
        }

        /**
         * Same tag loop as TipInteraction.mergeFrom. Action accepts codes 0 to 8, and other values
         * are dropped without changing the field.
         */
        @Override
        public TipDismissal mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                action = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        controlId = input.readString();
                        break;
                    }
                    case 24: {
                        timestamp = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Builds a new dismissal from a complete byte array; malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static TipDismissal parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException  {
            return MessageNano.mergeFrom(new TipDismissal(),
                    data);
        }

        public static TipDismissal parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new TipDismissal().mergeFrom(input);
        }


        /**
         * Dismissal codes; mergeFrom accepts exactly these nine values, 0 through 8.
         */
        public interface Action {
            int ACTION_UNSPECIFIED = 0;
            int ACTION_BACK = 1;
            int ACTION_SWIPE_LEFT = 2;
            int ACTION_SWIPE_RIGHT = 3;
            int ACTION_USE_TIP_CONTROL = 4;
            int ACTION_NAVIGATE = 5;
            int ACTION_USER_PAUSE = 6;
            int ACTION_SYSTEM_PAUSE = 7;
            int ACTION_COLLAPSE = 8;
        }

    }

    /**
     * One action taken on a tip control, held in the repeated tipAction field of TipInteraction.
     * Its shared empty array is the starting value of that field, so TipAction.emptyArray runs
     * whenever a TipInteraction is constructed.
     */
    final class TipAction extends
            ExtendableMessageNano<TipAction> {

        private static volatile TipAction[] _emptyArray;
        public static TipAction[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TipAction[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional .velrario.app_assist.TipAction.Action action = 1;
        public int action = 0;

        // optional string control_id = 2;
        public String controlId = "";

        // optional string control_state = 3;
        public String controlState = "";

        public TipAction() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * Writes action, controlId and controlState in field order, leaving out each one while it
         * is at its default.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (action != 0) {
                output.writeInt32(1, action);
            }
            if (!controlId.equals("")) {
                output.writeString(2, controlId);
            }
            if (!controlState.equals("")) {
                output.writeString(3, controlState);
            }
            super.writeTo(output);
        }

        /**
         * Sizes must follow writeTo exactly, because TipInteraction uses this total as each
         * element's length prefix.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (action != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, action);
            }
            if (!controlId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, controlId);
            }
            if (!controlState.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, controlState);
            }
            return size;
        }

        /**
         * Action accepts ten codes, 0 through 9, the widest range of these messages. Strings are
         * stored as read, and the last occurrence of tag 18 or 26 wins.
         */
        @Override
        public TipAction mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                                action = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        controlId = input.readString();
                        break;
                    }
                    case 26: {
                        controlState = input.readString();
                        break;
                    }
                }
            }
        }

        public static TipAction parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException  {
            return MessageNano.mergeFrom(new TipAction(),
                    data);
        }

        public static TipAction parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new TipAction().mergeFrom(input);
        }

        /**
         * Codes stored in TipAction.action; the 0 to 9 range must stay in step with the mergeFrom
         * switch.
         */
        public interface Action {
            int ACTION_UNSPECIFIED = 0;
            int ACTION_ARCHIVE = 1;
            int ACTION_USEFUL = 2;
            int ACTION_NOT_USEFUL = 3;
            int ACTION_SHARE = 4;
            int ACTION_RESTORE = 5;
            int ACTION_PLAY_VIDEO = 6;
            int ACTION_DISMISS_NOTIF = 7;
            int ACTION_USE_TIP_CONTROL = 8;
            int ACTION_UNDO_TIP_CONTROL = 9;
        }

    }

    /**
     * Describes what caused a tip to be shown and is carried as field 5 of TipInteraction. It
     * nests an optional tip context as field 3 and an optional search context as field 4.
     */
    final class TipTrigger extends
            ExtendableMessageNano<TipTrigger> {

        private static volatile TipTrigger[] _emptyArray;
        public static TipTrigger[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TipTrigger[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional .velrario.app_assist.TipTrigger.Action action = 1;
        public int action = 0;

        // optional int64 timestamp = 2;
        public long timestamp = 0L;

        // optional .velrario.app_assist.TipContext tip_context = 3;
        public TipContext tipContext = null;

        // optional .velrario.app_assist.SearchContext search_context = 4;
        public SearchContext searchContext = null;

        // optional string prev_tip = 5;
        public String prevTip = "";

        public TipTrigger() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * Writes nested contexts only when they are non-null; an empty but present context still
         * produces a tag and a zero length.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (action != 0) {
                output.writeInt32(1, action);
            }
            if (timestamp != 0L) {
                output.writeInt64(2, timestamp);
            }
            if (tipContext != null) {
                output.writeMessage(3, tipContext);
            }
            if (searchContext != null) {
                output.writeMessage(4, searchContext);
            }
            if (!prevTip.equals("")) {
                output.writeString(5, prevTip);
            }
            super.writeTo(output);
        }

        /**
         * A present context costs at least its tag byte plus a one-byte length, even if all of its
         * own fields are at their defaults.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (action != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, action);
            }
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, timestamp);
            }
            if (tipContext != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, tipContext);
            }
            if (searchContext != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(4, searchContext);
            }
            if (!prevTip.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, prevTip);
            }
            return size;
        }

        /**
         * Action accepts codes 0 to 7. Tags 26 and 34 create the tip and search contexts the first
         * time they appear and merge later occurrences into them.
         */
        @Override
        public TipTrigger mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                action = value;
                                break;
                        }
                        break;
                    }
                    case 16: {
                        timestamp = input.readInt64();
                        break;
                    }
                    case 26: {
                        if (tipContext == null) {
                            tipContext = new TipContext();
                        }
                        input.readMessage(tipContext);
                        break;
                    }
                    case 34: {
                        if (searchContext == null) {
                            searchContext = new SearchContext();
                        }
                        input.readMessage(searchContext);
                        break;
                    }
                    // Here tag 42 is field 5, prevTip, a string; in TipInteraction the same tag is
                    // the trigger message, because field numbers belong to each message
                    // separately.
                    case 42: {
                        prevTip = input.readString();
                        break;
                    }
                }
            }
        }

        public static TipTrigger parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException  {
            return MessageNano.mergeFrom(new TipTrigger(),
                    data);
        }

        public static TipTrigger parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new TipTrigger().mergeFrom(input);
        }

        /**
         * Trigger codes; mergeFrom stores only 0 through 7.
         */
        public interface Action {
            int ACTION_UNSPECIFIED = 0;
            int ACTION_CLICK = 1;
            int ACTION_SWIPE_LEFT = 2;
            int ACTION_SWIPE_RIGHT = 3;
            int ACTION_CLICK_SEARCHED = 4;
            int ACTION_CLICK_ARCHIVED = 5;
            int ACTION_CLICK_NOTIF = 6;
            int ACTION_REACTIVATE = 7;
        }

    }

    /**
     * The search that led to the tip: query arrives as tag 10 and resultNumber as tag 16.
     */
    final class SearchContext extends
            ExtendableMessageNano<SearchContext> {

        private static volatile SearchContext[] _emptyArray;
        public static SearchContext[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SearchContext[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string query = 1;
        public String query = "";

        // optional int32 result_number = 2;
        public int resultNumber = 0;

        public SearchContext() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * A resultNumber of 0 is not written, so result zero and no result read back the same.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!query.equals("")) {
                output.writeString(1, query);
            }
            if (resultNumber != 0) {
                output.writeInt32(2, resultNumber);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!query.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, query);
            }
            if (resultNumber != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, resultNumber);
            }
            return size;
        }

        /**
         * resultNumber is stored as read with no range check, unlike the enum-coded fields in the
         * other messages.
         */
        @Override
        public SearchContext mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        query = input.readString();
                        break;
                    }
                    case 16: {
                        resultNumber = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static SearchContext parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException  {
            return MessageNano.mergeFrom(new SearchContext(),
                    data);
        }

        public static SearchContext parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new SearchContext().mergeFrom(input);
        }


    }

    /**
     * Where the tip sits within a group: groupId arrives as tag 10, groupIndex as tag 16 and
     * tipIndex as tag 24.
     */
    final class TipContext extends
            ExtendableMessageNano<TipContext> {

        private static volatile TipContext[] _emptyArray;
        public static TipContext[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TipContext[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string group_id = 1;
        public String groupId = "";

        // optional int32 group_index = 2;
        public int groupIndex = 0;

        // optional int32 tip_index = 3;
        public int tipIndex = 0;

        public TipContext() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * An index of 0 is not written, so a tip at index 0 and one with no index set encode the
         * same way and both read back as 0.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!groupId.equals("")) {
                output.writeString(1, groupId);
            }
            if (groupIndex != 0) {
                output.writeInt32(2, groupIndex);
            }
            if (tipIndex != 0) {
                output.writeInt32(3, tipIndex);
            }
            super.writeTo(output);
        }

        /**
         * Both indexes are int32 varints, so a negative value is not rejected and costs ten bytes
         * plus its tag; for example, -1 adds 11 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, groupId);
            }
            if (groupIndex != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, groupIndex);
            }
            if (tipIndex != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, tipIndex);
            }
            return size;
        }

        /**
         * Both indexes and the group id are stored as read, and a later occurrence of any tag
         * overwrites the earlier value.
         */
        @Override
        public TipContext mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        groupId = input.readString();
                        break;
                    }
                    case 16: {
                        groupIndex = input.readInt32();
                        break;
                    }
                    case 24: {
                        tipIndex = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a standalone TipContext; nested inside a trigger, it is read through
         * TipTrigger.mergeFrom instead.
         */
        public static TipContext parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException  {
            return MessageNano.mergeFrom(new TipContext(),
                    data);
        }

        public static TipContext parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new TipContext().mergeFrom(input);
        }

    }
}
