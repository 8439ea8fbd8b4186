/*
 * Parcelable creator for BitmapTeleporter. zza writes a version code at id 1, a
 * ParcelFileDescriptor at id 2 and an int at id 3. zzaN reads them back, skipping unknown ids and
 * rejecting reads that run past the object's end. Because the raw Creator type is used,
 * createFromParcel and newArray return Object and delegate to the typed zzaN and zzcG.
 */
package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class zza implements Parcelable.Creator {
    static void zza(BitmapTeleporter target, Parcel dest, int flags) {
        int i = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, target.mVersionCode);
        // The descriptor is written as a Parcelable, and flags are passed through to its own
        // writeToParcel.
        SafeParcelWriter.writeParcelable(dest, 2, target.zzEN, flags, false);
        SafeParcelWriter.writeInt(dest, 3, target.zzQd);
        SafeParcelWriter.finishObjectHeader(dest, i);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return zzaN(source);
    }

    @Override
    public Object[] newArray(int size) {
        return zzcG(size);
    }

    public BitmapTeleporter zzaN(Parcel parcel) {
        ParcelFileDescriptor parcelFileDescriptor = null;
        // zzaX is the end offset of this object's fields, and the loop stops once the parcel
        // position reaches it.
        int zzaX = SafeParcelReader.validateObjectHeader(parcel);
        int statusCode = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < zzaX) {
            int zzaW = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(zzaW)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, zzaW);
                    break;
                case 2:
                    // The descriptor is rebuilt through its CREATOR and stays null if field 2 is
                    // absent.
                    parcelFileDescriptor = SafeParcelReader.createParcelable(parcel, zzaW, ParcelFileDescriptor.CREATOR);
                    break;
                case 3:
                    statusCode = SafeParcelReader.readInt(parcel, zzaW);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, zzaW);
                    break;
            }
        }
        // As in DataHolderCreator, the position must land exactly on zzaX, otherwise a field
        // overran the object and parsing fails.
        if (parcel.dataPosition() == zzaX) {
            return new BitmapTeleporter(versionCode, parcelFileDescriptor, statusCode);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + zzaX, parcel);
    }

    public BitmapTeleporter[] zzcG(int size) {
        return new BitmapTeleporter[size];
    }
}
