/*
 * Base for API calls tied to a client key for a zzsc client and a GoogleApiClient. Subclasses
 * supply zza, which receives that client and may throw RemoteException.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.zzc;

public abstract class zzsd<R extends Result, C extends zzsc<?>>
  extends zzc.zza<R, C>
{
  protected zzsd(Api.ClientKey<C> key, GoogleApiClient client)
  {
    super(key, client);
  }
  
  @Override
  protected abstract void zza(C client)
    throws RemoteException;
}
