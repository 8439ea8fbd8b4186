/*
 * Reads and writes IdpTokenType as numbered safe-parcel fields: field 1 is the version code and
 * field 2 is the token type string. zza writes them in that order between zzaY and zzJ. zzU reads
 * them back in whatever order they appear.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class zzf implements Parcelable.Creator {
    static void zza(IdpTokenType idpTokenType, Parcel dest, int flags) {
        int start = com.google.android.gms.common.internal.safeparcel.zzb.zzaY(dest);
        com.google.android.gms.common.internal.safeparcel.zzb.zzc(dest, 1, idpTokenType.versionCode);
        com.google.android.gms.common.internal.safeparcel.zzb.zza(dest, 2, idpTokenType.zziV(), false);
        com.google.android.gms.common.internal.safeparcel.zzb.zzJ(dest, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return zzU(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return zzaQ(size);
    }

    public IdpTokenType zzU(Parcel parcel) {
        // zzaX gives the position where this object's data ends, and the loop reads fields until
        // it reaches that position.
        int end = com.google.android.gms.common.internal.safeparcel.zza.zzaX(parcel);
        int versionCode = 0;
        String tokenType = null;
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.zza.zzaW(parcel);
            switch (com.google.android.gms.common.internal.safeparcel.zza.zzda(header)) {
                case 1:
                    versionCode = com.google.android.gms.common.internal.safeparcel.zza.zzg(parcel, header);
                    continue;
                case 2:
                    tokenType = com.google.android.gms.common.internal.safeparcel.zza.zzp(parcel, header);
                    continue;
                default:
                    // Field numbers other than 1 and 2 are passed to zzb rather than rejected.
                    com.google.android.gms.common.internal.safeparcel.zza.zzb(parcel, header);
                    continue;
            }
        }
        // The loop exits at the first position not below end, so a mismatch here means the last
        // field read ran past end. That case throws zza_2 instead of returning a half-read object.
        if (parcel.dataPosition() != end) {
            throw new com.google.android.gms.common.internal.safeparcel.zza.zza_2("Overread allowed size end=" + end,
                    parcel);
        }
        // Fields absent from the parcel keep their starting values of 0 and null.
        return new IdpTokenType(versionCode, tokenType);
    }

    public IdpTokenType[] zzaQ(int size) {
        return new IdpTokenType[size];
    }
}
