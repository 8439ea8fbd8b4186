/*
 * Parcels SetExperimentIdsCall.Response, which holds a version code under id 1000 and a Status
 * under id 1. zza writes both inside an object header; createFromParcel reads records until the
 * header's end, keeps those two ids and skips others, and returns a response only if it stopped
 * exactly at end.
 */
package com.google.android.gms.search.global;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class SetExperimentIdsCall_ResponseCreator implements Parcelable.Creator<SetExperimentIdsCall.Response> {
    public static final int CONTENT_DESCRIPTION = 0;

    public SetExperimentIdsCall_ResponseCreator() {
    }

    /**
     * The header offset from beginObjectHeader must be given back to finishObjectHeader to close
     * the object.
     */
    static void zza(SetExperimentIdsCall.Response response, Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1000, response.mVersionCode);
        SafeParcelWriter.writeParcelable(dest, 1, response.status, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

    @Override
    public SetExperimentIdsCall.Response createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        // Remains null if field 1 is absent, so the response's getStatus can return null.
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
                    // Other ids are skipped by their recorded size, so extra fields do not stop
                    // the read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Stopping anywhere but end means the last record overran the object, which falls through
        // to the ParseException below.
        if (parcel.dataPosition() == end) {
            return new SetExperimentIdsCall.Response(versionCode, status);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public SetExperimentIdsCall.Response[] newArray(int size) {
        return new SetExperimentIdsCall.Response[size];
    }
}
