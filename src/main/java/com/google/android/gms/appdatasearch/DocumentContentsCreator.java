/*
 * Converts DocumentContents to and from a Parcel as numbered fields: zza writes sections, schema
 * type, global-search flag and account under ids 1 to 4 and the version under 1000, and
 * createFromParcel reads them back by id.
 */
package com.google.android.gms.appdatasearch;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class DocumentContentsCreator implements Parcelable.Creator<DocumentContents> {
    public static final int CONTENT_DESCRIPTION = 0;

    static void zza(DocumentContents target, Parcel parcel, int flags) {
        // The position taken here goes back to zzJ after the last field, so every field write
        // belongs between these two calls.
        int headerPosition = zzb.zzaY(parcel);
        zzb.zza(parcel, 1, target.zzOi, flags, false);
        zzb.zzc(parcel, 1000, target.mVersionCode);
        zzb.zza(parcel, 2, target.schemaOrgType, false);
        zzb.zza(parcel, 3, target.globalSearchEnabled);
        zzb.zza(parcel, 4, target.account, flags, false);
        zzb.zzJ(parcel, headerPosition);
    }

    @Override
    public DocumentContents createFromParcel(Parcel parcel) {
        // Fields missing from the parcel keep these defaults: null, false and version 0.
        boolean globalSearchEnabled = false;
        int end = zza.zzaX(parcel);
        Account account = null;
        String schemaOrgType = null;
        DocumentSection[] sections = null;
        int versionCode = CONTENT_DESCRIPTION;
        while (parcel.dataPosition() < end) {
            int header = zza.zzaW(parcel);
            // Switching on each header's id lets fields arrive in any order; an unknown id, such
            // as 5, goes to the default branch with its header.
            switch (zza.zzda(header)) {
                case 1:
                    sections = zza.zzb(parcel, header, DocumentSection.CREATOR);
                    break;
                case 2:
                    schemaOrgType = zza.zzp(parcel, header);
                    break;
                case 3:
                    globalSearchEnabled = zza.zzc(parcel, header);
                    break;
                case 4:
                    account = zza.zza(parcel, header, Account.CREATOR);
                    break;
                case 1000:
                    versionCode = zza.zzg(parcel, header);
                    break;
                default:
                    zza.zzb(parcel, header);
                    break;
            }
        }
        // Ending past end, say at 124 with end 120, throws instead of returning a partial object.
        if (parcel.dataPosition() == end) {
            return new DocumentContents(versionCode, sections, schemaOrgType, globalSearchEnabled, account);
        }
        throw new zza.zza_2(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    @Override
    public DocumentContents[] newArray(int size) {
        return new DocumentContents[size];
    }
}
