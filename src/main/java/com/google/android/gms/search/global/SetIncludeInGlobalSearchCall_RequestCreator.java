/*
 * Parcels SetIncludeInGlobalSearchCall.Request: zza writes the version code under id 1000, the
 * package name under id 1 and the enabled flag under id 2 inside an object header.
 * createFromParcel reads field records until the header's end, fills the local that matches each
 * known id and skips the rest, then requires that it stopped exactly at end before building the
 * request.
 */
package com.google.android.gms.search.global;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class SetIncludeInGlobalSearchCall_RequestCreator implements Parcelable.Creator<SetIncludeInGlobalSearchCall.Request> {
    public static final int CONTENT_DESCRIPTION = 0;

    public SetIncludeInGlobalSearchCall_RequestCreator() {
    }

    /**
     * The offset from beginObjectHeader must go back to finishObjectHeader to close the object.
     */
    static void zza(SetIncludeInGlobalSearchCall.Request request, Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1000, request.mVersionCode);
        SafeParcelWriter.writeString(dest, 1, request.packageName, false);
        SafeParcelWriter.writeBoolean(dest, 2, request.enabled);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

    @Override
    public SetIncludeInGlobalSearchCall.Request createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for absent fields: a null package name, version 0 and enabled false.
        String packageName = null;
        int versionCode = 0;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    packageName = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    // A missing field 2 reads the same as enabled written as false.
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their recorded size, so extra fields still parse.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Reading past end means a record overran the object, so a ParseException is thrown
        // instead of a request.
        if (parcel.dataPosition() != end) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        }
        return new SetIncludeInGlobalSearchCall.Request(versionCode, packageName, enabled);
    }

    @Override
    public SetIncludeInGlobalSearchCall.Request[] newArray(int size) {
        return new SetIncludeInGlobalSearchCall.Request[size];
    }
}
