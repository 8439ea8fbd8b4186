/*
 * Writes and reads CapabilityInfoParcelable as three numbered Parcel fields: 1 is the version
 * code, 2 the name and 3 a list of NodeParcelable taken from zzIM. createFromParcel reads headers
 * until the recorded end, rebuilds the list with NodeParcelable.CREATOR and checks that it stopped
 * exactly at end.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

import java.util.ArrayList;

public class zzj implements Parcelable.Creator {
    static void zza(CapabilityInfoParcelable capabilityInfoParcelable, Parcel dest, int flags) {
        int headerPosition = zzb.zzaY(dest);
        zzb.zzc(dest, 1, capabilityInfoParcelable.mVersionCode);
        zzb.zza(dest, 2, capabilityInfoParcelable.getName(), false);
        zzb.zzd(dest, 3, capabilityInfoParcelable.zzIM(), false);
        zzb.zzJ(dest, headerPosition);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return zzlO(parcel);
    }

    public CapabilityInfoParcelable zzlO(Parcel parcel) {
        // Stays null, not an empty list, when field 3 is absent; likewise name stays null when
        // field 2 is absent.
        ArrayList nodes = null;
        int versionCode = 0;
        int end = zza.zzaX(parcel);
        String name = null;
        while (parcel.dataPosition() < end) {
            int header = zza.zzaW(parcel);
            switch (zza.zzda(header)) {
                case 1:
                    versionCode = zza.zzg(parcel, header);
                    break;
                case 2:
                    name = zza.zzp(parcel, header);
                    break;
                case 3:
                    // Each list element is rebuilt through NodeParcelable.CREATOR, so that
                    // creator's layout must match what the writer's field-3 call stored.
                    nodes = zza.zzc(parcel, header, NodeParcelable.CREATOR);
                    break;
                default:
                    zza.zzb(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            return new CapabilityInfoParcelable(versionCode, name, nodes);
        }
        throw new zza.zza("Overread allowed size end=" + end, parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return zzqb(size);
    }

    public CapabilityInfoParcelable[] zzqb(int size) {
        return new CapabilityInfoParcelable[size];
    }
}
