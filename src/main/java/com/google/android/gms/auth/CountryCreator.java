/*
 * Writes and reads Country as a header-framed sequence of fields tagged with ids 1 to 3. The
 * writer and the reader must keep the same id for each field.
 */
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class CountryCreator implements Parcelable.Creator<Country> {
    public static final int CONTENT_DESCRIPTION = 0;

    public CountryCreator() {
    }

    /**
     * Id 1 holds the version, 2 the name and 3 the code. finishObjectHeader closes the frame that
     * beginObjectHeader opened.
     */
    static void writeCountry(Country object, Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, object.mVersionCode);
        SafeParcelWriter.writeString(dest, 2, object.mName, false);
        SafeParcelWriter.writeString(dest, 3, object.mCode, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public Country createFromParcel(Parcel in) {
        // end marks where this object's data stops in the parcel.
        int end = SafeParcelReader.validateObjectHeader(in);
        int versionCode = 0;
        String mName = null;
        String mCode = null;
        // Fields are read in whatever order they appear. Absent fields keep their defaults: 0 for
        // the version and null for the strings.
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
            case 1:
                versionCode = SafeParcelReader.readInt(in, header);
                break;
            case 2:
                mName = SafeParcelReader.createString(in, header);
                break;
            case 3:
                mCode = SafeParcelReader.createString(in, header);
                break;
            default:
                // Unknown ids are skipped, so data carrying extra fields can still be read.
                SafeParcelReader.skipUnknownField(in, header);
                break;
            }
        }
        // The read succeeds only if it stopped exactly at end. Reading past end throws
        // ParseException.
        if (in.dataPosition() == end) {
            return new Country(versionCode, mName, mCode);
        }
        throw new SafeParcelReader.ParseException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), in);
    }

    @Override
    public Country[] newArray(int size) {
        return new Country[size];
    }
}
