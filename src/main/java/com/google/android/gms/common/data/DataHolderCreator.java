/*
 * Converts a DataHolder to and from the SafeParcel format. createFromParcel reads tagged fields
 * until the object's end offset, then builds and validates the holder. zza writes the same fields,
 * so the ids 1 to 4 and 1000 must match on both sides. Unknown ids are skipped rather than
 * rejected.
 */
package com.google.android.gms.common.data;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class DataHolderCreator implements Parcelable.Creator<DataHolder> {
    public static final int CONTENT_DESCRIPTION = 0;

    @Override
    public DataHolder createFromParcel(Parcel in){
        // i is the end position of this object's data, and the loop below reads fields until the
        // parcel position reaches it.
        int i = SafeParcelReader.validateObjectHeader(in);
        // Any field missing from the parcel keeps its default here: 0 for the ints, null for the
        // arrays and the bundle.
        int incomingVersionCode = 0;
        String[] incomingArgs = null;
        CursorWindow[] incomingWindows = null;
        int incomingStatusCode = 0;
        Bundle incomingBundle = null;
        while (in.dataPosition() < i) {
            // The header packs the field id together with the field's size, so each read gets the
            // whole header to know how far to advance.
            int fieldId = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(fieldId)) {
                case 1:
                    incomingArgs = SafeParcelReader.createStringArray(in, fieldId);
                    break;
                case 2:
                    incomingWindows = SafeParcelReader.createTypedArray(in, fieldId, CursorWindow.CREATOR);
                    break;
                case 3:
                    incomingStatusCode = SafeParcelReader.readInt(in, fieldId);
                    break;
                case 4:
                    incomingBundle = SafeParcelReader.createBundle(in, fieldId);
                    break;
                // Field 1000 carries the version code.
                case 1000:
                    incomingVersionCode = SafeParcelReader.readInt(in, fieldId);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, fieldId);
                    break;
            }
        }
        // An exact match means every field ended inside the object's bounds; stopping past i means
        // a field overran, and the ParseException below is thrown.
        if (in.dataPosition() == i) {
            DataHolder dataHolder = new DataHolder(incomingVersionCode, incomingArgs, incomingWindows, incomingStatusCode, incomingBundle);
            dataHolder.validateContents();
            return dataHolder;
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + i, in);
    }

    static void zza(DataHolder target, Parcel dest, int flags) {
        // The returned position is kept so finishObjectHeader can write the object's total size
        // once all fields are written.
        int i = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeStringArray(dest, 1, target.zznx(), false);
        // The version code is written second, out of id order; this is harmless because the reader
        // dispatches by id, not by position.
        SafeParcelWriter.writeInt(dest, 1000, target.getVersionCode());
        SafeParcelWriter.writeTypedArray(dest, 2, target.zzny(), flags, false);
        SafeParcelWriter.writeInt(dest, 3, target.getStatusCode());
        SafeParcelWriter.writeBundle(dest, 4, target.getMetadata(), false);
        SafeParcelWriter.finishObjectHeader(dest, i);
    }

    @Override
    public DataHolder[] newArray(int size) {
        return new DataHolder[size];
    }
}
