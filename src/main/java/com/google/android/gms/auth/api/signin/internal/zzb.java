/*
 * Both callbacks throw UnsupportedOperationException by default. A reply that an anonymous
 * subclass did not override therefore fails loudly instead of being silently dropped.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

// Callback base; subclasses override only the callbacks they expect.
public class zzb extends zzc.zza {
    @Override
    public void zza(Status status, Intent intent) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzq(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
