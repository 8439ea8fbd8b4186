/*
 * Parcelable snapshot wrapping a list of account change events. Both constructors pass the list
 * through zzv.zzy before storing it, and writing goes to zzc.zza.
 */
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.zzv;

import java.util.List;

/**
 * The account change events snapshot.
 */
public class AccountChangeEventsResponse implements SafeParcelable {
    public static final Parcelable.Creator<AccountChangeEventsResponse> CREATOR = new zzc();
    final int mVersion;
    /**
     * The list is held as given after the zzv.zzy call, and getEvents returns that same reference.
     */
    final List<AccountChangeEvent> events;

    AccountChangeEventsResponse(int version, List<AccountChangeEvent> events) {
        this.mVersion = version;
        this.events = zzv.zzy(events);
    }

    /**
     * The public constructor fixes the version at 1.
     */
    public AccountChangeEventsResponse(List<AccountChangeEvent> events) {
        this.mVersion = 1;
        this.events = zzv.zzy(events);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<AccountChangeEvent> getEvents() {
        return this.events;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        zzc.zza(this, out, flags);
    }
}
