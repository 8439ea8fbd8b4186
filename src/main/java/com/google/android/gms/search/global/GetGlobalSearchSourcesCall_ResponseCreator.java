/*
 * Converts a GetGlobalSearchSourcesCall.Response to and from a Parcel in the safe-parcel layout.
 * zza opens an object header, writes the version code under field id 1000, the status under id 1
 * and the sources array under id 2, then closes the header. createFromParcel reads field records
 * until the object's recorded end, matches each by its id in whatever order they appear, and
 * builds the response from the values it found.
 */
package com.google.android.gms.search.global;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class GetGlobalSearchSourcesCall_ResponseCreator implements Parcelable.Creator<GetGlobalSearchSourcesCall.Response> {
    public static final int CONTENT_DESCRIPTION = 0;

    public GetGlobalSearchSourcesCall_ResponseCreator() {
    }

    /**
     * The offset returned by beginObjectHeader must be handed back to finishObjectHeader, which
     * closes the object that the reader later bounds with validateObjectHeader.
     */
    static void zza(GetGlobalSearchSourcesCall.Response response, Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1000, response.mVersionCode);
        SafeParcelWriter.writeParcelable(dest, 1, response.status, flags, false);
        SafeParcelWriter.writeTypedArray(dest, 2, response.sources, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

    @Override
    public GetGlobalSearchSourcesCall.Response createFromParcel(Parcel parcel) {
        // end is the parcel position just past this object, and the loop below reads field records
        // only up to it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults, so the response can come back with
        // version 0, a null status or null sources.
        int versionCode = 0;
        Status status = null;
        GetGlobalSearchSourcesCall.GlobalSearchSource[] sources = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
                    break;
                case 2:
                    sources = SafeParcelReader.createTypedArray(parcel, header, GetGlobalSearchSourcesCall.GlobalSearchSource.CREATOR);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Ids this creator does not handle are stepped over, so a parcel carrying
                    // extra fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Stopping past end means the last field read ran beyond this object's bounds, so parsing
        // fails instead of returning a partly read response.
        if (parcel.dataPosition() != end) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        }
        return new GetGlobalSearchSourcesCall.Response(versionCode, status, sources);
    }

    @Override
    public GetGlobalSearchSourcesCall.Response[] newArray(int size) {
        return new GetGlobalSearchSourcesCall.Response[size];
    }
}
