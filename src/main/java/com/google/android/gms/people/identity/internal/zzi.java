/*
 * Writes and reads ParcelableGetOptions in a field-numbered parcel layout, with three booleans, a
 * string and a Bundle under ids 1 to 5 and the version code under id 1000. The reader loops over
 * field headers until the recorded end. The writer and reader must therefore keep the same id for
 * each field.
 */
package com.google.android.gms.people.identity.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class zzi implements Parcelable.Creator {
    static void zza(ParcelableGetOptions instance, Parcel dest, int flags) {
        int size = zzb.zzaY(dest);
        // Id 1 carries zzbij, which the reader restores as firstFlag; ids 2 and 4 likewise carry
        // zzbgo and zzbik into secondFlag and thirdFlag.
        zzb.zza(dest, 1, instance.zzbij);
        zzb.zzc(dest, 1000, instance.getVersionCode());
        zzb.zza(dest, 2, instance.zzbgo);
        zzb.zza(dest, 3, instance.zzbgj, false);
        zzb.zza(dest, 4, instance.zzbik);
        zzb.zza(dest, 5, instance.zzbgk, false);
        zzb.zzJ(dest, size);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return zzhy(source);
    }

    @Override
    public Object[] newArray(int size) {
        return zzkU(size);
    }

    public ParcelableGetOptions zzhy(Parcel parcel) {
        boolean firstFlag = false;
        int end = zza.zzaX(parcel);
        String str = null;
        boolean thirdFlag = false;
        Bundle bundle = null;
        boolean secondFlag = false;
        int i = 0;
        // Fields may arrive in any order: each header's id picks the variable to fill, and ids
        // with no case go to the default branch.
        while (parcel.dataPosition() < end) {
            int header = zza.zzaW(parcel);
            switch (zza.zzda(header)) {
                case 1:
                    firstFlag = zza.zzc(parcel, header);
                    break;
                case 2:
                    secondFlag = zza.zzc(parcel, header);
                    break;
                case 3:
                    str = zza.zzp(parcel, header);
                    break;
                case 4:
                    thirdFlag = zza.zzc(parcel, header);
                    break;
                case 5:
                    bundle = zza.zzr(parcel, header);
                    break;
                case 1000:
                    i = zza.zzg(parcel, header);
                    break;
                default:
                    zza.zzb(parcel, header);
                    break;
            }
        }
        // Reading must stop exactly at end; a position past it raises an exception whose message
        // names end.
        if (parcel.dataPosition() == end) {
            return new ParcelableGetOptions(i, firstFlag, secondFlag, thirdFlag, str, bundle);
        }
        throw new zza.zza("Overread allowed size end=" + end, parcel);
    }

    public ParcelableGetOptions[] zzkU(int size) {
        return new ParcelableGetOptions[size];
    }
}
