/*
 * Protocol-buffer message holding a single string field, number 1. Size and output skip the field
 * when it holds its default empty string, parsing reads it from tag 10, and equality and hashing
 * combine the field with the inherited zza check and zzJy value.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class zzyz extends zzabg<zzyz> {
    public String zzbJx;

    public zzyz() {
        zzHF();
    }

    @Override
    protected int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        return !this.zzbJx.equals("") ? computeSerializedSize + zzabf.zzm(1, this.zzbJx) : computeSerializedSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof zzyz)) {
            return false;
        }
        zzyz textValue = (zzyz) obj;
        if (this.zzbJx == null) {
            if (textValue.zzbJx != null) {
                return false;
            }
        } else if (!this.zzbJx.equals(textValue.zzbJx)) {
            return false;
        }
        return !zza(textValue) ? false : true;
    }

    @Override
    public int hashCode() {
        // 527 is 17*31; with a null string the result is 527*31 = 16337 plus zzJy().
        return (((this.zzbJx == null ? 0 : this.zzbJx.hashCode()) + 527) * 31) + zzJy();
    }

    @Override
    public zzabn mergeFrom(zzabe input) throws IOException {
        return zzR(input);
    }

    @Override
    public void writeTo(zzabf output) throws IOException {
        if (!this.zzbJx.equals("")) {
            output.zzb(1, this.zzbJx);
        }
        super.writeTo(output);
    }

    /**
     * Restores defaults and clears the inherited zzbUj and zzbUt; the constructor calls this.
     */
    public zzyz zzHF() {
        this.zzbJx = "";
        this.zzbUj = null;
        this.zzbUt = -1;
        return this;
    }

    public zzyz zzR(zzabe input) throws IOException {
        while (true) {
            // Tag 0 ends the loop and returns this. Unrecognized tags go to the inherited
            // zza(input, tag), and the loop stops when it returns false. A repeated tag 10
            // overwrites the earlier string.
            int tag = input.zzJg();
            switch (tag) {
                case 0:
                    break;
                // Field 1, length-delimited string.
                case 10:
                    this.zzbJx = input.readString();
                    continue;
                default:
                    if (!zza(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
