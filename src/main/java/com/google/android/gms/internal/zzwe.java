/*
 * Bundles the outcome of loading a resource as a Result: a Status, an int code for where the data
 * came from, and optionally a zza payload and a zzwq. The two-argument constructor leaves the
 * payload and the zzwq null, so callers of zzGC and zzGD must expect null.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class zzwe
        implements Result
{
    private final zzwq zzbGT;
    private final zza zzbGS;
    private final int zzaXN;
    private final Status zzQz;

    public zzwe(Status status_, int source_)
    {
        this(status_, source_, null, null);
    }

    public zzwe(Status status_, int source_, zza payload_, zzwq details_)
    {
        this.zzQz = status_;
        this.zzaXN = source_;
        this.zzbGS = payload_;
        this.zzbGT = details_;
    }

    public zzwq zzGD()
    {
        return this.zzbGT;
    }

    public zza zzGC()
    {
        return this.zzbGS;
    }

    public int getSource()
    {
        return this.zzaXN;
    }

    /**
     * Maps source 0, 1 and 2 to readable labels. Any other value, such as 3 or -1, throws
     * IllegalStateException, so call this only with one of those three codes.
     */
    public String zzGE()
    {
        String temp;
        if (this.zzaXN == 0) {
            temp = "Network";
        } else if (this.zzaXN == 1) {
            temp = "Saved file on disk";
        } else if (this.zzaXN == 2) {
            temp = "Default resource";
        } else {
            throw new IllegalStateException("Resource source is unknown.");
        }
        return temp;
    }

    @Override
    public Status getStatus()
    {
        return this.zzQz;
    }

    /**
     * Payload of loaded data: a zzvv, its raw bytes, a zzwn and a long value, all fixed at
     * construction.
     */
    public static class zza
    {
        private final zzvv zzbGW;
        private final byte[] zzbGU;
        private final zzwn zzbGe;
        private final long zzbGV;

        /**
         * Wraps only a zzwn, leaving the container and bytes null and the long at 0.
         */
        public zza(zzwn resource_)
        {
            this(null, null, resource_, 0L);
        }

        public zza(zzvv container_, byte[] data_, zzwn resource_, long timestamp_)
        {
            this.zzbGW = container_;
            this.zzbGU = data_;
            this.zzbGe = resource_;
            this.zzbGV = timestamp_;
        }

        public zzvv zzGG()
        {
            return this.zzbGW;
        }

        /**
         * Returns the stored array itself, not a copy, so changes made by a caller show through
         * here.
         */
        public byte[] zzGF()
        {
            return this.zzbGU;
        }

        public zzwn zzGH()
        {
            return this.zzbGe;
        }

        public long zzGI()
        {
            return this.zzbGV;
        }
    }
}
