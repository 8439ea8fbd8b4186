/*
 * Turns a FastJsonResponse.Field into a Parcel and back, as numbered safe-parcel entries 1 to 9.
 * The entries hold the version code, the input and output types with their array flags, the output
 * field name, the safe-parcelable field id, a string read into typeName, and a ConverterWrapper.
 * zza writes the entries between a start and a closing call. createFromParcel reads headers until
 * the block's end and sends each entry to a local chosen by its id. Both sides must use the same
 * id for each property, or values land in the wrong constructor argument.
 */
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.common.server.converter.ConverterWrapper;

public class FieldCreator implements Parcelable.Creator<FastJsonResponse.Field> {
    public static final int CONTENT_DESCRIPTION = 0;

    public FieldCreator() {
        super();
    }

    // Writes the field's properties as safe-parcel entries 1 to 9.
    static void zza(FastJsonResponse.Field field, Parcel parcel, int flags) {
        // start is kept so that zzJ can be called with it after the last entry.
        int start = zzb.zzaY(parcel);
        zzb.zzc(parcel, 1, field.getVersionCode());
        zzb.zzc(parcel, 2, field.getTypeIn());
        zzb.zza(parcel, 3, field.isTypeInArray());
        zzb.zzc(parcel, 4, field.getTypeOut());
        zzb.zza(parcel, 5, field.isTypeOutArray());
        zzb.zza(parcel, 6, field.getOutputFieldName(), false);
        zzb.zzc(parcel, 7, field.getSafeParcelableFieldId());
        zzb.zza(parcel, 8, field.zzos(), false);
        zzb.zza(parcel, 9, field.zzot(), flags, false);
        zzb.zzJ(parcel, start);
    }

    @Override
    public FastJsonResponse.Field createFromParcel(Parcel parcel) {
        // end marks where this object's entries stop; the reads below must finish exactly there.
        int end = zza.zzaX(parcel);
        // An entry absent from the parcel leaves its local at the default set here: 0, false or
        // null.
        int typeOut = 0;
        boolean typeOutArray = false;
        int typeIn = 0;
        boolean typeInArray = false;
        int versionCode = 0;
        String outputFieldName = null;
        int safeParcelableFieldId = 0;
        String typeName = null;
        ConverterWrapper converterWrapper = null;
        while (parcel.dataPosition() < end) {
            // zzda takes the entry id from the header, and the same header is passed on to the
            // read call for that id.
            int header = zza.zzaW(parcel);
            switch (zza.zzda(header)) {
                case 1:
                    versionCode = zza.zzg(parcel, header);
                    break;
                case 2:
                    typeIn = zza.zzg(parcel, header);
                    break;
                case 3:
                    typeInArray = zza.zzc(parcel, header);
                    break;
                case 4:
                    typeOut = zza.zzg(parcel, header);
                    break;
                case 5:
                    typeOutArray = zza.zzc(parcel, header);
                    break;
                case 6:
                    outputFieldName = zza.zzp(parcel, header);
                    break;
                case 7:
                    safeParcelableFieldId = zza.zzg(parcel, header);
                    break;
                case 8:
                    typeName = zza.zzp(parcel, header);
                    break;
                case 9:
                    converterWrapper = zza.zza(parcel, header, ConverterWrapper.CREATOR);
                    break;
                default:
                    // Ids other than 1 to 9 set no local; their header goes to zza.zzb instead.
                    zza.zzb(parcel, header);
                    break;
            }
        }
        // The loop stops once the position reaches or passes end, so a position not equal to end
        // means the reads went past it, and the parcel is rejected.
        if (parcel.dataPosition() == end) {
            // Arguments are passed in entry-id order, 1 to 9.
            return new FastJsonResponse.Field(versionCode, typeIn, typeInArray, typeOut, typeOutArray, outputFieldName,
                    safeParcelableFieldId, typeName, converterWrapper);
        }
        throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    }

    @Override
    public FastJsonResponse.Field[] newArray(int size) {
        // Returns an array whose slots are all null, as the Parcelable.Creator contract expects.
        return new FastJsonResponse.Field[size];
    }
}
