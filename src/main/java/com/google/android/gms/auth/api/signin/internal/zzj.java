/*
 * Parcels SignInConfiguration as seven numbered safe-parcel fields: 1 version code, 2 consumer
 * package name, 3 server client id, 4 EmailSignInConfig, 5 GoogleSignInConfig, 6
 * FacebookSignInConfig and 7 API key. zza reads the object's getters in that order and writes
 * between zzaY and zzJ. zzV collects fields in any order into locals, then calls the
 * package-private constructor. The writer and the reader must agree on every number.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.EmailSignInConfig;
import com.google.android.gms.auth.api.signin.FacebookSignInConfig;
import com.google.android.gms.auth.api.signin.GoogleSignInConfig;

public class zzj implements Parcelable.Creator {
    /**
     * Called from SignInConfiguration.writeToParcel. The flags are forwarded only to the three
     * nested config writes.
     */
    static void zza(SignInConfiguration signInConfiguration, Parcel dest, int flags) {
        int start = com.google.android.gms.common.internal.safeparcel.zzb.zzaY(dest);
        com.google.android.gms.common.internal.safeparcel.zzb.zzc(dest, 1, signInConfiguration.versionCode);
        com.google.android.gms.common.internal.safeparcel.zzb.zza(dest, 2, signInConfiguration.zziY(), false);
        com.google.android.gms.common.internal.safeparcel.zzb.zza(dest, 3, signInConfiguration.getServerClientId(), false);
        com.google.android.gms.common.internal.safeparcel.zzb.zza(dest, 4, signInConfiguration.zziZ(), flags, false);
        com.google.android.gms.common.internal.safeparcel.zzb.zza(dest, 5, signInConfiguration.zzja(), flags, false);
        com.google.android.gms.common.internal.safeparcel.zzb.zza(dest, 6, signInConfiguration.zzjb(), flags, false);
        com.google.android.gms.common.internal.safeparcel.zzb.zza(dest, 7, signInConfiguration.zzjc(), false);
        com.google.android.gms.common.internal.safeparcel.zzb.zzJ(dest, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return zzV(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return zzaR(size);
    }

    public SignInConfiguration zzV(Parcel parcel) {
        String apiKey = null;
        // zzaX gives the position where this object's data ends, and the loop stops once the read
        // position reaches it.
        int end = com.google.android.gms.common.internal.safeparcel.zza.zzaX(parcel);
        int versionCode = 0;
        FacebookSignInConfig facebookSignInConfig = null;
        GoogleSignInConfig googleSignInConfig = null;
        EmailSignInConfig emailSignInConfig = null;
        String serverClientId = null;
        String consumerPackageName = null;
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.zza.zzaW(parcel);
            // Dispatches on the field number inside the header, so parcel order does not matter. A
            // number that appears twice keeps its last value.
            switch (com.google.android.gms.common.internal.safeparcel.zza.zzda(header)) {
                case 1:
                    versionCode = com.google.android.gms.common.internal.safeparcel.zza.zzg(parcel, header);
                    continue;
                case 2:
                    consumerPackageName = com.google.android.gms.common.internal.safeparcel.zza.zzp(parcel, header);
                    continue;
                case 3:
                    serverClientId = com.google.android.gms.common.internal.safeparcel.zza.zzp(parcel, header);
                    continue;
                case 4:
                    // Each nested config is rebuilt with its own CREATOR, so its internal layout
                    // is handled by that type.
                    emailSignInConfig = com.google.android.gms.common.internal.safeparcel.zza.zza(parcel, header,
                            EmailSignInConfig.CREATOR);
                    continue;
                case 5:
                    googleSignInConfig = com.google.android.gms.common.internal.safeparcel.zza.zza(parcel, header,
                            GoogleSignInConfig.CREATOR);
                    continue;
                case 6:
                    facebookSignInConfig = com.google.android.gms.common.internal.safeparcel.zza.zza(parcel, header,
                            FacebookSignInConfig.CREATOR);
                    continue;
                case 7:
                    apiKey = com.google.android.gms.common.internal.safeparcel.zza.zzp(parcel, header);
                    continue;
                default:
                    // Any field number outside 1 to 7 is passed to zzb rather than rejected.
                    com.google.android.gms.common.internal.safeparcel.zza.zzb(parcel, header);
                    continue;
            }
        }
        // The loop stops at the first position not below end, so a mismatch means the last field
        // ran past end. That case throws zza_2 instead of returning partial data.
        if (parcel.dataPosition() != end) {
            throw new com.google.android.gms.common.internal.safeparcel.zza.zza_2("Overread allowed size end=" + end,
                    parcel);
        }
        // Missing fields arrive as null or 0; a parcel without field 1, for example, gives version
        // code 0. Only the package name is then checked, by zzv.zzcf in the constructor.
        return new SignInConfiguration(versionCode, consumerPackageName, serverClientId, emailSignInConfig,
                googleSignInConfig, facebookSignInConfig, apiKey);
    }

    public SignInConfiguration[] zzaR(int size) {
        return new SignInConfiguration[size];
    }
}
