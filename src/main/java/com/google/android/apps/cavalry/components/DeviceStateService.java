package com.google.android.apps.cavalry.components;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.NonNull;

import com.google.android.apps.cavalry.inject.CavalryApplicationComponent;
import com.google.android.apps.cavalry.inject.CavalryService;
import com.google.android.apps.cavalry.inject.WearableApiClient;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.libraries.cavalry.components.DeviceState;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Holds the current collected {@link DeviceState} from all enabled components and exposes
 * it to clients. Users of this class should get a connection to it through {@link #bind} and then
 * call {@link DeviceStateBinder#registerListener(DeviceStateListener)}.
 */
public class DeviceStateService extends CavalryService {

  @Inject
  DeviceState mDeviceState;

  @WearableApiClient
  @Inject
  GoogleApiClient wearableApiClient;

  DeviceStatePoller mDeviceStatePoller;

  /** Currently running service instance. */
  private static WeakReference<DeviceStateService> sInstance;

  private final DeviceStateBinder binder = new DeviceStateBinder();

  /**
   * Bind to the DeviceStateService and receive a ServiceConnection callback when the connection is
   * ready to be used through {@link ServiceConnection#onServiceConnected(ComponentName, IBinder)}.
   */
  public static void bind(Context context, ServiceConnection connection) {
    Intent intent = new Intent(context, DeviceStateService.class);
    // BIND_AUTO_CREATE creates the service if it is not already running.
    context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // The poller keeps mDeviceState, so injection must have filled it before this line.
    mDeviceStatePoller = new DeviceStatePoller(getApplicationContext(), mDeviceState);
    setCurrentService(this);
    wearableApiClient.connect();
  }

  @Override
  public void injectSelf(CavalryApplicationComponent component) {
    component.inject(this);
  }

  @Override
  public void onDestroy() {
    wearableApiClient.disconnect();
    // Clears the static reference only if it still points here, so an older instance's teardown
    // cannot unset a newer one.
    if (getCurrentService() == this) {
      setCurrentService(null);
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Polling begins with the bind; repeated binds leave the running schedule alone.
    mDeviceStatePoller.start();
    return binder;
  }

  @Override
  public boolean onUnbind(Intent intent) {
    super.onUnbind(intent);
    mDeviceStatePoller.stop();
    // Listeners are dropped when clients unbind, so a client has to register again after binding
    // anew.
    mDeviceStatePoller.removeAllListeners();
    return false;
  }

  /** Updates the shared device state instance. No-op if the device state service is not available. */
  @Deprecated
  public static void requestUpdate(DeviceStateListener listener) {
    // Does nothing when no service instance is alive, including after onDestroy.
    DeviceStateService service = getCurrentService();
    if (service != null) {
      service.mDeviceStatePoller.requestUpdate(listener);
    }
  }

  private static DeviceStateService getCurrentService() {
    return sInstance != null ? sInstance.get() : null;
  }

  private static void setCurrentService(DeviceStateService service) {
    sInstance = new WeakReference<>(service);
  }

  /** Class for clients to access. */
  public class DeviceStateBinder extends Binder {

    /** Start listening on collected {@link DeviceState} from all enabled components. */
    public void registerListener(@NonNull DeviceStateListener listener) {
      mDeviceStatePoller.registerListener(listener);
    }

    /** Stop listening to collected {@link DeviceState}. */
    public void unregisterListener(@NonNull DeviceStateListener listener) {
      mDeviceStatePoller.unregisterListener(listener);
    }
  }
}
