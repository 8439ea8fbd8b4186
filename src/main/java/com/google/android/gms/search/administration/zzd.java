/*
 * Writes and reads GetStorageStatsCall.Response as numbered parcel fields: version 1000, status 1,
 * the PackageStats array 2, then zzbyc, zzbyd and zzbye as 3, 4 and 5. The array is read back
 * through PackageStats.CREATOR, the zzb reader, so a change to the PackageStats layout affects
 * this parcel too. zzjW gathers values into locals and calls the package-private constructor once
 * it reaches the end offset exactly.
 */
package com.google.android.gms.search.administration;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.search.administration.GetStorageStatsCall.PackageStats;
import com.google.android.gms.search.administration.GetStorageStatsCall.Response;

public class zzd
    implements android.os.Parcelable.Creator
{

    public zzd()
    {
    }

    static void zza(Response response, Parcel parcel, int i)
    {
        int j = com.google.android.gms.common.internal.safeparcel.zzb.zzaY(parcel);
        com.google.android.gms.common.internal.safeparcel.zzb.zzc(parcel, 1000, response.mVersionCode);
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 1, response.status, i, false);
        // The flags i are passed on to the nested Status and PackageStats writes.
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 2, response.zzbyb, i, false);
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 3, response.zzbyc);
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 4, response.zzbyd);
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 5, response.zzbye);
        com.google.android.gms.common.internal.safeparcel.zzb.zzJ(parcel, j);
    }

    public Object createFromParcel(Parcel parcel)
    {
        return zzjW(parcel);
    }

    public Object[] newArray(int i)
    {
        return zznJ(i);
    }

    public Response zzjW(Parcel parcel)
    {
        Status status = null;
        PackageStats apackagestats[] = null;
        // Missing fields leave a null status, a null array, zero longs and version 0.
        long l = 0L;
        int i = com.google.android.gms.common.internal.safeparcel.zza.zzaX(parcel);
        int j = 0;
        long l1 = 0L;
        long l2 = 0L;
        while (parcel.dataPosition() < i) 
        {
            int k = com.google.android.gms.common.internal.safeparcel.zza.zzaW(parcel);
            switch (com.google.android.gms.common.internal.safeparcel.zza.zzda(k))
            {
            case 1000: 
                j = com.google.android.gms.common.internal.safeparcel.zza.zzg(parcel, k);
                break;

            case 1:
                status = com.google.android.gms.common.internal.safeparcel.zza.zza(parcel, k, Status.CREATOR);
                break;

            case 2:
                apackagestats = com.google.android.gms.common.internal.safeparcel.zza.zzb(parcel, k, PackageStats.CREATOR);
                break;

            case 3:
                // Local names do not follow field order: field 3 lands in l2, field 4 in l1 and
                // field 5 in l. The constructor takes them as l2, l1, l, so fields 3 = 10, 4 = 20
                // and 5 = 30 give zzbyc 10, zzbyd 20 and zzbye 30.
                l2 = com.google.android.gms.common.internal.safeparcel.zza.zzi(parcel, k);
                break;

            case 4:
                l1 = com.google.android.gms.common.internal.safeparcel.zza.zzi(parcel, k);
                break;

            case 5:
                l = com.google.android.gms.common.internal.safeparcel.zza.zzi(parcel, k);
                break;

            default:
                com.google.android.gms.common.internal.safeparcel.zza.zzb(parcel, k);
                break;
            }
        }
        // A read that ends past the end offset throws instead of returning a partial Response.
        if (parcel.dataPosition() != i)
            throw new com.google.android.gms.common.internal.safeparcel.zza.zza_2("Overread allowed size end=" + i, parcel);
        else
            return new Response(j, status, apackagestats, l2, l1, l);
    }

    public Response[] zznJ(int i)
    {
        return new Response[i];
    }
}
