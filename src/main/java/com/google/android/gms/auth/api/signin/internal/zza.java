/*
 * Base class for sign-in API calls run against the client registered under Auth.zzSo. Subclasses
 * write only the abstract zza(Context, zzd). The final zza(zzi) is the single entry point, so no
 * subclass can change how the client is unwrapped.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;

abstract class zza<R extends Result> extends com.google.android.gms.common.api.zzc.zza<R, zzi> {
    public zza(GoogleApiClient client) {
        super(Auth.zzSo, client);
    }

    protected abstract void zza(Context context, zzd signInService) throws DeadObjectException, RemoteException;

    // Hands the bound client's context and service interface to the concrete call.
    @Override
    protected final void zza(zzi client) throws DeadObjectException, RemoteException {
        zza(client.getContext(), (zzd) client.zznT());
    }
}
