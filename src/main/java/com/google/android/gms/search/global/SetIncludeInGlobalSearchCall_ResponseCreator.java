/*
 * Parcels SetIncludeInGlobalSearchCall.Response, which holds a version code under id 1000 and a
 * Status under id 1. zza writes both inside an object header; createFromParcel reads records up to
 * the header's end, keeps those two ids, skips others, and builds the response only if it stopped
 * exactly at end.
 */
package com.google.android.gms.search.global;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class SetIncludeInGlobalSearchCall_ResponseCreator implements Parcelable.Creator<SetIncludeInGlobalSearchCall.Response> {
    public static final int CONTENT_DESCRIPTION = 0;

    public SetIncludeInGlobalSearchCall_ResponseCreator() {
    }

    /**
     * The offset from beginObjectHeader must be passed to finishObjectHeader to close the object.
     */
    static void zza(SetIncludeInGlobalSearchCall.Response response, Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1000, response.mVersionCode);
        SafeParcelWriter.writeParcelable(dest, 1, response.status, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

    @Override
    public SetIncludeInGlobalSearchCall.Response createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        // Stays null if field 1 is absent, and the response then returns null from getStatus.
        Status status = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Other ids are skipped by their recorded size, so added fields do not stop
                    // the read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Any stop other than exactly end means the last record overran the object, which falls
        // through to the ParseException below.
        if (parcel.dataPosition() == end) {
            return new SetIncludeInGlobalSearchCall.Response(versionCode, status);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public SetIncludeInGlobalSearchCall.Response[] newArray(int size) {
        return new SetIncludeInGlobalSearchCall.Response[size];
    }
}
