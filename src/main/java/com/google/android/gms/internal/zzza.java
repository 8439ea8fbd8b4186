/*
 * Protocol-buffer message wrapping one optional embedded zzabc message as field 1. A null field is
 * left out of size and output, and is compared as null in equality and hashing. Parsing creates
 * the nested object the first time tag 10 appears and reads into that same object afterwards.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class zzza extends zzabg<zzza> {
    public zzabc zzbJy;

    public zzza() {
        zzHG();
    }

    @Override
    protected int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Only a non-null nested value adds to the size, through zzabf.zzc for field 1.
        return this.zzbJy != null ? computeSerializedSize + zzabf.zzc(1, this.zzbJy) : computeSerializedSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof zzza)) {
            return false;
        }
        zzza nestedValue = (zzza) obj;
        if (this.zzbJy == null) {
            if (nestedValue.zzbJy != null) {
                return false;
            }
        } else if (!this.zzbJy.equals(nestedValue.zzbJy)) {
            return false;
        }
        return !zza(nestedValue) ? false : true;
    }

    @Override
    public int hashCode() {
        // Same 17/31 scheme as the other messages: a null field gives 527*31 = 16337 before zzJy()
        // is added.
        return (((this.zzbJy == null ? 0 : this.zzbJy.hashCode()) + 527) * 31) + zzJy();
    }

    @Override
    public zzabn mergeFrom(zzabe input) throws IOException {
        return zzS(input);
    }

    @Override
    public void writeTo(zzabf output) throws IOException {
        if (this.zzbJy != null) {
            output.zza(1, this.zzbJy);
        }
        super.writeTo(output);
    }

    public zzza zzHG() {
        this.zzbJy = null;
        this.zzbUj = null;
        this.zzbUt = -1;
        return this;
    }

    public zzza zzS(zzabe input) throws IOException {
        while (true) {
            int tag = input.zzJg();
            switch (tag) {
                case 0:
                    break;
                // Field 1, embedded message.
                case 10:
                    // Reusing an existing instance means a second occurrence of field 1 is read
                    // into the same object instead of a new one.
                    if (this.zzbJy == null) {
                        this.zzbJy = new zzabc();
                    }
                    input.zza(this.zzbJy);
                    continue;
                default:
                    // Unknown tags go to the inherited zza, and a false return ends parsing.
                    if (!zza(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
