/*
 * Holds a message of three integer fields and an optional nested message of two flags, and reads
 * and writes it in the protocol buffer wire format. Each constructor calls its reset method.
 * mergeFrom hands the input to a tag loop that fills fields until it sees tag 0 or an unknown
 * field it cannot store. writeTo and computeSerializedSize both skip fields still at their
 * default, so the two must stay in step. Equality and hashing cover every field plus the inherited
 * zza(other) and zzJy(), and zzHJ hands out one shared empty array created under a lock.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class zzzc extends zzabg<zzzc> {
    /**
     * Shared zero-length array returned by zzHJ; volatile so the unlocked first check in zzHJ sees
     * a fully published array.
     */
    private static volatile zzzc[] zzbJE;

    public zza zzbJH;
    public int status;
    public int zzbJG;
    public int zzbJF;

    /**
     * Nested message whose two booleans are fields 1 and 2 on the wire; the outer message carries
     * it as field 4.
     */
    public static final class zza extends zzabg<zza> {
        public boolean zzbJJ;
        public boolean zzbJI;

        public zza() {
            zzHL();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }

            if (!(obj instanceof zza)) {
                return false;
            }

            zza other = (zza) obj;
            if (this.zzbJI != other.zzbJI) {
                return false;
            }
            if (this.zzbJJ != other.zzbJJ) {
                return false;
            }
            // Checked after the flags, so two instances with equal flags can still differ through
            // the inherited comparison.
            if (!zza(other)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false. With zzbJI
            // true and zzbJJ false: (1231+527)*31 = 54498, plus 1237 is 55735, times 31 is
            // 1727785, plus zzJy().
            int i = this.zzbJI ? 1231 : 1237;

            return (((i + 527) * 31 + (this.zzbJJ ? 1231 : 1237)) * 31) + zzJy();
        }

        @Override
        public zzabn mergeFrom(zzabe input) throws IOException {
            return zzV(input);
        }

        public zza zzV(zzabe input)
                throws IOException {
            while (true) {
                // A tag is field number times eight plus wire type, so 8 is field 1 and 16 is
                // field 2, both varints.
                int tag = input.zzJg();
                switch (tag) {
                    default:
                        // Unknown field: keep reading only if it could be stored.
                        if (zza(input, tag))
                           break;
                    case 0:
                        return this;
                    case 8:
                        this.zzbJI = input.zzJl();
                        break;
                    case 16:
                        this.zzbJJ = input.zzJl();
                }
            }
        }

        @Override
        public void writeTo(zzabf output)
                throws IOException {
            // false is the default and is not written, so a false flag and an absent flag read
            // back the same.
            if (this.zzbJI) {
                output.zzd(1, this.zzbJI);
            }
            if (this.zzbJJ) {
                output.zzd(2, this.zzbJJ);
            }
            super.writeTo(output);
        }

        /**
         * Restores both flags to false and resets the inherited zzbUj and zzbUt; returns this.
         */
        public zza zzHL() {
            this.zzbJI = false;
            this.zzbJJ = false;
            this.zzbUj = null;
            this.zzbUt = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Must test the same conditions as writeTo, or the reported size will not match the
            // bytes written.
            int i = super.computeSerializedSize();
            if (this.zzbJI) {
                i += zzabf.zze(1, this.zzbJI);
            }
            if (this.zzbJJ) {
                i += zzabf.zze(2, this.zzbJJ);
            }
            return i;
        }
    }

    public zzzc() {
        zzHK();
    }

    /**
     * Double-checked creation: the outer test skips locking once the array exists, and the inner
     * test under zzabl.zzbUs stops two threads from each creating one.
     */
    public static zzzc[] zzHJ() {
        if (zzbJE == null) {
            synchronized (zzabl.zzbUs) {
                if (zzbJE == null) {
                    zzbJE = new zzzc[0];
                }
            }
        }
        return zzbJE;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof zzzc)) {
            return false;
        }

        zzzc other = (zzzc) obj;
        if (this.zzbJF != other.zzbJF) {
            return false;
        }
        if (this.status != other.status) {
            return false;
        }
        if (this.zzbJG != other.zzbJG) {
            return false;
        }
        if (this.zzbJH == null) {
            if (other.zzbJH != null) {
                return false;
            }
        } else if (!this.zzbJH.equals(other.zzbJH)) {
            return false;
        }
        if (!zza(other)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 527 is 17*31. With zzbJF 1, status 2, zzbJG 0 and zzbJH null: 528*31 = 16368, plus 2 is
        // 16370, times 31 is 507470, times 31 again is 15731570, then times 31 plus zzJy().
        int j = ((this.zzbJF + 527) * 31 + this.status) * 31 + this.zzbJG;
        j = j * 31 + (this.zzbJH == null ? 0 : this.zzbJH.hashCode());
        return j * 31 + zzJy();
    }

    @Override
    public zzabn mergeFrom(zzabe input) throws IOException {
        return zzU(input);
    }

    public zzzc zzU(zzabe input)
            throws IOException {
        while (true) {
            int tag = input.zzJg();
            switch (tag) {
                default:
                    // Unknown field: keep reading only if it could be stored.
                    if (zza(input, tag))
                       break;
                case 0:
                   return this;
                case 8:
                    // Field 1 is stored whatever its value, unlike fields 2 and 3.
                    this.zzbJF = input.zzJj();
                    break;
                case 16:
                    // Field 2 accepts only 0 to 2; any other number is read and dropped, so a
                    // status of 5 leaves the earlier status in place.
                    int j = input.zzJj();
                    switch (j) {
                        default:
                            break;
                        case 0:
                        case 1:
                        case 2:
                            this.status = j;
                    }
                    break;
                case 24:
                    // Field 3 accepts only 0 to 3, with the same drop rule.
                    int k = input.zzJj();
                    switch (k) {
                        default:
                            break;
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.zzbJG = k;
                    }
                    break;
                // Tag 34 is field 4, length-delimited; it merges into an existing nested message,
                // so a later occurrence overwrites only the flags it carries.
                case 34:
                    if (this.zzbJH == null) {
                        this.zzbJH = new zza();
                    }
                    input.zza(this.zzbJH);
            }
        }
    }

    @Override
    public void writeTo(zzabf output)
            throws IOException {
        // Zero values are omitted; an absent field reads back as the 0 that zzHK set.
        if (this.zzbJF != 0) {
            output.zzP(1, this.zzbJF);
        }
        if (this.status != 0) {
            output.zzP(2, this.status);
        }
        if (this.zzbJG != 0) {
            output.zzP(3, this.zzbJG);
        }
        if (this.zzbJH != null) {
            output.zza(4, this.zzbJH);
        }
        super.writeTo(output);
    }

    /**
     * Called by the constructor; also clears the nested message to null.
     */
    public zzzc zzHK() {
        this.zzbJF = 0;
        this.status = 0;
        this.zzbJG = 0;
        this.zzbJH = null;
        this.zzbUj = null;
        this.zzbUt = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        // Mirrors the conditions in writeTo field by field.
        int i = super.computeSerializedSize();
        if (this.zzbJF != 0) {
            i += zzabf.zzR(1, this.zzbJF);
        }
        if (this.status != 0) {
            i += zzabf.zzR(2, this.status);
        }
        if (this.zzbJG != 0) {
            i += zzabf.zzR(3, this.zzbJG);
        }
        if (this.zzbJH != null) {
            i += zzabf.zzc(4, this.zzbJH);
        }
        return i;
    }
}
