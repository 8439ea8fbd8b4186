/*
 * Writes and reads GetStorageStatsCall.Request, whose only field is the version under number 1000.
 * zzjV skips any other field number and checks that reading ended exactly at the object's end
 * offset.
 */
package com.google.android.gms.search.administration;

import android.os.Parcel;

import com.google.android.gms.search.administration.GetStorageStatsCall.Request;

public class zzc
    implements android.os.Parcelable.Creator
{

    public zzc()
    {
    }

    static void zza(Request request, Parcel parcel, int i)
    {
        int j = com.google.android.gms.common.internal.safeparcel.zzb.zzaY(parcel);
        com.google.android.gms.common.internal.safeparcel.zzb.zzc(parcel, 1000, request.mVersionCode);
        com.google.android.gms.common.internal.safeparcel.zzb.zzJ(parcel, j);
    }

    public Object createFromParcel(Parcel parcel)
    {
        return zzjV(parcel);
    }

    public Object[] newArray(int i)
    {
        return zznI(i);
    }

    public Request zzjV(Parcel parcel)
    {
        int i = 0;
        int j = com.google.android.gms.common.internal.safeparcel.zza.zzaX(parcel);
        // An empty object body skips the loop and yields a Request with version 0.
        while (parcel.dataPosition() < j) 
        {
            int k = com.google.android.gms.common.internal.safeparcel.zza.zzaW(parcel);
            switch (com.google.android.gms.common.internal.safeparcel.zza.zzda(k))
            {
            // Unknown numbers are skipped, so a parcel carrying fields that this Request does not
            // know still reads.
            default:
                com.google.android.gms.common.internal.safeparcel.zza.zzb(parcel, k);
                break;

            case 1000: 
                i = com.google.android.gms.common.internal.safeparcel.zza.zzg(parcel, k);
                break;
            }
        }
        // Ending past the end offset throws instead of returning.
        if (parcel.dataPosition() != j)
            throw new com.google.android.gms.common.internal.safeparcel.zza.zza_2("Overread allowed size end=" + j, parcel);
        else
            return new Request(i);
    }

    /**
     * Array factory required by Parcelable.Creator, and every slot starts null.
     */
    public Request[] zznI(int i)
    {
        return new Request[i];
    }
}
