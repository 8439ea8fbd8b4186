/*
 * Parcels SetExperimentIdsCall.Request: zza writes the version code under id 1000, the
 * serializedExperimentConfig byte array under id 1 and the emergency flag under id 2.
 * createFromParcel loops over field records until the object's end, fills the matching local for
 * each known id and skips the rest, then requires that it stopped exactly at end.
 */
package com.google.android.gms.search.global;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class SetExperimentIdsCall_RequestCreator implements Parcelable.Creator<SetExperimentIdsCall.Request> {
    public static final int CONTENT_DESCRIPTION = 0;

    public SetExperimentIdsCall_RequestCreator() {
    }

    /**
     * The offset returned by beginObjectHeader must be passed to finishObjectHeader to close the
     * object.
     */
    static void zza(SetExperimentIdsCall.Request request, Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1000, request.mVersionCode);
        SafeParcelWriter.writeByteArray(dest, 1, request.serializedExperimentConfig, false);
        SafeParcelWriter.writeBoolean(dest, 2, request.emergency);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

    @Override
    public SetExperimentIdsCall.Request createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for absent fields: a null config, version 0 and emergency false.
        byte[] serializedExperimentConfig = null;
        int versionCode = 0;
        boolean emergency = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    serializedExperimentConfig = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 2:
                    // A missing field 2 leaves emergency false, the same as one written as false,
                    // so after reading the two cases look alike.
                    emergency = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Reading past end means a field's recorded size ran beyond the object, so a
        // ParseException is thrown instead of a request.
        if (parcel.dataPosition() != end) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        }
        return new SetExperimentIdsCall.Request(versionCode, serializedExperimentConfig, emergency);
    }

    @Override
    public SetExperimentIdsCall.Request[] newArray(int size) {
        return new SetExperimentIdsCall.Request[size];
    }
}
