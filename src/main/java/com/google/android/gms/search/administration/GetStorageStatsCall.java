/*
 * These nested types are the parcelable messages of a storage statistics call. An empty Request
 * carries only a version, and a Response carries a Status, an array of PackageStats entries and
 * three long totals. Each writeToParcel hands off to its creator in zzb, zzc or zzd, which holds
 * the field numbering and reads the same layout back. The public no-argument constructors fix the
 * version at 1, while the package-private full constructors take whatever version the parcel
 * carried.
 */
package com.google.android.gms.search.administration;

import android.os.Parcel;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class GetStorageStatsCall
{

    public static class PackageStats
        implements SafeParcelable
    {

        public static final zzb CREATOR = new zzb();
        // disk usage
        public long zzbxZ;
        public boolean blocked;
        public String packageName;
        // reclaimable size
        public long zzbya;
        final int mVersionCode;

        public PackageStats()
        {
            mVersionCode = 1;
        }

        /**
         * Argument l fills zzbxZ and l1 fills zzbya, matching fields 2 and 4 as zzb writes and
         * reads them.
         */
        PackageStats(int i, String s, long l, boolean flag, long l1)
        {
            mVersionCode = i;
            packageName = s;
            zzbxZ = l;
            blocked = flag;
            zzbya = l1;
        }

        public int describeContents()
        {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int i)
        {
            zzb.zza(this, parcel, i);
        }
    }

    public static class Response
        implements Result, SafeParcelable
    {

        public static final zzd CREATOR = new zzd();
        // disk usage of all services
        public long zzbye;
        // other reclaimable size
        public long zzbyc;
        /**
         * Per-package entries. This stays null unless it is set or read from field 2, and a parcel
         * that omits that field leaves it null.
         */
        public PackageStats zzbyb[];
        // search disk usage
        public long zzbyd;
        public Status status;
        final int mVersionCode;

        public Response()
        {
            mVersionCode = 1;
        }

        /**
         * The long arguments follow field numbers 3, 4 and 5: l becomes zzbyc, l1 becomes zzbyd
         * and l2 becomes zzbye, and zzd relies on this order when rebuilding.
         */
        Response(int i, Status status1, PackageStats apackagestats[], long l, long l1, long l2)
        {
            mVersionCode = i;
            status = status1;
            zzbyb = apackagestats;
            zzbyc = l;
            zzbyd = l1;
            zzbye = l2;
        }

        public int describeContents()
        {
            return 0;
        }

        public Status getStatus()
        {
            return status;
        }

        public void writeToParcel(Parcel parcel, int i)
        {
            zzd.zza(this, parcel, i);
        }
    }

    public static class Request
        implements SafeParcelable
    {

        public static final zzc CREATOR = new zzc();
        final int mVersionCode;

        public Request()
        {
            mVersionCode = 1;
        }

        Request(int i)
        {
            mVersionCode = i;
        }

        public int describeContents()
        {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int i)
        {
            zzc.zza(this, parcel, i);
        }
    }

}
