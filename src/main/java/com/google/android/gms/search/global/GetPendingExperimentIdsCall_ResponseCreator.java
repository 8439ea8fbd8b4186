/*
 * Parcels GetPendingExperimentIdsCall.Response: zza writes the version code under id 1000, the
 * status under id 1 and the experiment id array under id 2 inside an object header.
 * createFromParcel walks the field records up to the header's end, fills the local that matches
 * each id and skips unknown ids, then checks it stopped exactly at end before building the
 * response.
 */
package com.google.android.gms.search.global;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class GetPendingExperimentIdsCall_ResponseCreator implements Parcelable.Creator<GetPendingExperimentIdsCall.Response> {
    public static final int CONTENT_DESCRIPTION = 0;

    public GetPendingExperimentIdsCall_ResponseCreator() {
    }

    /**
     * Fields are written as 1000, 1, 2, but order does not matter to the reader, which dispatches
     * on each record's id.
     */
    static void zza(GetPendingExperimentIdsCall.Response response, Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1000, response.mVersionCode);
        SafeParcelWriter.writeParcelable(dest, 1, response.status, flags, false);
        SafeParcelWriter.writeIntArray(dest, 2, response.experimentIds, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

    @Override
    public GetPendingExperimentIdsCall.Response createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        // If field 1 or 2 is missing, the Response is built with a null status or null
        // experimentIds, and version 0 if 1000 is missing.
        Status status = null;
        int[] experimentIds = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
                    break;
                case 2:
                    experimentIds = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their recorded size, so newer fields do not break
                    // this reader.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Any position other than end after the loop means the last record overran the object, so
        // a ParseException is thrown.
        if (parcel.dataPosition() != end) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        }
        return new GetPendingExperimentIdsCall.Response(versionCode, status, experimentIds);
    }

    @Override
    public GetPendingExperimentIdsCall.Response[] newArray(int size) {
        return new GetPendingExperimentIdsCall.Response[size];
    }
}
