/*
 * Converts EmailSignInConfig to and from a Parcel as numbered fields. The static writer emits the
 * version code, server widget URL, mode query name and terms-of-service URL under ids 1 to 4, and
 * createFromParcel reads them back by the same ids. The ids in both methods must stay in step,
 * because the reader picks where each value goes only by its id.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class EmailSignInConfigCreator implements Parcelable.Creator<EmailSignInConfig> {
    static void writeEmailSignInConfig(EmailSignInConfig target, Parcel dest, int flags) {
        int i = zzb.zzaY(dest);
        zzb.zzc(dest, 1, target.versionCode);
        zzb.zza(dest, 2, target.getServerWidgetUrl(), flags, false);
        zzb.zza(dest, 3, target.getModeQueryName(), false);
        zzb.zza(dest, 4, target.getTermsOfServiceUrl(), flags, false);
        zzb.zzJ(dest, i);
    }

    public EmailSignInConfig createFromParcel(Parcel parcel) {
        // A field missing from the parcel keeps its default here: null for both URIs and the
        // string, 0 for the version code.
        Uri uri = null;
        int end = zza.zzaX(parcel);
        int i = 0;
        String str = null;
        Uri uri2 = null;
        // Reads each field by its id until the end of the parcelled object.
        while (parcel.dataPosition() < end) {
            int header = zza.zzaW(parcel);
            switch (zza.zzda(header)) {
                case 1:
                    i = zza.zzg(parcel, header);
                    break;
                case 2:
                    uri2 = zza.zza(parcel, header, Uri.CREATOR);
                    break;
                case 3:
                    str = zza.zzp(parcel, header);
                    break;
                case 4:
                    uri = zza.zza(parcel, header, Uri.CREATOR);
                    break;
                default:
                    zza.zzb(parcel, header);
                    break;
            }
        }
        // Ending exactly at end means the whole object was consumed; any other position throws
        // instead of returning a partly read config.
        if (parcel.dataPosition() == end) {
            // The constructor takes the widget URL (id 2) before the terms URL (id 4), so uri2 and
            // uri must not be swapped.
            return new EmailSignInConfig(i, uri2, str, uri);
        }
        throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    }

    public EmailSignInConfig[] newArray(int size) {
        return new EmailSignInConfig[size];
    }
}
