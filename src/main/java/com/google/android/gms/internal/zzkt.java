/*
 * Carries eleven optional values (four Boolean, two Integer, five String) between a tagged binary
 * stream and plain fields. The constructor clears every field through zzjq. computeSerializedSize
 * and writeTo then visit the same field numbers, 1 to 11, in the same order and skip null fields.
 * zzl reads tags until a zero tag or an unhandled tag, filling each field as its tag appears. zzjp
 * hands out one shared empty array, which zzkw uses as the starting value of its repeated zzkt
 * field.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class zzkt extends zzabn
{
    /**
     * Zero-length array shared by every caller of zzjp; being volatile, a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile zzkt[] zzWG;
    /**
     * Fields are boxed so that null can mean "not set": a null field adds nothing to the size and
     * is not written.
     */
    public Boolean zzWQ;
    public Boolean zzWL;
    public Boolean zzWO;
    public Boolean zzWM;
    public String zzWP;
    public String zzWK;
    public String pageId;
    public String zzWJ;
    public String zzWI;
    public Integer zzWN;
    public Integer zzWH;

    public zzkt()
    {
        this.zzjq();
    }

    /**
     * Creates the shared empty array lazily with double-checked locking on zzabl.zzbUs. The
     * unlocked test keeps later calls from taking the lock, and the second test inside the lock
     * stops two threads that both saw null from each building an array.
     */
    public static zzkt[] zzjp()
    {
        label22:
        {
            if (zzWG == null)
            {
                Object traker = zzabl.zzbUs;
                synchronized (traker)
                {
                    // Another thread built the array while this one waited for the lock, so leave
                    // the block and return that array.
                    if (zzWG != null)
                    {
                        break label22;
                    }

                    zzWG = new zzkt[0];
                }
            }
        }

        return zzWG;
    }

    /**
     * Must agree with writeTo field by field. Both count the superclass part and add a field only
     * when it is non-null, with the same field number and matching encoder kind (zzR with zzP for
     * ints, zzm with zzb for strings, zze with zzd for booleans). A field added to one method but
     * not the other makes the computed size differ from the bytes written.
     */
    @Override
    protected int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        if (this.zzWH != null)
        {
            size += zzabf.zzR(1, zzWH.intValue());
        }

        if (this.zzWI != null)
        {
            size += zzabf.zzm(2, zzWI);
        }

        if (this.zzWJ != null)
        {
            size += zzabf.zzm(3, zzWJ);
        }

        if (this.zzWK != null)
        {
            size += zzabf.zzm(4, zzWK);
        }

        if (this.zzWL != null)
        {
            size += zzabf.zze(5, zzWL.booleanValue());
        }

        if (this.zzWM != null)
        {
            size += zzabf.zze(6, zzWM.booleanValue());
        }

        if (this.zzWN != null)
        {
            size += zzabf.zzR(7, zzWN.intValue());
        }

        if (this.pageId != null)
        {
            size += zzabf.zzm(8, pageId);
        }

        if (this.zzWO != null)
        {
            size += zzabf.zze(9, zzWO.booleanValue());
        }

        if (this.zzWP != null)
        {
            size += zzabf.zzm(10, zzWP);
        }

        if (this.zzWQ != null)
        {
            size += zzabf.zze(11, zzWQ.booleanValue());
        }

        return size;
    }

    @Override
    public zzabn mergeFrom(zzabe in) throws IOException
    {
        return this.zzl(in);
    }

    /**
     * Writes set fields in ascending field number and the superclass part last;
     * computeSerializedSize adds the superclass size first, which gives the same total.
     */
    @Override
    public void writeTo(zzabf out) throws IOException
    {
        if (this.zzWH != null)
        {
            out.zzP(1, zzWH.intValue());
        }

        if (this.zzWI != null)
        {
            out.zzb(2, zzWI);
        }

        if (this.zzWJ != null)
        {
            out.zzb(3, zzWJ);
        }

        if (this.zzWK != null)
        {
            out.zzb(4, zzWK);
        }

        if (this.zzWL != null)
        {
            out.zzd(5, zzWL.booleanValue());
        }

        if (this.zzWM != null)
        {
            out.zzd(6, zzWM.booleanValue());
        }

        if (this.zzWN != null)
        {
            out.zzP(7, zzWN.intValue());
        }

        if (this.pageId != null)
        {
            out.zzb(8, pageId);
        }

        if (this.zzWO != null)
        {
            out.zzd(9, zzWO.booleanValue());
        }

        if (this.zzWP != null)
        {
            out.zzb(10, zzWP);
        }

        if (this.zzWQ != null)
        {
            out.zzd(11, zzWQ.booleanValue());
        }

        super.writeTo(out);
    }

    /**
     * Returns this so the reset can be chained; the constructor calls it so a new object starts
     * with every field unset.
     */
    public zzkt zzjq()
    {
        this.zzWH = null;
        this.zzWI = null;
        this.zzWJ = null;
        this.zzWK = null;
        this.zzWL = null;
        this.zzWM = null;
        this.zzWN = null;
        this.pageId = null;
        this.zzWO = null;
        this.zzWP = null;
        this.zzWQ = null;
        this.zzbUt = -1;
        return this;
    }

    /**
     * Each tag is the field number times eight plus a wire type. For example, 8 is field 1 as a
     * varint, 18 is field 2 length-delimited, and 88 is field 11 as a varint, matching the numbers
     * writeTo uses. A field seen twice keeps the last value read, and fields absent from the
     * stream keep what they held before the call.
     */
    public zzkt zzl(zzabe in) throws IOException
    {
        while (true)
        {
            int tag = in.zzJg();
            switch (tag)
            {
                case 0:
                {
                    return this;
                }

                // Field 1 keeps only 1, 2 or 3. Any other number, 0 included, is read and dropped,
                // leaving zzWH as it was.
                case 8:
                {
                    tag = in.zzJj();
                    switch (tag)
                    {
                        case 1:
                        case 2:
                        case 3:
                        {
                            this.zzWH = Integer.valueOf(tag);
                            continue;
                        }
                    }

                    // The continue statements here and in each case restart the outer while loop,
                    // so the next tag is read.
                    continue;
                }

                case 18:
                {
                    this.zzWI = in.readString();
                    continue;
                }

                case 26:
                {
                    this.zzWJ = in.readString();
                    continue;
                }

                case 34:
                {
                    this.zzWK = in.readString();
                    continue;
                }

                case 40:
                {
                    this.zzWL = Boolean.valueOf(in.zzJl());
                    continue;
                }

                case 48:
                {
                    this.zzWM = Boolean.valueOf(in.zzJl());
                    continue;
                }

                // Unlike field 1, field 7 stores whatever number is read, with no range check.
                case 56:
                {
                    this.zzWN = Integer.valueOf(in.zzJj());
                    continue;
                }

                case 66:
                {
                    this.pageId = in.readString();
                    continue;
                }

                case 72:
                {
                    this.zzWO = Boolean.valueOf(in.zzJl());
                    continue;
                }

                case 82:
                {
                    this.zzWP = in.readString();
                    continue;
                }

                case 88:
                {
                    this.zzWQ = Boolean.valueOf(in.zzJl());
                    continue;
                }

                // For tags no case handles, the result of zzabq.zzb decides: true keeps reading,
                // false stops and returns this with the fields read so far.
                default:
                {
                    if (zzabq.zzb(in, tag))
                    {
                        continue;
                    }

                    return this;
                }
            }
        }
    }
}
