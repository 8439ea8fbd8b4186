/*
 * Converts DocumentSection to and from a Parcel: zza writes text content, a RegisterSectionInfo,
 * the global-search section type and blob bytes under ids 1, 3, 4 and 5 with the version under
 * 1000, and createFromParcel reads them back by id.
 */
package com.google.android.gms.appdatasearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class DocumentSectionCreator implements Parcelable.Creator<DocumentSection> {
    public static final int CONTENT_DESCRIPTION = 0;

    static void zza(DocumentSection target, Parcel parcel, int flags) {
        int headerPosition = zzb.zzaY(parcel);
        zzb.zza(parcel, 1, target.content, false);
        zzb.zzc(parcel, 1000, target.mVersionCode);
        // Id 2 is unused on both sides; a value written under it would only reach the reader's
        // default branch.
        zzb.zza(parcel, 3, target.zzOt, flags, false);
        zzb.zzc(parcel, 4, target.globalSearchSectionType);
        zzb.zza(parcel, 5, target.blobContent, false);
        zzb.zzJ(parcel, headerPosition);
    }

    @Override
    public DocumentSection createFromParcel(Parcel parcel) {
        int versionCode = CONTENT_DESCRIPTION;
        int end = zza.zzaX(parcel);
        String content = null;
        RegisterSectionInfo registerSectionInfo = null;
        // The section type defaults to -1, not 0, when field 4 is absent, so a 0 read from the
        // parcel and a missing value stay distinguishable.
        int globalSearchSectionType = -1;
        byte[] blobContent = null;
        while (parcel.dataPosition() < end) {
            int header = zza.zzaW(parcel);
            // Cases follow the ids written by zza; anything else, including id 2, goes to the
            // default branch.
            switch (zza.zzda(header)) {
                case 1:
                    content = zza.zzp(parcel, header);
                    break;
                case 3:
                    registerSectionInfo = zza.zza(parcel, header, RegisterSectionInfo.CREATOR);
                    break;
                case 4:
                    globalSearchSectionType = zza.zzg(parcel, header);
                    break;
                case 5:
                    blobContent = zza.zzs(parcel, header);
                    break;
                case 1000:
                    versionCode = zza.zzg(parcel, header);
                    break;
                default:
                    zza.zzb(parcel, header);
                    break;
            }
        }
        // Stopping beyond end, for example at 88 with end 80, throws rather than returning a
        // section.
        if (parcel.dataPosition() == end) {
            return new DocumentSection(versionCode, content, registerSectionInfo, globalSearchSectionType, blobContent);
        }
        throw new zza.zza_2(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    @Override
    public DocumentSection[] newArray(int size) {
        return new DocumentSection[size];
    }
}
