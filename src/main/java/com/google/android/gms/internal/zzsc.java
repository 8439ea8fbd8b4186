/*
 * Base for clients bound through the INDEX_SERVICE start action. It passes the context's main
 * Looper, along with the caller's service id, settings and listeners, up to zzi.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.zzi;

public abstract class zzsc<T extends IInterface>
  extends zzi<T>
{
  public zzsc(Context context, int serviceId, ClientSettings settings, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener)
  {
    super(context, context.getMainLooper(), serviceId, settings, callbacks, listener);
  }
  
  @Override
  protected String getStartServiceAction()
  {
    return "com.google.android.gms.icing.INDEX_SERVICE";
  }
  
  /**
   * Any IllegalStateException from zznT is rethrown as a RemoteException with the original as its
   * cause, so callers need only handle RemoteException.
   */
  public T zzDP()
    throws RemoteException
  {
    try
    {
      T service = zznT();
      return service;
    }
    catch (IllegalStateException e)
    {
      RemoteException remoteException = new RemoteException();
      remoteException.initCause(e);
      throw remoteException;
    }
  }
}
