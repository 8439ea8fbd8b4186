/*
 * Converts DocumentResults to and from a Parcel: zza writes the error message and the found-URI,
 * tag and section-content Bundles under ids 1 to 4 and the version under 1000, and
 * createFromParcel reads them back by id.
 */
package com.google.android.gms.appdatasearch;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class DocumentResultsCreator implements Parcelable.Creator<DocumentResults> {
    public static final int CONTENT_DESCRIPTION = 0;

    static void zza(DocumentResults target, Parcel parcel, int flags) {
        // Fields are written between this header position and the zzJ call that receives it; the
        // reader matches by id, so write order does not matter to it.
        int headerPosition = zzb.zzaY(parcel);
        zzb.zza(parcel, 1, target.mErrorMessage, false);
        zzb.zzc(parcel, 1000, target.mVersionCode);
        zzb.zza(parcel, 2, target.zzOp, false);
        zzb.zza(parcel, 3, target.zzOq, false);
        zzb.zza(parcel, 4, target.zzOr, false);
        zzb.zzJ(parcel, headerPosition);
    }

    @Override
    public DocumentResults createFromParcel(Parcel parcel) {
        int versionCode = CONTENT_DESCRIPTION;
        int end = zza.zzaX(parcel);
        // Any field absent from the parcel keeps a null or 0 default; getNumResults and isUriFound
        // need the found-URI Bundle to be non-null.
        Bundle sectionContents = null;
        Bundle tagUris = null;
        Bundle foundUris = null;
        String errorMessage = null;
        while (parcel.dataPosition() < end) {
            int header = zza.zzaW(parcel);
            // Unknown ids, say 7, go to zzb in the default branch rather than to any field.
            switch (zza.zzda(header)) {
                case 1:
                    errorMessage = zza.zzp(parcel, header);
                    break;
                case 2:
                    foundUris = zza.zzr(parcel, header);
                    break;
                case 3:
                    tagUris = zza.zzr(parcel, header);
                    break;
                case 4:
                    sectionContents = zza.zzr(parcel, header);
                    break;
                case 1000:
                    versionCode = zza.zzg(parcel, header);
                    break;
                default:
                    zza.zzb(parcel, header);
                    break;
            }
        }
        // A position past end means a field overran the size read at the start, and an exception
        // replaces the result.
        if (parcel.dataPosition() == end) {
            return new DocumentResults(versionCode, errorMessage, foundUris, tagUris, sectionContents);
        }
        throw new zza.zza_2(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    @Override
    public DocumentResults[] newArray(int size) {
        return new DocumentResults[size];
    }
}
