/*
 * Converts AccountToken objects to and from Android Parcels by field id: 1 holds the account name,
 * 2 the string returned by zzyT, and 1000 the version code. The static writer and zzhx must use
 * the same ids. The reader matches each field by its id, so field order does not matter to it, and
 * a field that is absent stays null or 0.
 */
package com.google.android.gms.people.identity.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class zza implements Parcelable.Creator {
    static void zza(final AccountToken accountToken, final Parcel parcel, final int n) {
        // The returned start value is passed back in the last call, so the fields written between
        // the two calls belong to this one object.
        final int start = com.google.android.gms.common.internal.safeparcel.zzb.zzaY(parcel);
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 1, accountToken.getAccountName(), false);
        com.google.android.gms.common.internal.safeparcel.zzb.zzc(parcel, 1000, accountToken.getVersionCode());
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 2, accountToken.zzyT(), false);
        com.google.android.gms.common.internal.safeparcel.zzb.zzJ(parcel, start);
    }

    @Override
    public Object createFromParcel(final Parcel parcel) {
        // Parcelable.Creator callers go through zzhx, so they get an AccountToken.
        return zzhx(parcel);
    }

    @Override
    public Object[] newArray(final int n) {
        return zzkT(n);
    }

    public AccountToken zzhx(final Parcel parcel) {
        String tokenValue = null;
        // This end position bounds the loop below and is checked again after it.
        final int end = com.google.android.gms.common.internal.safeparcel.zza.zzaX(parcel);
        int versionCode = 0;
        String accountName = null;
        // Reads each field by its id until the end of the object; unknown ids are skipped
        while (parcel.dataPosition() < end) {
            final int header = com.google.android.gms.common.internal.safeparcel.zza.zzaW(parcel);
            switch (com.google.android.gms.common.internal.safeparcel.zza.zzda(header)) {
                default:
                    com.google.android.gms.common.internal.safeparcel.zza.zzb(parcel, header);
                    continue;
                case 1:
                    accountName = com.google.android.gms.common.internal.safeparcel.zza.zzp(parcel, header);
                    continue;
                case 2:
                    tokenValue = com.google.android.gms.common.internal.safeparcel.zza.zzp(parcel, header);
                    continue;
                case 1000:
                    versionCode = com.google.android.gms.common.internal.safeparcel.zza.zzg(parcel, header);
            }
        }
        // Reading past end throws, so no token is built from a field that ran over the object's
        // bounds.
        if (parcel.dataPosition() != end) {
            throw new com.google.android.gms.common.internal.safeparcel.zza.zza_2(new StringBuilder().append("Overread allowed size end=").append(end).toString(), parcel);
        }
        // The arguments go in the order version code, account name, token value.
        return new AccountToken(versionCode, accountName, tokenValue);
    }

    public AccountToken[] zzkT(final int n) {
        // Every slot starts null, and the Parcel fills it in.
        return new AccountToken[n];
    }
}
