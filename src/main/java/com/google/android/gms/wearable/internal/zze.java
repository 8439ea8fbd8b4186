/*
 * Writes and reads AmsEntityUpdateParcelable in a tagged Parcel layout: field 1 is the version
 * code, 2 the entity id, 3 the attribute id and 4 the value string. The static writer opens a
 * header, writes each field under its number and closes with the saved position. createFromParcel
 * reads headers up to the recorded end and assigns each value by field number.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class zze implements Parcelable.Creator {
    static void zza(AmsEntityUpdateParcelable amsEntityUpdateParcelable, Parcel dest, int flags) {
        int headerPosition = zzb.zzaY(dest);
        zzb.zzc(dest, 1, amsEntityUpdateParcelable.mVersionCode);
        zzb.zza(dest, 2, amsEntityUpdateParcelable.getEntityId());
        zzb.zza(dest, 3, amsEntityUpdateParcelable.getAttributeId());
        zzb.zza(dest, 4, amsEntityUpdateParcelable.getValue(), false);
        zzb.zzJ(dest, headerPosition);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return zzlM(parcel);
    }

    public AmsEntityUpdateParcelable zzlM(Parcel parcel) {
        String value = null;
        byte attributeId = (byte) 0;
        int end = zza.zzaX(parcel);
        int versionCode = 0;
        byte entityId = (byte) 0;
        // Each pass reads one header and dispatches on its field number. Unknown numbers are
        // skipped, so fields may come in any order, and a missing field keeps its default of 0 or
        // null.
        while (parcel.dataPosition() < end) {
            int header = zza.zzaW(parcel);
            switch (zza.zzda(header)) {
                case 1:
                    versionCode = zza.zzg(parcel, header);
                    break;
                case 2:
                    entityId = zza.zze(parcel, header);
                    break;
                case 3:
                    attributeId = zza.zze(parcel, header);
                    break;
                case 4:
                    value = zza.zzp(parcel, header);
                    break;
                default:
                    zza.zzb(parcel, header);
                    break;
            }
        }
        // The read must land exactly on end; if it went past end, it throws instead of building
        // the object.
        if (parcel.dataPosition() == end) {
            return new AmsEntityUpdateParcelable(versionCode, entityId, attributeId, value);
        }
        throw new zza.zza("Overread allowed size end=" + end, parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return zzpZ(size);
    }

    public AmsEntityUpdateParcelable[] zzpZ(int size) {
        return new AmsEntityUpdateParcelable[size];
    }
}
