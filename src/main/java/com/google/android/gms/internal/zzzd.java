/*
 * Holds a message that mixes a repeated integer field, two range-checked integers, two nested
 * messages, a string and a list of zzzc messages, and reads and writes it in the protocol buffer
 * wire format. The parse loop in zzW grows both array fields by copying old contents into a larger
 * array, so repeated occurrences append rather than replace. Nested messages merge into any
 * instance already present. writeTo emits only non-default fields, and computeSerializedSize
 * repeats the same tests to predict the byte count. zzHM, run by the constructor, points the
 * arrays at shared empty arrays and sets the string to empty.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class zzzd extends zzabg<zzzd> {
    /**
     * Field 7; after reset it holds the shared empty array from zzzc.zzHJ(), not null. Null
     * entries are skipped when writing and sizing.
     */
    public zzzc[] zzbJP;
    /**
     * Field 1; read both as one value per tag (tag 8) and packed (tag 10), and always written one
     * value per tag.
     */
    public int[] zzbJM;
    public int zzbJN;
    public int zzbJD;
    public zzzs zzbJO;
    public zzyz zzbJK;
    public String zzbJL;

    public zzzd() {
        zzHM();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof zzzd)) {
            return false;
        }

        zzzd other = (zzzd) obj;
        if (this.zzbJK == null) {
            if (other.zzbJK != null) {
                return false;
            }
        } else if (!this.zzbJK.equals(other.zzbJK)) {
            return false;
        }
        if (this.zzbJL == null) {
            if (other.zzbJL != null) {
                return false;
            }
        } else if (!this.zzbJL.equals(other.zzbJL)) {
            return false;
        }
        if (!zzabl.equals(this.zzbJM, other.zzbJM)) {
            return false;
        }
        if (this.zzbJD != other.zzbJD) {
            return false;
        }
        if (this.zzbJN != other.zzbJN) {
            return false;
        }
        if (this.zzbJO == null) {
            if (other.zzbJO != null) {
                return false;
            }
        } else if (!this.zzbJO.equals(other.zzbJO)) {
            return false;
        }
        if (!zzabl.equals(this.zzbJP, other.zzbJP)) {
            return false;
        }
        if (!zza(other)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int j;
        if (this.zzbJK == null) {
            j = 0;
        } else {
            j = this.zzbJK.hashCode();
        }
        // Mixes fields in the order equals checks them; 527 is 17*31.
        int k = (j + 527) * 31;
        k = (k + (this.zzbJL == null ? 0 : this.zzbJL.hashCode())) * 31 + zzabl.hashCode(this.zzbJM);
        k = k * 31 + this.zzbJD;
        k = k * 31 + this.zzbJN;
        k = k * 31 + (this.zzbJO == null ? 0 : this.zzbJO.hashCode());
        k = k * 31 + zzabl.hashCode(this.zzbJP);
        return k * 31 + zzJy();
    }

    @Override
    public zzabn mergeFrom(zzabe input) throws IOException {
        return zzW(input);
    }

    public zzzd zzW(zzabe input)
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
                case 8: {
                    // Keeps the stored values and appends after them. With two stored values and
                    // an added count of 3 the new array has 5 slots: slots 2 and 3 are each read
                    // and then the next tag is skipped, and slot 4 is read last with no tag after
                    // it.
                    int added = zzabq.zzc(input, 8);
                    int index;
                    if (this.zzbJM == null) {
                        index = 0;
                    } else {
                        index = this.zzbJM.length;
                    }
                    int[] values = new int[added + index];
                    if (this.zzbJM != null) {
                        System.arraycopy(this.zzbJM, 0, values, 0, this.zzbJM.length);
                    }
                    // Each further element is preceded by its own tag, which is skipped.
                    for (; index < values.length - 1; index++) {
                        values[index] = input.zzJj();
                        input.zzJg();
                    }
                    values[index] = input.zzJj();
                    this.zzbJM = values;
                    break;
                }
                case 10: {
                    // Packed encoding: count the values first, then rewind and read them.
                    int limit = input.zzqM(input.zzJo());
                    // Marks where the packed values start so zzqO can rewind there after counting;
                    // the limit returned by zzqM is passed back to zzqN once all values are read.
                    int position = input.getPosition();
                    int added = 0;
                    while (input.zzJt() > 0) {
                        input.zzJj();
                        added++;
                    }
                    input.zzqO(position);
                    int index;
                    if (this.zzbJM == null) {
                        index = 0;
                    } else {
                        index = this.zzbJM.length;
                    }
                    int[] values = new int[index + added];
                    if (this.zzbJM != null) {
                        System.arraycopy(this.zzbJM, 0, values, 0, this.zzbJM.length);
                    }
                    for (; index < values.length; index++) {
                        values[index] = input.zzJj();
                    }
                    this.zzbJM = values;
                    input.zzqN(limit);
                    break;
                }
                case 16: {
                    // Field 2 keeps only 0 to 3; any other number is consumed and ignored, leaving
                    // the earlier value.
                    int value = input.zzJj();
                    switch (value) {
                        default:
                            break;
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.zzbJD = value;
                    }
                    break;
                }
                case 24: {
                    // Field 3 keeps only 0 to 2, with the same ignore rule.
                    int value = input.zzJj();
                    switch (value) {
                        default:
                            break;
                        case 0:
                        case 1:
                        case 2:
                            this.zzbJN = value;
                    }
                    break;
                }
                // Fields 4 and 5 create their nested message only on first sight and otherwise
                // merge new data into it.
                case 34:
                    if (this.zzbJO == null) {
                        this.zzbJO = new zzzs();
                    }
                    input.zza(this.zzbJO);
                    break;
                case 42:
                    if (this.zzbJK == null) {
                        this.zzbJK = new zzyz();
                    }
                    input.zza(this.zzbJK);
                    break;
                case 50:
                    // A later field 6 replaces the string outright.
                    this.zzbJL = input.readString();
                    break;
                case 58: {
                    // Same append pattern as tag 8, but each new slot gets a fresh zzzc filled
                    // from the input before the following tag is skipped.
                    int added = zzabq.zzc(input, 58);
                    int index;
                    if (this.zzbJP == null) {
                        index = 0;
                    } else {
                        index = this.zzbJP.length;
                    }
                    zzzc[] entries = new zzzc[added + index];
                    if (this.zzbJP != null) {
                        System.arraycopy(this.zzbJP, 0, entries, 0, this.zzbJP.length);
                    }
                    for (; index < entries.length - 1; index++) {
                        entries[index] = new zzzc();
                        input.zza(entries[index]);
                        input.zzJg();
                    }
                    entries[index] = new zzzc();
                    input.zza(entries[index]);
                    this.zzbJP = entries;
                }
            }
        }
    }

    @Override
    public void writeTo(zzabf output)
            throws IOException {
        // Each value gets its own field-1 tag, so input read in packed form is written unpacked.
        if ((this.zzbJM != null) && (this.zzbJM.length > 0)) {
            for (int i = 0; i < this.zzbJM.length; i++) {
                output.zzP(1, this.zzbJM[i]);
            }
        }
        if (this.zzbJD != 0) {
            output.zzP(2, this.zzbJD);
        }
        if (this.zzbJN != 0) {
            output.zzP(3, this.zzbJN);
        }
        if (this.zzbJO != null) {
            output.zza(4, this.zzbJO);
        }
        if (this.zzbJK != null) {
            output.zza(5, this.zzbJK);
        }
        // The empty string is the default and is not written; this expects zzbJL to be non-null,
        // as zzHM leaves it.
        if (!this.zzbJL.equals("")) {
            output.zzb(6, this.zzbJL);
        }
        if ((this.zzbJP != null) && (this.zzbJP.length > 0)) {
            for (int j = 0; j < this.zzbJP.length; j++) {
                zzzc entry = this.zzbJP[j];
                // Null slots are skipped, so fewer entries may be written than the array holds.
                if (entry != null) {
                    output.zza(7, entry);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * Arrays are reset to shared empty arrays rather than null, so writeTo and the parse loop find
     * an array.
     */
    public zzzd zzHM() {
        this.zzbJK = null;
        this.zzbJL = "";
        this.zzbJM = zzabq.zzbUv;
        this.zzbJD = 0;
        this.zzbJN = 0;
        this.zzbJO = null;
        this.zzbJP = zzzc.zzHJ();
        this.zzbUj = null;
        this.zzbUt = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int i = 0;
        int j = super.computeSerializedSize();
        int k;
        if ((this.zzbJM != null) && (this.zzbJM.length > 0)) {
            k = 0;
            for (int n = 0; n < this.zzbJM.length; n++) {
                k += zzabf.zzqT(this.zzbJM[n]);
            }
            // k sums only the value sizes; one byte per element is added for each field-1 tag that
            // writeTo writes, so three values add k plus 3.
            j = j + k + this.zzbJM.length * 1;
        }
        if (this.zzbJD != 0) {
            j += zzabf.zzR(2, this.zzbJD);
        }
        if (this.zzbJN != 0) {
            j += zzabf.zzR(3, this.zzbJN);
        }
        if (this.zzbJO != null) {
            j += zzabf.zzc(4, this.zzbJO);
        }
        if (this.zzbJK != null) {
            j += zzabf.zzc(5, this.zzbJK);
        }
        if (!this.zzbJL.equals("")) {
            j += zzabf.zzm(6, this.zzbJL);
        }
        if ((this.zzbJP != null) && (this.zzbJP.length > 0)) {
            // Starts from i, which is 0; null entries are skipped as in writeTo.
            for (k = i; k < this.zzbJP.length; k++) {
                zzzc entry = this.zzbJP[k];
                if (entry != null) {
                    j += zzabf.zzc(7, entry);
                }
            }
        }
        return j;
    }
}
