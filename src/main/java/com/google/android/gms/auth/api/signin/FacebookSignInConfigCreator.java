/*
 * Converts FacebookSignInConfig to and from a Parcel as numbered fields. The static writer emits
 * the version code, the custom sign-in activity Intent and the scope list under ids 1 to 3, and
 * createFromParcel reads them back by the same ids. Keep the ids identical in both methods when
 * adding or moving a field.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

import java.util.ArrayList;

public class FacebookSignInConfigCreator implements Parcelable.Creator<FacebookSignInConfig> {
    static void writeFacebookSignInConfig(FacebookSignInConfig target, Parcel dest, int flags) {
        int i = zzb.zzaY(dest);
        zzb.zzc(dest, 1, target.versionCode);
        zzb.zza(dest, 2, target.getCustomFacebookSignInActivityIntent(), flags, false);
        zzb.zzc(dest, 3, target.getScopes(), false);
        zzb.zzJ(dest, i);
    }

    public FacebookSignInConfig createFromParcel(Parcel parcel) {
        // If the parcel lacks id 2 or id 3, the config is built with a null Intent or a null scope
        // list, and version 0 if id 1 is missing.
        Intent intent = null;
        int end = zza.zzaX(parcel);
        int i = 0;
        ArrayList<String> arrayList = null;
        // Reads each field by its id until the end of the parcelled object.
        while (parcel.dataPosition() < end) {
            int header = zza.zzaW(parcel);
            switch (zza.zzda(header)) {
                case 1:
                    i = zza.zzg(parcel, header);
                    break;
                case 2:
                    intent = zza.zza(parcel, header, Intent.CREATOR);
                    break;
                case 3:
                    arrayList = zza.zzE(parcel, header);
                    break;
                default:
                    zza.zzb(parcel, header);
                    break;
            }
        }
        // Any stop other than exactly at end raises the overread error instead of returning a
        // config.
        if (parcel.dataPosition() == end) {
            return new FacebookSignInConfig(i, intent, arrayList);
        }
        throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    }

    public FacebookSignInConfig[] newArray(int size) {
        return new FacebookSignInConfig[size];
    }
}
