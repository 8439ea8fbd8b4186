/*
 * Writes and reads BundleResponse to and from a Parcel as numbered fields: the version as 1000,
 * the status as 1 and the bundle as 2. zzjT reads field headers until the recorded end offset,
 * keeps the last value seen for each known number and skips unknown ones. It then builds the
 * object through the package-private constructor.
 */
package com.google.android.gms.search.administration;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public class zza
    implements android.os.Parcelable.Creator
{

    public zza()
    {
    }

    static void zza(BundleResponse bundleresponse, Parcel parcel, int i)
    {
        // Every field is written between this zzaY call and the zzJ call that receives its result,
        // so new fields belong inside that span.
        int j = com.google.android.gms.common.internal.safeparcel.zzb.zzaY(parcel);
        com.google.android.gms.common.internal.safeparcel.zzb.zzc(parcel, 1000, bundleresponse.mVersionCode);
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 1, bundleresponse.status, i, false);
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 2, bundleresponse.zzbxY, false);
        com.google.android.gms.common.internal.safeparcel.zzb.zzJ(parcel, j);
    }

    public Object createFromParcel(Parcel parcel)
    {
        return zzjT(parcel);
    }

    public Object[] newArray(int i)
    {
        return zznG(i);
    }

    public BundleResponse zzjT(Parcel parcel)
    {
        Status status = null;
        Bundle bundle = null;
        int i = 0;
        // j is the end offset of this object's data, since fields are read only while the position
        // is below it.
        int j = com.google.android.gms.common.internal.safeparcel.zza.zzaX(parcel);
        do
        {
            if (parcel.dataPosition() < j)
            {
                int k = com.google.android.gms.common.internal.safeparcel.zza.zzaW(parcel);
                switch (com.google.android.gms.common.internal.safeparcel.zza.zzda(k))
                {

                case 1:
                    status = com.google.android.gms.common.internal.safeparcel.zza.zza(parcel, k, Status.CREATOR);
                    break;

                case 2:
                    bundle = com.google.android.gms.common.internal.safeparcel.zza.zzr(parcel, k);
                    break;

                case 1000: 
                    i = com.google.android.gms.common.internal.safeparcel.zza.zzg(parcel, k);
                    break;

                default:
                    com.google.android.gms.common.internal.safeparcel.zza.zzb(parcel, k);
                    break;
                }
            } else
            if (parcel.dataPosition() != j)
            {
                throw new com.google.android.gms.common.internal.safeparcel.zza.zza_2("Overread allowed size end=" + j, parcel);
            } else
            {
                // Fields absent from the parcel keep their defaults: null status, null bundle and
                // version 0.
                return new BundleResponse(i, status, bundle);
            }
        } while (true);
    }

    public BundleResponse[] zznG(int i)
    {
        return new BundleResponse[i];
    }
}
