package com.google.android.gms.internal;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.appdatasearch.GetRecentContextCall;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.zzc;

/**
 * Base class that holds a {@link zzc.zzb} and gives an empty default for every callback method.
 * <p>
 * To use, create a subclass and override only the callback methods that are needed.
 */
public abstract class zzjj<T> extends zzji.zza {
    /**
     * Kept for subclasses to deliver results through; this class never reads it.
     */
    protected zzc.zzb<T> zzQo;

    public zzjj(zzc.zzb<T> callback) {
        this.zzQo = callback;
    }

    /**
     * Every callback here ignores its arguments, so a result a subclass does not override is
     * dropped without error.
     */
    @Override
    public void zzb(Status status) {
    }

    @Override
    public void onFileDescriptor(Status status, ParcelFileDescriptor fd) {
    }

    @Override
    public void zza(GetRecentContextCall.Response response) {
    }

    @Override
    public void zza(Status status, boolean value) {
    }
}
