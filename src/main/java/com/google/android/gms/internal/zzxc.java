/*
 * Defines zza, a protobuf-style message with three fields: a long as field 1, a zzaf.zzf as field
 * 2 and a zzaf.zzj as field 3. writeTo emits the fields in field order, and computeSerializedSize
 * must add up the same fields under the same null checks. Otherwise the reported size would not
 * match the written bytes. zzQ reads tags until the end of input and hands any unrecognised field
 * to the base class. equals and hashCode cover all three fields plus the inherited part.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public interface zzxc {

    public static final class zza extends zzabg<zza> {
        public zzaf.zzf zziQ;
        public zzaf.zzj zzbHQ;
        public long zzbHP;

        public zza() {
            zzHn();
        }

        /**
         * Restores the defaults: zero for the long, no nested messages, and cleared inherited
         * zzbUj and zzbUt; the constructor relies on this.
         */
        public zza zzHn() {
            this.zzbHP = 0L;
            this.zziQ = null;
            this.zzbHQ = null;
            this.zzbUj = null;
            this.zzbUt = -1;
            return this;
        }

        @Override
        public void writeTo(zzabf output) throws IOException {
            // Field 1 is written even when it is zero, while the nested messages are skipped when
            // null.
            output.zzb(1, this.zzbHP);
            if (this.zziQ != null) {
                output.zza(2, this.zziQ);
            }
            if (this.zzbHQ != null) {
                output.zza(3, this.zzbHQ);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo: the long is always counted and each nested message only when it is
            // non-null.
            int size = super.computeSerializedSize() + zzabf.zzi(1, this.zzbHP);
            if (this.zziQ != null) {
                size += zzabf.zzc(2, this.zziQ);
            }
            if (this.zzbHQ != null) {
                return size + zzabf.zzc(3, this.zzbHQ);
            }
            return size;
        }

        @Override
        public zzabn mergeFrom(zzabe input) throws IOException {
            return zzQ(input);
        }

        public zza zzQ(zzabe input) throws IOException {
            while (true) {
                // Tags combine the field number with the wire type: 8 is field 1 as a varint, and
                // 18 and 26 are fields 2 and 3 as length-delimited data. Tag 0 means the input is
                // exhausted.
                int tag = input.zzJg();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.zzbHP = input.zzJi();
                        break;
                    case 18:
                        // A nested message is created only on first sight; a repeated field-2
                        // record merges into the existing instance rather than replacing it.
                        if (this.zziQ == null) {
                            this.zziQ = new zzaf.zzf();
                        }
                        input.zza(this.zziQ);
                        break;
                    case 26:
                        if (this.zzbHQ == null) {
                            this.zzbHQ = new zzaf.zzj();
                        }
                        input.zza(this.zzbHQ);
                        break;
                    default:
                        // Stop when the unknown field cannot be consumed.
                        if (!zza(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a complete byte array into a fresh instance, with zzabm declared for failure.
         */
        public static zza zzD(byte[] data) throws zzabm {
            return zzabn.zza(new zza(), data);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof zza)) {
                return false;
            }
            zza other = (zza) o;
            if (this.zzbHP != other.zzbHP) {
                return false;
            }
            if (this.zziQ == null) {
                if (other.zziQ != null) {
                    return false;
                }
            } else if (!this.zziQ.equals(other.zziQ)) {
                return false;
            }
            if (this.zzbHQ == null) {
                if (other.zzbHQ != null) {
                    return false;
                }
            } else if (!this.zzbHQ.equals(other.zzbHQ)) {
                return false;
            }
            return zza(other);
        }

        @Override
        public int hashCode() {
            int i = 0;
            // The long is folded by XORing its high and low halves, and 527 is 17 times 31; with
            // zero and both messages null, the result is 15699857 plus zzJy().
            int hashCode = (((int) (this.zzbHP ^ (this.zzbHP >>> 32))) + 527) * 31;
            int i2 = this.zziQ == null ? 0 : this.zziQ.hashCode();
            hashCode = (i2 + hashCode) * 31;
            if (this.zzbHQ != null) {
                i = this.zzbHQ.hashCode();
            }
            return ((hashCode + i) * 31) + zzJy();
        }
    }
}
