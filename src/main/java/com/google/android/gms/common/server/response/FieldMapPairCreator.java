/*
 * Writes a FieldMappingDictionary.FieldMapPair to a Parcel and reads it back as three numbered
 * entries: an int version code, a string key and a nested FastJsonResponse.Field. The nested field
 * is written and read between this pair's own start and end, and on reading it goes through its
 * own CREATOR. Reading loops over entry headers up to the end and builds the pair from whatever
 * ids were found.
 */
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class FieldMapPairCreator implements Parcelable.Creator<FieldMappingDictionary.FieldMapPair> {
    public static final int CONTENT_DESCRIPTION = 0;

    public FieldMapPairCreator() {
        super();
    }

    // Writes the pair as safe-parcel entries: version code, key and field.
    static void zza(FieldMappingDictionary.FieldMapPair pair, Parcel parcel, int flags) {
        int start = zzb.zzaY(parcel);
        zzb.zzc(parcel, 1, pair.versionCode);
        zzb.zza(parcel, 2, pair.key, false);
        zzb.zza(parcel, 3, pair.zzaqC, flags, false);
        zzb.zzJ(parcel, start);
    }

    @Override
    public FieldMappingDictionary.FieldMapPair createFromParcel(Parcel parcel) {
        int end = zza.zzaX(parcel);
        // A missing entry leaves version code 0, or a null key or field, which is passed to the
        // constructor unchanged.
        int versionCode = 0;
        String key = null;
        FastJsonResponse.Field field = null;
        while (parcel.dataPosition() < end) {
            int header = zza.zzaW(parcel);
            switch (zza.zzda(header)) {
                case 1:
                    versionCode = zza.zzg(parcel, header);
                    break;
                case 2:
                    key = zza.zzp(parcel, header);
                    break;
                case 3:
                    // Reads the nested Field with FastJsonResponse.Field.CREATOR, to match entry
                    // 3, which zza writes with the given flags.
                    field = zza.zza(parcel, header, FastJsonResponse.Field.CREATOR);
                    break;
                default:
                    zza.zzb(parcel, header);
                    break;
            }
        }
        // After the loop, a position past end means the nested reads ran beyond this pair's block,
        // so the exception below is thrown.
        if (parcel.dataPosition() == end) {
            return new FieldMappingDictionary.FieldMapPair(versionCode, key, field);
        }
        throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    }

    @Override
    public FieldMappingDictionary.FieldMapPair[] newArray(int size) {
        return new FieldMappingDictionary.FieldMapPair[size];
    }
}
