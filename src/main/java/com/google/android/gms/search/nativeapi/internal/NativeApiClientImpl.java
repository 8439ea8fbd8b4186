/*
 * Links the native API client to its remote service by giving the service descriptor and turning
 * the service binder into an INativeApiService. The superclass constructor receives the number 78
 * along with the context, settings and listeners, and zzZ just delegates to
 * createServiceInterface.
 */
package com.google.android.gms.search.nativeapi.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.zzsc;

public class NativeApiClientImpl extends zzsc {
  public NativeApiClientImpl(Context context, ClientSettings commonSettings, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    super(context, 78, commonSettings, connectedListener, connectionFailedListener);
  }

  protected INativeApiService createServiceInterface(IBinder binder) {
    return INativeApiService.zza.zzgp(binder);
  }

  @Override
  protected String getServiceDescriptor() {
    // Matches the descriptor string that INativeApiService writes and checks as its interface
    // token.
    return "com.google.android.gms.search.nativeapi.internal.INativeApiService";
  }

  @Override
  protected IInterface zzZ(IBinder binder) {
    return createServiceInterface(binder);
  }
}
