/*
 * Carries nine optional values between a tagged binary stream and plain fields: five strings
 * (name, value, path and two others), two Booleans and two Integers. zzjs clears them and the
 * constructor relies on it. computeSerializedSize and writeTo emit only non-null fields, in field
 * order 1 to 9 with name first. zzm parses a stream back into the fields. zzjr supplies the shared
 * empty array that zzkw starts its repeated zzku field with.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class zzku extends zzabn
{
    /**
     * Shared zero-length array handed out by zzjr; volatile so a non-null read sees the finished
     * array.
     */
    private static volatile zzku[] zzWR;
    public Boolean zzWU;
    public Boolean zzWV;
    /**
     * zzWX holds field 9, which parsing fills only with 0 to 3; zzWW holds field 8, which is
     * stored unchecked.
     */
    public Integer zzWX;
    public Integer zzWW;
    public String zzWT;
    public String name;
    public String path;
    public String zzWS;
    public String value;

    public zzku()
    {
        this.zzjs();
    }

    /**
     * Double-checked locking on zzabl.zzbUs: the first test skips the lock once the array exists,
     * and the second stops two waiting threads from each creating one.
     */
    public static zzku[] zzjr()
    {
        label22:
        {
            if (zzWR == null)
            {
                Object traker = zzabl.zzbUs;
                synchronized (traker)
                {
                    // Built by another thread while this one waited, so return it as is.
                    if (zzWR != null)
                    {
                        break label22;
                    }

                    zzWR = new zzku[0];
                }
            }
        }

        return zzWR;
    }

    /**
     * Field numbers are name 1, value 2, zzWS 3, zzWT 4, path 5, the Booleans 6 and 7, and the
     * Integers 8 and 9. These must stay identical to writeTo, or the size will not match the
     * written bytes.
     */
    @Override
    protected int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        if (this.name != null)
        {
            size += zzabf.zzm(1, name);
        }

        if (this.value != null)
        {
            size += zzabf.zzm(2, value);
        }

        if (this.zzWS != null)
        {
            size += zzabf.zzm(3, zzWS);
        }

        if (this.zzWT != null)
        {
            size += zzabf.zzm(4, zzWT);
        }

        if (this.path != null)
        {
            size += zzabf.zzm(5, path);
        }

        if (this.zzWU != null)
        {
            size += zzabf.zze(6, zzWU.booleanValue());
        }

        if (this.zzWV != null)
        {
            size += zzabf.zze(7, zzWV.booleanValue());
        }

        if (this.zzWW != null)
        {
            size += zzabf.zzR(8, zzWW.intValue());
        }

        if (this.zzWX != null)
        {
            size += zzabf.zzR(9, zzWX.intValue());
        }

        return size;
    }

    @Override
    public zzabn mergeFrom(zzabe in) throws IOException
    {
        return this.zzm(in);
    }

    /**
     * Emits set fields in ascending field number, then the superclass part; a null field writes
     * nothing.
     */
    @Override
    public void writeTo(zzabf out) throws IOException
    {
        if (this.name != null)
        {
            out.zzb(1, name);
        }

        if (this.value != null)
        {
            out.zzb(2, value);
        }

        if (this.zzWS != null)
        {
            out.zzb(3, zzWS);
        }

        if (this.zzWT != null)
        {
            out.zzb(4, zzWT);
        }

        if (this.path != null)
        {
            out.zzb(5, path);
        }

        if (this.zzWU != null)
        {
            out.zzd(6, zzWU.booleanValue());
        }

        if (this.zzWV != null)
        {
            out.zzd(7, zzWV.booleanValue());
        }

        if (this.zzWW != null)
        {
            out.zzP(8, zzWW.intValue());
        }

        if (this.zzWX != null)
        {
            out.zzP(9, zzWX.intValue());
        }

        super.writeTo(out);
    }

    /**
     * Clears all nine fields and resets zzbUt, returning this for chaining.
     */
    public zzku zzjs()
    {
        this.name = null;
        this.value = null;
        this.zzWS = null;
        this.zzWT = null;
        this.path = null;
        this.zzWU = null;
        this.zzWV = null;
        this.zzWW = null;
        this.zzWX = null;
        this.zzbUt = -1;
        return this;
    }

    /**
     * Loops over tags, each the field number times eight plus a wire type: 10 is name (field 1,
     * length-delimited), 42 is path (field 5), and 64 is field 8 as a varint. A zero tag ends the
     * loop. Repeated tags overwrite earlier values, and fields not in the stream are left
     * unchanged.
     */
    public zzku zzm(zzabe in) throws IOException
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

                case 10:
                {
                    this.name = in.readString();
                    continue;
                }

                case 18:
                {
                    this.value = in.readString();
                    continue;
                }

                case 26:
                {
                    this.zzWS = in.readString();
                    continue;
                }

                case 34:
                {
                    this.zzWT = in.readString();
                    continue;
                }

                case 42:
                {
                    this.path = in.readString();
                    continue;
                }

                case 48:
                {
                    this.zzWU = Boolean.valueOf(in.zzJl());
                    continue;
                }

                case 56:
                {
                    this.zzWV = Boolean.valueOf(in.zzJl());
                    continue;
                }

                // Field 8 keeps any number read, with no range check.
                case 64:
                {
                    this.zzWW = Integer.valueOf(in.zzJj());
                    continue;
                }

                // Field 9 keeps only 0, 1, 2 or 3; any other value is read and dropped, leaving
                // zzWX unchanged.
                case 72:
                {
                    tag = in.zzJj();
                    switch (tag)
                    {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        {
                            this.zzWX = Integer.valueOf(tag);
                            continue;
                        }
                    }
                    continue;
                }

                // Tags with no case go to zzabq.zzb; a true result continues reading and a false
                // result returns this with what was read so far.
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
