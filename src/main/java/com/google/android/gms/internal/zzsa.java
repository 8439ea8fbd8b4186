/*
 * Connects to the service with id 30 and turns the binder it receives into a zzrz through
 * zzrz.zza.zzgd. It uses the same descriptor string that the zzrz stub and proxy check.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public class zzsa
  extends zzsc
{
  public zzsa(Context context, ClientSettings settings, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener)
  {
    super(context, 30, settings, callbacks, listener);
  }
  
  @Override
  protected String getServiceDescriptor()
  {
    return "com.google.android.gms.search.administration.internal.ISearchAdministrationService";
  }
  
  @Override
  protected IInterface zzZ(IBinder binder)
  {
    return zzge(binder);
  }
  
  /**
   * Returns null when binder is null.
   */
  protected zzrz zzge(IBinder binder)
  {
    return zzrz.zza.zzgd(binder);
  }
}
