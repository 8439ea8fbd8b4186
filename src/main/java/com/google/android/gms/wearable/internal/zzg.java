/*
 * Writes and reads AncsNotificationParcelable in a tagged Parcel layout with twelve numbered
 * fields. Fields 1 (version code) and 2 (id) are ints; fields 3 to 8 are strings (app id, date
 * time, text, title, subtitle, display name); fields 9 to 12 are bytes (event id, event flags,
 * category id, category count). The writer wraps them between a header and a closing call that
 * takes the saved position. The reader loops over headers up to the recorded end and assigns each
 * value by field number, so the numbers in both methods must stay in step.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class zzg implements Parcelable.Creator {
    static void zza(AncsNotificationParcelable ancsNotificationParcelable, Parcel dest, int flags) {
        int headerPosition = zzb.zzaY(dest);
        zzb.zzc(dest, 1, ancsNotificationParcelable.mVersionCode);
        zzb.zzc(dest, 2, ancsNotificationParcelable.getId());
        zzb.zza(dest, 3, ancsNotificationParcelable.getAppId(), false);
        zzb.zza(dest, 4, ancsNotificationParcelable.getDateTime(), false);
        zzb.zza(dest, 5, ancsNotificationParcelable.getNotificationText(), false);
        zzb.zza(dest, 6, ancsNotificationParcelable.getTitle(), false);
        zzb.zza(dest, 7, ancsNotificationParcelable.getSubtitle(), false);
        zzb.zza(dest, 8, ancsNotificationParcelable.getDisplayName(), false);
        // Fields 9 to 12 hold bytes, and the reader takes them back with zze, the same call used
        // for the byte fields of the other parcelables here.
        zzb.zza(dest, 9, ancsNotificationParcelable.getEventId());
        zzb.zza(dest, 10, ancsNotificationParcelable.getEventFlags());
        zzb.zza(dest, 11, ancsNotificationParcelable.getCategoryId());
        zzb.zza(dest, 12, ancsNotificationParcelable.getCategoryCount());
        zzb.zzJ(dest, headerPosition);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return zzlN(parcel);
    }

    public AncsNotificationParcelable zzlN(Parcel parcel) {
        String appId = null;
        byte categoryCount = (byte) 0;
        int end = zza.zzaX(parcel);
        int versionCode = 0;
        int id = 0;
        String dateTime = null;
        String notificationText = null;
        String title = null;
        String subtitle = null;
        String displayName = null;
        String unusedPlaceholder = null;
        byte eventId = (byte) 0;
        byte eventFlags = (byte) 0;
        byte categoryId = (byte) 0;
        // A field missing from the parcel keeps its initial value: 0 for ints and bytes, null for
        // strings. A field number not listed below is skipped rather than failing the read.
        while (parcel.dataPosition() < end) {
            int header = zza.zzaW(parcel);
            switch (zza.zzda(header)) {
                case 1:
                    versionCode = zza.zzg(parcel, header);
                    break;
                case 2:
                    id = zza.zzg(parcel, header);
                    break;
                case 3:
                    appId = zza.zzp(parcel, header);
                    break;
                case 4:
                    dateTime = zza.zzp(parcel, header);
                    break;
                case 5:
                    notificationText = zza.zzp(parcel, header);
                    break;
                case 6:
                    title = zza.zzp(parcel, header);
                    break;
                case 7:
                    subtitle = zza.zzp(parcel, header);
                    break;
                case 8:
                    displayName = zza.zzp(parcel, header);
                    break;
                case 9:
                    eventId = zza.zze(parcel, header);
                    break;
                case 10:
                    eventFlags = zza.zze(parcel, header);
                    break;
                case 11:
                    categoryId = zza.zze(parcel, header);
                    break;
                case 12:
                    categoryCount = zza.zze(parcel, header);
                    break;
                default:
                    zza.zzb(parcel, header);
                    break;
            }
        }
        // If the fields consumed bytes exactly up to end, the object is built; if dataPosition
        // stopped past end, the exception reports the end value.
        if (parcel.dataPosition() == end) {
            // The constructor arguments follow field numbers 1 to 12, not the order in which the
            // locals are declared.
            return new AncsNotificationParcelable(versionCode, id, appId, dateTime, notificationText, title, subtitle,
                    displayName, eventId, eventFlags, categoryId, categoryCount);
        }
        throw new zza.zza("Overread allowed size end=" + end, parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return zzqa(size);
    }

    public AncsNotificationParcelable[] zzqa(int size) {
        return new AncsNotificationParcelable[size];
    }
}
