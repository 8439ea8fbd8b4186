/*
 * Writes and reads ParcelableListOptions using the same field ids as the get-options creator in
 * zzi. Three booleans, a string and a Bundle go under ids 1 to 5, with the version code under id
 * 1000. The reader walks headers up to the recorded end, so both sides must agree on which id
 * holds which field.
 */
package com.google.android.gms.people.identity.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class zzj implements Parcelable.Creator {
    static void zza(ParcelableListOptions instance, Parcel dest, int flags) {
        int size = zzb.zzaY(dest);
        // Id 1 carries zzbij, read back as firstFlag; ids 2 and 4 carry zzbgo and zzbik into
        // secondFlag and thirdFlag, matching the constructor's argument order.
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
        return zzhz(source);
    }

    @Override
    public Object[] newArray(int size) {
        return zzkV(size);
    }

    public ParcelableListOptions zzhz(Parcel parcel) {
        boolean firstFlag = false;
        int end = zza.zzaX(parcel);
        String str = null;
        boolean thirdFlag = false;
        Bundle bundle = null;
        boolean secondFlag = false;
        int i = 0;
        // Each header's id selects the variable to set, so field order in the parcel does not
        // matter, and ids with no case go to the default branch.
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
        // The loop must end exactly at end; having read past it raises an exception naming end
        // instead of returning an object.
        if (parcel.dataPosition() == end) {
            return new ParcelableListOptions(i, firstFlag, secondFlag, thirdFlag, str, bundle);
        }
        throw new zza.zza("Overread allowed size end=" + end, parcel);
    }

    public ParcelableListOptions[] zzkV(int size) {
        return new ParcelableListOptions[size];
    }
}
