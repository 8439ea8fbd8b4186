/*
 * Writes a FieldMappingDictionary to a Parcel and reads it back as three entries: the version
 * code, the list of entries returned by zzou, and the root class name. On reading, each
 * FieldMappingDictionary.Entry in the list is rebuilt through Entry.CREATOR. The dictionary is
 * built only when reading ends exactly at the block's end.
 */
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

import java.util.ArrayList;

public class FieldMappingDictionaryCreator implements Parcelable.Creator<FieldMappingDictionary> {
    public static final int CONTENT_DESCRIPTION = 0;

    public FieldMappingDictionaryCreator() {
        super();
    }

    // Writes the dictionary as safe-parcel entries: version code, entry list and root class name.
    static void zza(FieldMappingDictionary dictionary, Parcel parcel, int flags) {
        int start = zzb.zzaY(parcel);
        zzb.zzc(parcel, 1, dictionary.getVersionCode());
        // Entry 2 holds the whole list from zzou; createFromParcel reads it back with zzc and
        // Entry.CREATOR.
        zzb.zzd(parcel, 2, dictionary.zzou(), false);
        zzb.zza(parcel, 3, dictionary.getRootClassName(), false);
        zzb.zzJ(parcel, start);
    }

    @Override
    public FieldMappingDictionary createFromParcel(Parcel parcel) {
        // Each local keeps its default if its entry is missing: a null name, version 0 and a null
        // list.
        String rootClassName = null;
        int end = zza.zzaX(parcel);
        int versionCode = 0;
        // Raw ArrayList, assigned from zzc and handed to the constructor as it is.
        ArrayList entries = null;
        while (parcel.dataPosition() < end) {
            int header = zza.zzaW(parcel);
            switch (zza.zzda(header)) {
                case 1:
                    versionCode = zza.zzg(parcel, header);
                    break;
                case 2:
                    entries = zza.zzc(parcel, header, FieldMappingDictionary.Entry.CREATOR);
                    break;
                case 3:
                    rootClassName = zza.zzp(parcel, header);
                    break;
                default:
                    zza.zzb(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            return new FieldMappingDictionary(versionCode, entries, rootClassName);
        }
        // Reached only when the position has passed end, since the loop exits at or beyond it.
        throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    }

    @Override
    public FieldMappingDictionary[] newArray(int size) {
        return new FieldMappingDictionary[size];
    }
}
