/*
 * Defines Tip, a nano protocol buffer message with no declared fields, so every field it parses
 * goes to the unknown-field store that the base class writes back out. Sizing and writing defer
 * entirely to the base class, and parseFrom builds a new message and merges input into it, letting
 * a Tip pass through parsing and serialization with its fields kept.
 */
package velrario.tip.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

/**
 * Tip model messages.
 */
public interface TipApi {

    // A tip. Its fields are kept as unknown field data.
    final class Tip extends ExtendableMessageNano<Tip> {

        /**
         * Shared zero-length array, created once under the library's lazy-init lock.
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

        public Tip() {
            unknownFieldData = null;
            // -1 marks the serialized size as not yet computed.
            cachedSize = -1;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public Tip mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input has ended.
                    case 0:
                        return this;
                    default: {
                        // Every nonzero tag lands here since no field is declared; a false result
                        // ends parsing.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static Tip parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parse failures surface as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new Tip(), data);
        }

        public static Tip parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Tip().mergeFrom(input);
        }
    }
}
