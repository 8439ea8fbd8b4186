/*
 * Writes and reads AddLocalCapabilityResponse in a Parcel with the safeparcel helpers. zza writes
 * the version code as field 1 and the status code as field 2 between a header opened by zzaY and
 * closed by zzJ; zzlL reads them back in any order. createFromParcel and newArray just delegate to
 * zzlL and zzpY.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class zzc implements Parcelable.Creator {
    static void zza(AddLocalCapabilityResponse addLocalCapabilityResponse, Parcel parcel, int flags) {
        int start = com.google.android.gms.common.internal.safeparcel.zzb.zzaY(parcel);
        com.google.android.gms.common.internal.safeparcel.zzb.zzc(parcel, 1, addLocalCapabilityResponse.versionCode);
        com.google.android.gms.common.internal.safeparcel.zzb.zzc(parcel, 2, addLocalCapabilityResponse.statusCode);
        com.google.android.gms.common.internal.safeparcel.zzb.zzJ(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return zzlL(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return zzpY(i);
    }

    public AddLocalCapabilityResponse zzlL(Parcel parcel) {
        // Fields absent from the parcel keep the default 0.
        int statusCode = 0;
        int end = com.google.android.gms.common.internal.safeparcel.zza.zzaX(parcel);
        int versionCode = 0;
        // Field 1 is the version code, field 2 the status code; others are skipped.
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.zza.zzaW(parcel);
            switch (com.google.android.gms.common.internal.safeparcel.zza.zzda(header)) {
                case 1:
                    versionCode = com.google.android.gms.common.internal.safeparcel.zza.zzg(parcel, header);
                    break;
                case 2:
                    statusCode = com.google.android.gms.common.internal.safeparcel.zza.zzg(parcel, header);
                    break;
                default:
                    // Unknown field numbers are skipped, so a parcel carrying extra fields still
                    // reads.
                    com.google.android.gms.common.internal.safeparcel.zza.zzb(parcel, header);
                    break;
            }
        }
        // Reading must stop exactly at end; ending anywhere else throws instead of returning a
        // response.
        if (parcel.dataPosition() == end) {
            return new AddLocalCapabilityResponse(versionCode, statusCode);
        }
        throw new com.google.android.gms.common.internal.safeparcel.zza.zza_2("Overread allowed size end=" + end, parcel);
    }

    public AddLocalCapabilityResponse[] zzpY(int i) {
        // Returns an array of length i in which every slot is null.
        return new AddLocalCapabilityResponse[i];
    }
}
