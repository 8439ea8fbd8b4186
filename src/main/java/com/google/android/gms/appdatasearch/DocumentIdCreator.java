/*
 * Converts DocumentId to and from a Parcel: zza writes the package name and two more strings under
 * ids 1 to 3 and the version under 1000, and createFromParcel reads them back by id into the
 * four-argument constructor.
 */
package com.google.android.gms.appdatasearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class DocumentIdCreator implements Parcelable.Creator<DocumentId> {
    public static final int CONTENT_DESCRIPTION = 0;

    static void zza(DocumentId target, Parcel parcel, int flags) {
        int headerPosition = zzb.zzaY(parcel);
        // Ids written here must match the cases in createFromParcel; a string written under any
        // other id reaches the reader's default branch and its field stays null.
        zzb.zza(parcel, 1, target.mPackageName, false);
        zzb.zzc(parcel, 1000, target.mVersionCode);
        zzb.zza(parcel, 2, target.zzOn, false);
        zzb.zza(parcel, 3, target.zzOo, false);
        zzb.zzJ(parcel, headerPosition);
    }

    @Override
    public DocumentId createFromParcel(Parcel parcel) {
        // A missing version field leaves versionCode at 0, and missing strings stay null.
        int versionCode = CONTENT_DESCRIPTION;
        int end = zza.zzaX(parcel);
        String thirdValue = null;
        String secondValue = null;
        String packageName = null;
        while (parcel.dataPosition() < end) {
            int header = zza.zzaW(parcel);
            switch (zza.zzda(header)) {
                case 1:
                    packageName = zza.zzp(parcel, header);
                    break;
                case 2:
                    secondValue = zza.zzp(parcel, header);
                    break;
                case 3:
                    thirdValue = zza.zzp(parcel, header);
                    break;
                case 1000:
                    versionCode = zza.zzg(parcel, header);
                    break;
                default:
                    zza.zzb(parcel, header);
                    break;
            }
        }
        // Only a read that stops exactly at end builds the object; any overrun raises the
        // exception below.
        if (parcel.dataPosition() == end) {
            return new DocumentId(versionCode, packageName, secondValue, thirdValue);
        }
        throw new zza.zza_2(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    @Override
    public DocumentId[] newArray(int size) {
        return new DocumentId[size];
    }
}
