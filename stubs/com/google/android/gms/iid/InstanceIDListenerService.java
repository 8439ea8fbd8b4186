// Stand-in for the Play Services class of the same name: the service that hears that the
// instance's tokens must be renewed.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Calls {@link #onTokenRefresh()} for each intent with the InstanceID action. */
public class InstanceIDListenerService extends Service {

  private static final String ACTION_INSTANCE_ID = "com.google.android.gms.iid.InstanceID";

  /** Called when the tokens must be requested again. */
  public void onTokenRefresh() {}

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null && ACTION_INSTANCE_ID.equals(intent.getAction())) {
      onTokenRefresh();
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
