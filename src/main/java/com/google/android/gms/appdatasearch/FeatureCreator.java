/*
 * Converts Feature to and from a Parcel: zza writes the id under 1, the parameter Bundle under 2
 * and the version under 1000, and createFromParcel reads them back by id.
 */
package com.google.android.gms.appdatasearch;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class FeatureCreator implements Parcelable.Creator<Feature> {
    public static final int CONTENT_DESCRIPTION = 0;

    static void zza(Feature target, Parcel parcel, int flags) {
        int headerPosition = zzb.zzaY(parcel);
        zzb.zzc(parcel, 1, target.id);
        zzb.zzc(parcel, 1000, target.mVersionCode);
        zzb.zza(parcel, 2, target.zzOu, false);
        zzb.zzJ(parcel, headerPosition);
    }

    @Override
    public Feature createFromParcel(Parcel parcel) {
        // Missing fields leave id and version at 0 and the Bundle null, in which case getParameter
        // has no Bundle to read.
        int versionCode = CONTENT_DESCRIPTION;
        int end = zza.zzaX(parcel);
        Bundle bundle = null;
        int id = 0;
        while (parcel.dataPosition() < end) {
            int header = zza.zzaW(parcel);
            // Ids outside 1, 2 and 1000 go to zzb in the default branch.
            switch (zza.zzda(header)) {
                case 1:
                    id = zza.zzg(parcel, header);
                    break;
                case 2:
                    bundle = zza.zzr(parcel, header);
                    break;
                case 1000:
                    versionCode = zza.zzg(parcel, header);
                    break;
                default:
                    zza.zzb(parcel, header);
                    break;
            }
        }
        // Only a read ending exactly at end yields a Feature; overrunning it throws with the end
        // value in the message.
        if (parcel.dataPosition() == end) {
            return new Feature(versionCode, id, bundle);
        }
        throw new zza.zza_2(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    @Override
    public Feature[] newArray(int size) {
        return new Feature[size];
    }
}
