/*
 * Protocol-buffer message with five fields: nested zzzq (2) and zzzj (3) messages, a string (4),
 * an int limited to 0–3 (5) and a boolean (6). Each field is sized and written only when it
 * differs from its default of null, empty, 0 or false. Parsing dispatches on tags 18 to 48 and
 * reads repeated nested messages into the existing objects. zzHH supplies a shared zero-length
 * array.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class zzzb extends zzabg<zzzb> {
    /**
     * volatile so a thread that reads a non-null value also sees a fully constructed array.
     */
    private static volatile zzzb[] zzbJz;
    public zzzq zzbJA;
    public zzzj zzbJB;
    public boolean zzbJC;
    public int zzbJD;
    public String zzbeT;

    public zzzb() {
        zzHI();
    }

    // Lazily creates the shared empty array.
    public static zzzb[] zzHH() {
        if (zzbJz == null) {
            // Locking on the shared zzabl.zzbUs and checking again inside the lock keeps
            // concurrent callers from each creating their own array.
            synchronized (zzabl.zzbUs) {
                if (zzbJz == null) {
                    zzbJz = new zzzb[0];
                }
            }
        }
        return zzbJz;
    }

    @Override
    protected int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.zzbJA != null) {
            computeSerializedSize += zzabf.zzc(2, this.zzbJA);
        }
        if (this.zzbJB != null) {
            computeSerializedSize += zzabf.zzc(3, this.zzbJB);
        }
        if (!this.zzbeT.equals("")) {
            computeSerializedSize += zzabf.zzm(4, this.zzbeT);
        }
        if (this.zzbJD != 0) {
            // Field 5 is a varint whose default is zero, and zero is skipped.
            computeSerializedSize += zzabf.zzR(5, this.zzbJD);
        }
        // The boolean adds bytes only when true.
        return this.zzbJC ? computeSerializedSize + zzabf.zze(6, this.zzbJC) : computeSerializedSize;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof zzzb)) {
            return false;
        }
        zzzb condition = (zzzb) o;
        if (this.zzbJA == null) {
            if (condition.zzbJA != null) {
                return false;
            }
        } else if (!this.zzbJA.equals(condition.zzbJA)) {
            return false;
        }
        if (this.zzbJB == null) {
            if (condition.zzbJB != null) {
                return false;
            }
        } else if (!this.zzbJB.equals(condition.zzbJB)) {
            return false;
        }
        if (this.zzbeT == null) {
            if (condition.zzbeT != null) {
                return false;
            }
        } else if (!this.zzbeT.equals(condition.zzbeT)) {
            return false;
        }
        // Primitive fields are compared directly, then the inherited zza decides the rest.
        return (this.zzbJC == condition.zzbJC && this.zzbJD == condition.zzbJD && zza(condition)) ? true : false;
    }

    @Override
    public int hashCode() {
        // Follows the 17/31 pattern field by field; booleans contribute 1231 for true and 1237 for
        // false, matching Boolean.hashCode.
        int hashCode = ((((((((((this.zzbJA == null ? 0 : this.zzbJA.hashCode()) + 527) * 31) + (this.zzbJB == null ? 0 : this.zzbJB.hashCode())) * 31) + (this.zzbeT != null ? this.zzbeT.hashCode() : 0)) * 31) + (this.zzbJC ? 1231 : 1237)) * 31) + this.zzbJD) * 31;
        return hashCode + zzJy();
    }

    @Override
    public zzabn mergeFrom(zzabe input) throws IOException {
        return zzT(input);
    }

    @Override
    public void writeTo(zzabf output) throws IOException {
        if (this.zzbJA != null) {
            output.zza(2, this.zzbJA);
        }
        if (this.zzbJB != null) {
            output.zza(3, this.zzbJB);
        }
        // Output follows field numbers 2 to 6, so zzbJD (field 5) is written before zzbJC (field
        // 6).
        if (!this.zzbeT.equals("")) {
            output.zzb(4, this.zzbeT);
        }
        if (this.zzbJD != 0) {
            output.zzP(5, this.zzbJD);
        }
        if (this.zzbJC) {
            output.zzd(6, this.zzbJC);
        }
        super.writeTo(output);
    }

    public zzzb zzHI() {
        this.zzbJA = null;
        this.zzbJB = null;
        this.zzbeT = "";
        this.zzbJC = false;
        this.zzbJD = 0;
        this.zzbUj = null;
        this.zzbUt = -1;
        return this;
    }

    public zzzb zzT(zzabe input) throws IOException {
        while (true) {
            // Each tag is the field number shifted left 3 plus the wire type. 18, 26 and 34 are
            // fields 2–4 with wire type 2, and 40 and 48 are fields 5 and 6 with wire type 0. Tag
            // 0 ends parsing.
            int tag = input.zzJg();
            switch (tag) {
                case 0:
                    break;
                case 18:
                    // A nested message that appears twice is read into the same object.
                    if (this.zzbJA == null) {
                        this.zzbJA = new zzzq();
                    }
                    input.zza(this.zzbJA);
                    continue;
                case 26:
                    if (this.zzbJB == null) {
                        this.zzbJB = new zzzj();
                    }
                    input.zza(this.zzbJB);
                    continue;
                case 34:
                    this.zzbeT = input.readString();
                    continue;
                case 40:
                    // Only values 0 to 3 are accepted; others are skipped.
                    int value = input.zzJj();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.zzbJD = value;
                            continue;
                        default:
                            continue;
                    }
                case 48:
                    this.zzbJC = input.zzJl();
                    continue;
                default:
                    // Other tags go to the inherited zza, and a false return stops parsing.
                    if (!zza(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
