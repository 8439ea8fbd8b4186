/*
 * Parcels GetPendingExperimentIdsCall.Request, whose only field is its version code under id 1000.
 * zza writes that field inside an object header, and createFromParcel reads records up to the
 * header's end, keeping id 1000 and skipping every other id.
 */
package com.google.android.gms.search.global;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class GetPendingExperimentIdsCall_RequestCreator implements Parcelable.Creator<GetPendingExperimentIdsCall.Request> {
    public static final int CONTENT_DESCRIPTION = 0;

    public GetPendingExperimentIdsCall_RequestCreator() {
    }

    /**
     * The offset from beginObjectHeader must go back into finishObjectHeader to close the object.
     */
    static void zza(GetPendingExperimentIdsCall.Request request, Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1000, request.mVersionCode);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

    @Override
    public GetPendingExperimentIdsCall.Request createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays 0 if the parcel carries no field 1000.
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Returns only if reading stopped exactly at end; going past it means a field claimed more
        // bytes than the object holds, which raises ParseException.
        if (parcel.dataPosition() == end) {
            return new GetPendingExperimentIdsCall.Request(versionCode);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public GetPendingExperimentIdsCall.Request[] newArray(int size) {
        return new GetPendingExperimentIdsCall.Request[size];
    }
}
