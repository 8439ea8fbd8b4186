/*
 * Combines an optional Integer (field 1) with three repeated nested fields: zzku values under
 * field 2, zzkt values under field 3 and zza values under field 4. zzju starts each repeated field
 * as its class's shared empty array rather than null. zzo parses elements and appends them,
 * growing each array by copying into a new one. computeSerializedSize and writeTo emit every
 * non-null element as a nested value tagged with its field's number. zza, declared inside, is a
 * small three-field value with its own reset, size, write and parse methods.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class zzkw extends zzabn
{
    /**
     * Repeated field 4. After zzju it is the shared array from zza.zzjv, and parsing replaces it
     * with a new array rather than writing into it; the same holds for zzXa and zzXb.
     */
    public zza[] zzXc;
    /**
     * Field 1; parsing keeps only values 0 to 5.
     */
    public Integer zzWZ;
    public zzku[] zzXa;
    public zzkt[] zzXb;

    public zzkw()
    {
        this.zzju();
    }

    /**
     * Each non-null element of a repeated field adds its nested size under that field's number.
     * Null elements are skipped here and in writeTo alike, so an array [a, null, b] counts and
     * writes two elements.
     */
    @Override
    protected int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        if (this.zzWZ != null)
        {
            size += zzabf.zzR(1, zzWZ.intValue());
        }

        // The length test lets the shared empty arrays skip the loop; an empty array adds nothing.
        if (this.zzXa != null
                && this.zzXa.length > 0)
        {
            for (int i = 0; i < this.zzXa.length; ++i)
            {
                zzku attribute = this.zzXa[i];
                if (attribute != null)
                {
                    size += zzabf.zzc(2, attribute);
                }
            }
        }

        if (this.zzXb != null
                && this.zzXb.length > 0)
        {
            for (int i = 0; i < this.zzXb.length; ++i)
            {
                zzkt page = this.zzXb[i];
                if (page != null)
                {
                    size += zzabf.zzc(3, page);
                }
            }
        }

        if (this.zzXc != null
                && this.zzXc.length > 0)
        {
            for (int i = 0; i < this.zzXc.length; ++i)
            {
                zza entry = this.zzXc[i];
                if (entry != null)
                {
                    size += zzabf.zzc(4, entry);
                }
            }
        }

        return size;
    }

    @Override
    public zzabn mergeFrom(zzabe in) throws IOException
    {
        return this.zzo(in);
    }

    /**
     * Writes field 1, then every element of field 2, then field 3, then field 4, and the
     * superclass part last. The order and skipping must stay identical to computeSerializedSize.
     */
    @Override
    public void writeTo(zzabf out) throws IOException
    {
        if (this.zzWZ != null)
        {
            out.zzP(1, zzWZ.intValue());
        }

        if (this.zzXa != null
                && this.zzXa.length > 0)
        {
            for (int i = 0; i < this.zzXa.length; ++i)
            {
                zzku attribute = this.zzXa[i];
                if (attribute != null)
                {
                    out.zza(2, attribute);
                }
            }
        }

        if (this.zzXb != null
                && this.zzXb.length > 0)
        {
            for (int i = 0; i < this.zzXb.length; ++i)
            {
                zzkt page = this.zzXb[i];
                if (page != null)
                {
                    out.zza(3, page);
                }
            }
        }

        if (this.zzXc != null
                && this.zzXc.length > 0)
        {
            for (int i = 0; i < this.zzXc.length; ++i)
            {
                zza entry = this.zzXc[i];
                if (entry != null)
                {
                    out.zza(4, entry);
                }
            }
        }

        super.writeTo(out);
    }

    /**
     * Repeated fields get their class's shared empty arrays, so a fresh object has zero-length
     * arrays rather than null. The null checks elsewhere still cover arrays set to null from
     * outside.
     */
    public zzkw zzju()
    {
        this.zzWZ = null;
        this.zzXa = zzku.zzjr();
        this.zzXb = zzkt.zzjp();
        this.zzXc = zza.zzjv();
        this.zzbUt = -1;
        return this;
    }

    /**
     * Reads tags until a zero tag or until zzabq.zzb returns false. A repeated tag appends
     * elements to its array instead of replacing it, so merging two streams keeps the elements of
     * both.
     */
    public zzkw zzo(zzabe in) throws IOException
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

                // Field 1 accepts 0 to 5; any other number is read and dropped, and zzWZ is left
                // unchanged.
                case 8:
                {
                    tag = in.zzJj();
                    switch (tag)
                    {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        {
                            this.zzWZ = Integer.valueOf(tag);
                            continue;
                        }
                    }

                    continue;
                }

                // The value from zzabq.zzc is used as the number of new elements. Existing
                // elements are copied to the front and new ones follow. For example, with two
                // existing elements and a count of 3, the new array has 5 slots: slots 2 and 3 are
                // parsed in the loop and slot 4 after it.
                case 18:
                {
                    int length = zzabq.zzc(in, 18);
                    int oldLength = this.zzXa == null ? 0 : this.zzXa.length;
                    zzku[] newa = new zzku[length + oldLength];
                    if (oldLength != 0)
                    {
                        System.arraycopy(this.zzXa, 0, newa, 0, oldLength);
                    }

                    // After each element except the last, in.zzJg consumes the tag in front of the
                    // next element. The last element skips that call so the outer loop's zzJg
                    // reads whatever tag follows the run.
                    for (int i = oldLength; i < newa.length - 1; ++i)
                    {
                        newa[i] = new zzku();
                        in.zza(newa[i]);
                        in.zzJg();
                    }

                    newa[newa.length - 1] = new zzku();
                    in.zza(newa[newa.length - 1]);
                    this.zzXa = newa;
                    continue;
                }

                // Same append scheme as field 2, for zzkt elements of field 3.
                case 26:
                {
                    int length = zzabq.zzc(in, 26);
                    int oldLength = this.zzXb == null ? 0 : this.zzXb.length;
                    zzkt[] newa = new zzkt[length + oldLength];
                    if (oldLength != 0)
                    {
                        System.arraycopy(this.zzXb, 0, newa, 0, oldLength);
                    }

                    for (int i = oldLength; i < newa.length - 1; ++i)
                    {
                        newa[i] = new zzkt();
                        in.zza(newa[i]);
                        in.zzJg();
                    }

                    newa[newa.length - 1] = new zzkt();
                    in.zza(newa[newa.length - 1]);
                    this.zzXb = newa;
                    continue;
                }

                // Same append scheme for zza elements of field 4.
                case 34:
                {
                    int length = zzabq.zzc(in, 34);
                    int oldLength = this.zzXc == null ? 0 : this.zzXc.length;
                    zza[] newa = new zza[length + oldLength];
                    if (oldLength != 0)
                    {
                        System.arraycopy(this.zzXc, 0, newa, 0, oldLength);
                    }

                    for (int i = oldLength; i < newa.length - 1; ++i)
                    {
                        newa[i] = new zza();
                        in.zza(newa[i]);
                        in.zzJg();
                    }

                    newa[newa.length - 1] = new zza();
                    in.zza(newa[newa.length - 1]);
                    this.zzXc = newa;
                    continue;
                }

                // Tags with no case: continue if zzabq.zzb returns true, otherwise stop and return
                // this.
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

    /**
     * Nested value with zzWP as field 1 (string), zzWZ as field 2 (an Integer limited to 0 to 3
     * when parsed) and url as field 3 (string).
     */
    public static final class zza extends zzabn
    {
        /**
         * Shared zero-length array returned by zzjv and used by zzkw.zzju.
         */
        private static volatile zza[] zzXd;
        public String zzWP;
        public String url;
        public Integer zzWZ;

        public zza()
        {
            this.zzjw();
        }

        /**
         * Double-checked locking on zzabl.zzbUs, so at most one empty array is ever stored.
         */
        public static zza[] zzjv()
        {
            label22:
            {
                if (zzXd == null)
                {
                    Object traker = zzabl.zzbUs;
                    synchronized (traker)
                    {
                        // Another thread stored it while this one waited, so leave and return it.
                        if (zzXd != null)
                        {
                            break label22;
                        }

                        zzXd = new zza[0];
                    }
                }
            }

            return zzXd;
        }

        /**
         * Counts the superclass part plus each non-null field with the same numbers and encoder
         * kinds writeTo uses.
         */
        @Override
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (this.zzWP != null)
            {
                size += zzabf.zzm(1, zzWP);
            }

            if (this.zzWZ != null)
            {
                size += zzabf.zzR(2, zzWZ.intValue());
            }

            if (this.url != null)
            {
                size += zzabf.zzm(3, url);
            }

            return size;
        }

        @Override
        public zzabn mergeFrom(zzabe in) throws IOException
        {
            return this.zzp(in);
        }

        /**
         * Writes fields 1, 2 and 3 in order when non-null, then the superclass part.
         */
        @Override
        public void writeTo(zzabf out) throws IOException
        {
            if (this.zzWP != null)
            {
                out.zzb(1, zzWP);
            }

            if (this.zzWZ != null)
            {
                out.zzP(2, zzWZ.intValue());
            }

            if (this.url != null)
            {
                out.zzb(3, url);
            }

            super.writeTo(out);
        }

        /**
         * Clears the three fields and resets zzbUt, returning this for chaining.
         */
        public zza zzjw()
        {
            this.zzWP = null;
            this.zzWZ = null;
            this.url = null;
            this.zzbUt = -1;
            return this;
        }

        /**
         * Tag 10 is field 1 and tag 26 is field 3, both length-delimited; tag 16 is field 2 as a
         * varint. A zero tag ends parsing.
         */
        public zza zzp(zzabe in) throws IOException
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
                        this.zzWP = in.readString();
                        continue;
                    }

                    // Only 0 to 3 are kept; other values are read and dropped, leaving zzWZ
                    // unchanged.
                    case 16:
                    {
                        tag = in.zzJj();
                        switch (tag)
                        {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            {
                                this.zzWZ = Integer.valueOf(tag);
                                continue;
                            }
                        }

                        continue;
                    }

                    case 26:
                    {
                        this.url = in.readString();
                        continue;
                    }

                    // Unhandled tags continue only while zzabq.zzb returns true; otherwise parsing
                    // returns this.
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
}
