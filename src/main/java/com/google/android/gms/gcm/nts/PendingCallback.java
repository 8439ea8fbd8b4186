/*
 * Wraps a single IBinder, typically a callback binder, so it can travel inside a Parcel.
 * writeToParcel and the Parcel constructor write and read exactly one strong binder, in matching
 * order.
 */
package com.google.android.gms.gcm.nts;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class PendingCallback implements Parcelable {
    /**
     * Android unparcelling looks up this static CREATOR, and createFromParcel delegates to the
     * Parcel constructor below.
     */
    public static final Creator<PendingCallback> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newPendingCallbackArray(size);
        }

        public PendingCallback[] newPendingCallbackArray(int size) {
            return new PendingCallback[size];
        }

        public PendingCallback readFromParcel(Parcel parcel) {
            return new PendingCallback(parcel);
        }
    };
    final IBinder binder;

    public PendingCallback(IBinder binder2) {
        this.binder = binder2;
    }

    public PendingCallback(Parcel parcel) {
        this.binder = parcel.readStrongBinder();
    }

    public int describeContents() {
        // Zero marks that the contents carry no file descriptors needing special handling.
        return 0;
    }

    public IBinder getIBinder() {
        return this.binder;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStrongBinder(this.binder);
    }
}
