// Stand-in for the Play Services service-backed API client: connects to a service of the
// services host, found by its start action, and hands out its interface.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A client whose connection is a service of the services host. The host's services run in this
 * process and are published here under their start actions.
 */
public abstract class zzi<T extends IInterface> implements Api.Client {

  private static final Map<String, IBinder> sHostServices = new ConcurrentHashMap<>();

  private volatile T mService;

  public zzi(Context context, Looper looper, int serviceId, ClientSettings settings,
      GoogleApiClient.ConnectionCallbacks callbacks,
      GoogleApiClient.OnConnectionFailedListener listener) {}

  /** Publishes a host service under the action that clients start it with. */
  public static void zza(String startServiceAction, IBinder service) {
    sHostServices.put(startServiceAction, service);
  }

  protected abstract String getStartServiceAction();

  protected abstract String getServiceDescriptor();

  /** The service interface of the binder. */
  protected abstract T zzZ(IBinder binder);

  /** Connects when the host publishes a service for the action with this client's interface. */
  @Override
  public void connect() {
    IBinder binder = sHostServices.get(getStartServiceAction());
    try {
      if (binder != null && getServiceDescriptor().equals(binder.getInterfaceDescriptor())) {
        mService = zzZ(binder);
      }
    } catch (RemoteException e) {
      mService = null;
    }
  }

  @Override
  public void disconnect() {
    mService = null;
  }

  @Override
  public boolean isConnected() {
    return mService != null;
  }

  /** The connected service; throws IllegalStateException when not connected. */
  public T zznT() {
    T service = mService;
    if (service == null) {
      throw new IllegalStateException("Not connected. Call connect() first.");
    }
    return service;
  }
}
