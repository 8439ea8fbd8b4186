/*
 * Writes and reads GetStorageStatsCall.PackageStats as numbered parcel fields: version 1000,
 * package name 1, zzbxZ 2, blocked 3 and zzbya 4. zzjU loops over field headers up to the end
 * offset and fills a local for each known number. It skips unknown numbers and throws if the
 * position ends anywhere other than that offset.
 */
package com.google.android.gms.search.administration;

import android.os.Parcel;

import com.google.android.gms.search.administration.GetStorageStatsCall.PackageStats;

public class zzb
    implements android.os.Parcelable.Creator
{

    public zzb()
    {
    }

    /**
     * The reader dispatches on field number, so write order is free, but each number used here
     * must match its case in zzjU.
     */
    static void zza(PackageStats packagestats, Parcel parcel, int i)
    {
        int j = com.google.android.gms.common.internal.safeparcel.zzb.zzaY(parcel);
        com.google.android.gms.common.internal.safeparcel.zzb.zzc(parcel, 1000, packagestats.mVersionCode);
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 1, packagestats.packageName, false);
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 2, packagestats.zzbxZ);
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 3, packagestats.blocked);
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 4, packagestats.zzbya);
        com.google.android.gms.common.internal.safeparcel.zzb.zzJ(parcel, j);
    }

    public Object createFromParcel(Parcel parcel)
    {
        return zzjU(parcel);
    }

    public Object[] newArray(int i)
    {
        return zznH(i);
    }

    public PackageStats zzjU(Parcel parcel)
    {
        // Locals start at the values a missing field yields: 0 for both longs, false, a null name
        // and version 0.
        long l = 0L;
        boolean flag = false;
        int i = com.google.android.gms.common.internal.safeparcel.zza.zzaX(parcel);
        int j = 0;
        String s = null;
        long l1 = 0L;
        while (parcel.dataPosition() < i) 
        {
            int k = com.google.android.gms.common.internal.safeparcel.zza.zzaW(parcel);
            switch (com.google.android.gms.common.internal.safeparcel.zza.zzda(k))
            {
            case 1000: 
                j = com.google.android.gms.common.internal.safeparcel.zza.zzg(parcel, k);
                break;

            case 1:
                s = com.google.android.gms.common.internal.safeparcel.zza.zzp(parcel, k);
                break;

            case 2:
                // Field 2 goes to l1, which the constructor puts in zzbxZ, and field 4 goes to l,
                // which ends in zzbya. For example, a parcel with field 2 = 500 and field 4 = 120
                // gives zzbxZ 500 and zzbya 120.
                l1 = com.google.android.gms.common.internal.safeparcel.zza.zzi(parcel, k);
                break;

            case 3:
                flag = com.google.android.gms.common.internal.safeparcel.zza.zzc(parcel, k);
                break;

            case 4:
                l = com.google.android.gms.common.internal.safeparcel.zza.zzi(parcel, k);
                break;

            default:
                com.google.android.gms.common.internal.safeparcel.zza.zzb(parcel, k);
                break;
            }
        }
        // Stopping anywhere but exactly at the end offset throws, so a field that overran the
        // object is never accepted.
        if (parcel.dataPosition() != i)
            throw new com.google.android.gms.common.internal.safeparcel.zza.zza_2("Overread allowed size end=" + i, parcel);
        else
            return new PackageStats(j, s, l1, flag, l);
    }

    public PackageStats[] zznH(int i)
    {
        return new PackageStats[i];
    }
}
