/*
 * Defines protobuf-style message classes, with tags built as field number times 8 plus wire type.
 * A SchemaOrgThing holds a type string and repeated SchemaOrgProperty entries. Each property pairs
 * a name with a SchemaOrgValue, which can hold a boolean, string, 64-bit integer, double or
 * another SchemaOrgThing, so values nest. ViewList holds repeated ViewEntry key/value/viewId
 * records. Each class follows one cycle: the constructor sets defaults, mergeFrom or readFields
 * consumes tags from a zzabe until tag 0, and computeSerializedSize and writeTo skip
 * default-valued fields in the same order, while equals and hashCode cover declared fields before
 * deferring to the inherited zza and zzJy.
 */
package com.google.android.gms.icing;

import com.google.android.gms.internal.zzabe;
import com.google.android.gms.internal.zzabf;
import com.google.android.gms.internal.zzabg;
import com.google.android.gms.internal.zzabl;
import com.google.android.gms.internal.zzabm;
import com.google.android.gms.internal.zzabn;
import com.google.android.gms.internal.zzabq;

import java.io.IOException;

/**
 * Groups the message classes as nested static types; the interface itself declares no methods.
 */
public interface ClientProto {
    /**
     * A null value means field 2 is absent, so it is neither counted nor written, while a non-null
     * value is always emitted even if all of its own fields are defaults.
     */
    public static final class SchemaOrgProperty extends zzabg<SchemaOrgProperty> {
        /**
         * Volatile so that the double-checked locking in emptyArray publishes the array correctly
         * to other threads.
         */
        private static volatile SchemaOrgProperty[] emptyArrayCache;
        public String name;
        public SchemaOrgValue value;

        public SchemaOrgProperty() {
            clear();
        }

