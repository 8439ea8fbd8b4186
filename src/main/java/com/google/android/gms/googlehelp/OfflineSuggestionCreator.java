/*
 * Converts OfflineSuggestion objects to and from a Parcel using numbered fields: id 1 holds the
 * version code and ids 2 to 5 hold four strings. The writer brackets the fields between a recorded
 * start position and a closing call. The reader walks headers until the recorded end, matching on
 * id.
 */
package com.google.android.gms.googlehelp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class OfflineSuggestionCreator implements Parcelable.Creator {
    static void writeOfflineSuggestion(OfflineSuggestion object, Parcel parcel, int flags) {
        int start = zzb.zzaY(parcel);
        // Ids here must match the reader's cases; writing the fourth string under another id would
        // leave stringField4 null on read.
        zzb.zzc(parcel, 1, object.mVersionCode);
        zzb.zza(parcel, 2, object.zzwL, false);
        zzb.zza(parcel, 3, object.zzavw, false);
        zzb.zza(parcel, 4, object.zzwo, false);
        zzb.zza(parcel, 5, object.zzaRU, false);
        zzb.zzJ(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readOfflineSuggestion(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newOfflineSuggestionArray(i);
    }

    public OfflineSuggestion readOfflineSuggestion(Parcel parcel) {
        String stringField5 = null;
        // Strings default to null and the version to 0, so any field absent from the parcel
        // arrives as that default.
        int end = zza.zzaX(parcel);
        int versionCode = 0;
        String stringField4 = null;
        String stringField3 = null;
        String stringField2 = null;
        while (parcel.dataPosition() < end) {
            int header = zza.zzaW(parcel);
            switch (zza.zzda(header)) {
                case 1:
                    versionCode = zza.zzg(parcel, header);
                    break;
                case 2:
                    stringField2 = zza.zzp(parcel, header);
                    break;
                case 3:
                    stringField3 = zza.zzp(parcel, header);
                    break;
                case 4:
                    stringField4 = zza.zzp(parcel, header);
                    break;
                case 5:
                    stringField5 = zza.zzp(parcel, header);
                    break;
                // Unknown ids are passed to zza.zzb and reading continues, so a parcel with extra
                // fields still reads.
                default:
                    zza.zzb(parcel, header);
                    break;
            }
        }
        // Reading past end raises an exception rather than returning the object.
        if (parcel.dataPosition() == end) {
            return new OfflineSuggestion(versionCode, stringField2, stringField3, stringField4, stringField5);
        }
        throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    }

    public OfflineSuggestion[] newOfflineSuggestionArray(int i) {
        return new OfflineSuggestion[i];
    }
}