        /**
         * The unsynchronized check skips the lock after first creation, and the second check under
         * the lock on zzabl.zzbUs keeps two racing threads from both assigning; sharing one
         * instance is harmless because a zero-length array has no slots to change.
         */
        public static SchemaOrgProperty[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (zzabl.zzbUs) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new SchemaOrgProperty[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        /**
         * Starts from a freshly cleared instance, so any field missing from the input keeps the
         * default set by clear.
         */
        public static SchemaOrgProperty parseFrom(zzabe input) throws IOException {
            return new SchemaOrgProperty().mergeFrom(input);
        }

        /**
         * Variant for a whole byte array that hands a new instance to zzabn.zza; failures surface
         * as zzabm instead of IOException.
         */
        public static SchemaOrgProperty parseFrom(byte[] data) throws zzabm {
            return zzabn.zza(new SchemaOrgProperty(), data);
        }

        /**
         * Sets name to an empty string rather than null; writeTo and computeSerializedSize call
         * name.equals directly, so name must stay non-null before either runs.
         */
        public SchemaOrgProperty clear() {
            this.name = "";
            this.value = null;
            this.zzbUj = null;
            this.zzbUt = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Adds each non-default field to the inherited size; the conditions mirror writeTo one
            // for one so the computed size matches the bytes actually written.
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += zzabf.zzm(1, this.name);
            }
            if (this.value != null) {
                return size + zzabf.zzc(2, this.value);
            }
            return size;
        }

        @Override
        public boolean equals(Object o) {
            boolean z = false;
            // Identity is checked first; after the declared fields match, the inherited zza(other)
            // decides the result, so equal name and value alone do not make two messages equal.
            if (o == this) {
                return true;
            }
            if (!(o instanceof SchemaOrgProperty)) {
                return false;
            }
            SchemaOrgProperty other = (SchemaOrgProperty) o;
            // Allows null name even though clear never produces it, treating two null names as
            // equal.
            if (this.name == null) {
                if (other.name != null) {
                    return false;
                }
            } else if (!this.name.equals(other.name)) {
                return false;
            }
            if (this.value == null) {
                if (other.value != null) {
                    return false;
                }
            } else if (!this.value.equals(other.value)) {
                return false;
            }
            if (zza(other)) {
                z = true;
            }
            return z;
        }

        @Override
        public int hashCode() {
            int i = 0;
            // 527 is 17 times 31; with name and value both null this gives 16337, and the return
            // line yields 16337 times 31, that is 506447, plus zzJy().
            int hashCode = ((this.name == null ? 0 : this.name.hashCode()) + 527) * 31;
            if (this.value != null) {
                i = this.value.hashCode();
            }
            return ((hashCode + i) * 31) + zzJy();
        }

        @Override
        public SchemaOrgProperty mergeFrom(zzabe input) throws IOException {
            // Reads tags until the end of input (tag 0) or an unknown field that cannot be stored
            while (true) {
                // Tag 10 is field 1 with wire type 2 (length-delimited) and tag 18 is field 2 with
                // the same wire type.
                int tag = input.zzJg();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // A later occurrence of tag 10 overwrites the earlier name, so the last
                        // one in the input wins.
                        this.name = input.readString();
                        break;
                    case 18:
                        // Reuses an existing value so that a second occurrence of field 2 merges
                        // into it instead of replacing it.
                        if (this.value == null) {
                            this.value = new SchemaOrgValue();
                        }
                        input.zza(this.value);
                        break;
                    default:
                        // Any tag not handled above goes to the inherited zza; a false result ends
                        // parsing and returns the message as filled so far.
                        if (!zza(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public void writeTo(zzabf output) throws IOException {
            // Writes field 1, then field 2, then the inherited content last, in the same order
            // that computeSerializedSize counts them.
            if (!this.name.equals("")) {
                output.zzb(1, this.name);
            }
            if (this.value != null) {
                output.zza(2, this.value);
            }
            super.writeTo(output);
        }
    }

    /**
     * After clear, property is the shared empty array rather than null, and type is an empty
     * string, so both serialization methods can read them directly.
     */
    public static final class SchemaOrgThing extends zzabg<SchemaOrgThing> {
        private static volatile SchemaOrgThing[] emptyArrayCache;
        public SchemaOrgProperty[] property;
        public String type;

        public SchemaOrgThing() {
            clear();
        }

        public static SchemaOrgThing[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (zzabl.zzbUs) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new SchemaOrgThing[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static SchemaOrgThing parseFrom(zzabe input) throws IOException {
            return new SchemaOrgThing().mergeFrom(input);
        }

        public static SchemaOrgThing parseFrom(byte[] data) throws zzabm {
            return zzabn.zza(new SchemaOrgThing(), data);
        }

        public SchemaOrgThing clear() {
            this.type = "";
            // The shared empty array is never written into; mergeFrom always builds a new array
            // when appending.
            this.property = SchemaOrgProperty.emptyArray();
            this.zzbUj = null;
            this.zzbUt = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int i = 0;
            int size = super.computeSerializedSize();
            if (!this.type.equals("")) {
                size += zzabf.zzm(1, this.type);
            }
            // Null slots are skipped, so an array such as {p, null, q} contributes two entries;
            // writeTo skips the same slots, keeping size and output in step.
            if (this.property != null && this.property.length > 0) {
                while (i < this.property.length) {
                    SchemaOrgProperty element = this.property[i];
                    if (element != null) {
                        size += zzabf.zzc(2, element);
                    }
                    i++;
                }
            }
            return size;
        }

        @Override
        public boolean equals(Object o) {
            boolean z = false;
            if (o == this) {
                z = true;
            } else if (o instanceof SchemaOrgThing) {
                SchemaOrgThing other = (SchemaOrgThing) o;
                // Two null types count as equal; the property arrays are compared through
                // zzabl.equals, and only if both checks pass does the inherited zza(other) give
                // the result.
                if ((this.type == null ? other.type == null : this.type.equals(other.type))
                        && zzabl.equals(this.property, other.property)) {
                    z = zza(other);
                }
            }
            return z;
        }

        @Override
        public int hashCode() {
            // Same 17/31 scheme as the other classes, with the array contributing
            // zzabl.hashCode(property) as one term.
            int hashCode = (((this.type == null ? 0 : this.type.hashCode()) + 527) * 31) + zzabl.hashCode(this.property);
            return (hashCode * 31) + zzJy();
        }

        @Override
        public SchemaOrgThing mergeFrom(zzabe input) throws IOException {
            while (true) {
                int tag = input.zzJg();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // A repeated type tag overwrites the previous value.
                        this.type = input.readString();
                        break;
                    case 18:
                        // Grows the repeated field by the number of consecutive entries with this tag
                        int arrayLength = zzabq.zzc(input, 18);
                        // Existing elements are kept and the run is appended after them: with 2
                        // properties already present and a run of 3, newArray has 5 slots, slots 2
                        // and 3 are read inside the loop and slot 4 after it.
                        int elementIdx = this.property == null ? 0 : this.property.length;
                        SchemaOrgProperty[] newArray = new SchemaOrgProperty[(arrayLength + elementIdx)];
                        if (elementIdx != 0) {
                            System.arraycopy(this.property, 0, newArray, 0, elementIdx);
                        }
                        while (elementIdx < newArray.length - 1) {
                            newArray[elementIdx] = new SchemaOrgProperty();
                            input.zza(newArray[elementIdx]);
                            // Consumes the repeated tag that precedes the next element; the last
                            // element skips this so the outer loop reads whatever tag follows the
                            // run.
                            input.zzJg();
                            elementIdx++;
                        }
                        newArray[elementIdx] = new SchemaOrgProperty();
                        input.zza(newArray[elementIdx]);
                        // Assigned only after every element of the run has been read, so an
                        // IOException part-way leaves the previous array untouched.
                        this.property = newArray;
                        break;
                    default:
                        if (!zza(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public void writeTo(zzabf output) throws IOException {
            // Mirrors computeSerializedSize: empty type and null elements produce no output, and
            // the inherited content is written last.
            if (!this.type.equals("")) {
                output.zzb(1, this.type);
            }
            if (this.property != null && this.property.length > 0) {
                for (int i = 0; i < this.property.length; i++) {
                    SchemaOrgProperty element = this.property[i];
                    if (element != null) {
                        output.zza(2, element);
                    }
                }
            }
            super.writeTo(output);
        }
    }

    /**
     * The five value fields are independent; nothing here stops several being set at once, and
     * every non-default one is written.
     */
    public static final class SchemaOrgValue extends zzabg<SchemaOrgValue> {
        private static volatile SchemaOrgValue[] emptyArrayCache;
        public boolean booleanValue;
        /**
         * Compared by bit pattern in equals, so NaN equals NaN and -0.0 differs from 0.0.
         */
        public double doubleValue;
        public long int64Value;
        public String stringValue;
        public SchemaOrgThing thingValue;

        public SchemaOrgValue() {
            clear();
        }

        public static SchemaOrgValue[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (zzabl.zzbUs) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new SchemaOrgValue[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static SchemaOrgValue parseFrom(zzabe input) throws IOException {
            return new SchemaOrgValue().mergeFrom(input);
        }

        public static SchemaOrgValue parseFrom(byte[] data) throws zzabm {
            return zzabn.zza(new SchemaOrgValue(), data);
        }

        public SchemaOrgValue clear() {
            this.booleanValue = false;
            this.stringValue = "";
            this.int64Value = 0;
            this.doubleValue = 0.0d;
            this.thingValue = null;
            this.zzbUj = null;
            this.zzbUt = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Only true is counted, since false is the default and is omitted.
            if (this.booleanValue) {
                size += zzabf.zze(1, this.booleanValue);
            }
            if (!this.stringValue.equals("")) {
                size += zzabf.zzm(2, this.stringValue);
            }
            if (this.int64Value != 0) {
                size += zzabf.zzi(3, this.int64Value);
            }
            // Comparing bit patterns instead of using != 0.0 means -0.0, whose bits differ from
            // 0.0, is treated as non-default and is counted and written.
            if (Double.doubleToLongBits(this.doubleValue) != Double.doubleToLongBits(0.0d)) {
                size += zzabf.zzb(4, this.doubleValue);
            }
            if (this.thingValue != null) {
                return size + zzabf.zzc(5, this.thingValue);
            }
            return size;
        }

        @Override
        public boolean equals(Object o) {
            boolean z = false;
            if (o == this) {
                return true;
            }
            if (!(o instanceof SchemaOrgValue)) {
                return false;
            }
            SchemaOrgValue other = (SchemaOrgValue) o;
            if (this.booleanValue != other.booleanValue) {
                return false;
            }
            if (this.stringValue == null) {
                if (other.stringValue != null) {
                    return false;
                }
            } else if (!this.stringValue.equals(other.stringValue)) {
                return false;
            }
            if (this.int64Value != other.int64Value) {
                return false;
            }
            // Bit comparison keeps equals consistent with hashCode, which hashes the same bits.
            if (Double.doubleToLongBits(this.doubleValue) != Double.doubleToLongBits(other.doubleValue)) {
                return false;
            }
            if (this.thingValue == null) {
                if (other.thingValue != null) {
                    return false;
                }
            } else if (!this.thingValue.equals(other.thingValue)) {
                return false;
            }
            if (zza(other)) {
                z = true;
            }
            return z;
        }

        @Override
        public int hashCode() {
            int i = 0;
            // 1231 and 1237 are the constants Boolean.hashCode uses for true and false.
            int i2 = this.booleanValue ? 1231 : 1237;
            // The long is folded by XOR of its high and low halves, as Long.hashCode does; for
            // example 1L shifted left by 32 folds to 1.
            int hashCode = ((((this.stringValue == null ? 0 : this.stringValue.hashCode()) + ((i2 + 527) * 31)) * 31) + ((int) (this.int64Value ^ (this.int64Value >>> 32)))) * 31;
            // Hashes the raw bits folded the same way, matching Double.hashCode.
            long doubleToLongBits = Double.doubleToLongBits(this.doubleValue);
            hashCode = (hashCode + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31;
            if (this.thingValue != null) {
                i = this.thingValue.hashCode();
            }
            return ((hashCode + i) * 31) + zzJy();
        }

        @Override
        public SchemaOrgValue mergeFrom(zzabe input) throws IOException {
            while (true) {
                int tag = input.zzJg();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint, 18 is field 2 length-delimited, 24 is field 3
                    // as a varint, 33 is field 4 as a fixed 64-bit value and 42 is field 5
                    // length-delimited.
                    case 8:
                        this.booleanValue = input.zzJl();
                        break;
                    case 18:
                        this.stringValue = input.readString();
                        break;
                    case 24:
                        this.int64Value = input.zzJi();
                        break;
                    case 33:
                        this.doubleValue = input.readDouble();
                        break;
                    case 42:
                        // Reuses an existing thingValue so that a repeated field 5 merges into it
                        // rather than replacing it.
                        if (this.thingValue == null) {
                            this.thingValue = new SchemaOrgThing();
                        }
                        input.zza(this.thingValue);
                        break;
                    default:
                        if (!zza(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public void writeTo(zzabf output) throws IOException {
            // Writes each field only when it is non-default, in field-number order, using the same
            // tests as computeSerializedSize.
            if (this.booleanValue) {
                output.zzd(1, this.booleanValue);
            }
            if (!this.stringValue.equals("")) {
                output.zzb(2, this.stringValue);
            }
            if (this.int64Value != 0) {
                output.zzb(3, this.int64Value);
            }
            if (Double.doubleToLongBits(this.doubleValue) != Double.doubleToLongBits(0.0d)) {
                output.zza(4, this.doubleValue);
            }
            if (this.thingValue != null) {
                output.zza(5, this.thingValue);
            }
            super.writeTo(output);
        }
    }

    /**
     * Stores repeated ViewEntry records under field 1. The reset method holds the defaults and
     * readFields does the parsing, with mergeFrom delegating to it.
     */
    public static final class ViewList extends zzabg<ViewList> {
        public ViewEntry[] views;

        /**
         * Holds key (field 1), value (field 2) and viewId (field 3), each omitted from output when
         * it is empty or zero.
         */
        public static final class ViewEntry extends zzabg<ViewEntry> {
            private static volatile ViewEntry[] emptyArrayCache;
            public String key;
            public int viewId;
            public String value;

            public ViewEntry() {
                // Calls reset, so key and value start as non-null empty strings, which writeTo and
                // computeSerializedSize require.
                reset();
            }

            public static ViewEntry[] emptyArray() {
                if (emptyArrayCache == null) {
                    synchronized (zzabl.zzbUs) {
                        if (emptyArrayCache == null) {
                            emptyArrayCache = new ViewEntry[0];
                        }
                    }
                }
                return emptyArrayCache;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.key.equals("")) {
                    size += zzabf.zzm(1, this.key);
                }
                if (!this.value.equals("")) {
                    size += zzabf.zzm(2, this.value);
                }
                // Only zero is treated as default; a negative viewId is non-zero and is therefore
                // counted and written.
                if (this.viewId != 0) {
                    return size + zzabf.zzR(3, this.viewId);
                }
                return size;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (!(o instanceof ViewEntry)) {
                    return false;
                }
                ViewEntry other = (ViewEntry) o;
                if (this.key == null) {
                    if (other.key != null) {
                        return false;
                    }
                } else if (!this.key.equals(other.key)) {
                    return false;
                }
                if (this.value == null) {
                    if (other.value != null) {
                        return false;
                    }
                } else if (!this.value.equals(other.value)) {
                    return false;
                }
                if (this.viewId != other.viewId) {
                    return false;
                }
                if (zza(other)) {
                    return true;
                }
                return false;
            }

            @Override
            public int hashCode() {
                int i = 0;
                int hashCode = ((this.key == null ? 0 : this.key.hashCode()) + 527) * 31;
                if (this.value != null) {
                    i = this.value.hashCode();
                }
                // viewId is added directly as its int value, between the value hash and zzJy().
                return ((((hashCode + i) * 31) + this.viewId) * 31) + zzJy();
            }

            @Override
            public zzabn mergeFrom(zzabe input) throws IOException {
                return readFields(input);
            }

            @Override
            public void writeTo(zzabf output) throws IOException {
                if (!this.key.equals("")) {
                    output.zzb(1, this.key);
                }
                if (!this.value.equals("")) {
                    output.zzb(2, this.value);
                }
                if (this.viewId != 0) {
                    output.zzP(3, this.viewId);
                }
                super.writeTo(output);
            }

            public ViewEntry readFields(zzabe input) throws IOException {
                while (true) {
                    int tag = input.zzJg();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            this.key = input.readString();
                            break;
                        case 18:
                            this.value = input.readString();
                            break;
                        case 24:
                            // A later occurrence of tag 24 overwrites the earlier viewId.
                            this.viewId = input.zzJj();
                            break;
                        default:
                            if (!zza(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            public ViewEntry reset() {
                this.key = "";
                this.value = "";
                this.viewId = 0;
                this.zzbUj = null;
                this.zzbUt = -1;
                return this;
            }
        }

        public ViewList() {
            reset();
        }

        @Override
        protected int computeSerializedSize() {
            int i = 0;
            int size = super.computeSerializedSize();
            // Null entries are skipped here and in writeTo alike.
            if (this.views != null && this.views.length > 0) {
                while (i < this.views.length) {
                    ViewEntry element = this.views[i];
                    if (element != null) {
                        size += zzabf.zzc(1, element);
                    }
                    i++;
                }
            }
            return size;
        }

        @Override
        public boolean equals(Object o) {
            boolean z = false;
            if (o == this) {
                z = true;
            } else if (o instanceof ViewList) {
                ViewList other = (ViewList) o;
                // Only when the view arrays match does the inherited zza(other) decide the result.
                if (zzabl.equals(this.views, other.views)) {
                    if (zza(other)) {
                        z = true;
                    } else {
                        z = false;
                    }
                }
            }
            return z;
        }

        @Override
        public int hashCode() {
            // With the 17/31 scheme the array hash is the single declared term before zzJy().
            return ((zzabl.hashCode(this.views) + 527) * 31) + zzJy();
        }

        @Override
        public zzabn mergeFrom(zzabe input) throws IOException {
            return readFields(input);
        }

        @Override
        public void writeTo(zzabf output) throws IOException {
            if (this.views != null && this.views.length > 0) {
                for (int i = 0; i < this.views.length; i++) {
                    ViewEntry element = this.views[i];
                    if (element != null) {
                        output.zza(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public ViewList readFields(zzabe input) throws IOException {
            while (true) {
                int tag = input.zzJg();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Grows the repeated field by the number of consecutive entries with this tag
                        int arrayLength = zzabq.zzc(input, 10);
                        int i = this.views == null ? 0 : this.views.length;
                        ViewEntry[] newArray = new ViewEntry[(arrayLength + i)];
                        if (i != 0) {
                            System.arraycopy(this.views, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new ViewEntry();
                            input.zza(newArray[i]);
                            // Consumes the repeated tag before the next entry; the last entry
                            // leaves the following tag for the outer loop.
                            input.zzJg();
                            i++;
                        }
                        newArray[i] = new ViewEntry();
                        input.zza(newArray[i]);
                        // Replaces views only after the whole run has been read, so a failure
                        // part-way keeps the earlier entries.
                        this.views = newArray;
                        break;
                    default:
                        if (!zza(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public ViewList reset() {
            // Uses the shared empty array rather than null, so both serialization methods see
            // length 0 and emit nothing for views.
            this.views = ViewEntry.emptyArray();
            this.zzbUj = null;
            this.zzbUt = -1;
            return this;
        }
    }
}
