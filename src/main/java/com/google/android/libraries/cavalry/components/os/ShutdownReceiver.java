/*
 * Marks an orderly shutdown by setting SHUTDOWN_OK in the shared preferences, which BootReceiver
 * reads on the next boot to decide whether to record a reboot.
 */
package com.google.android.libraries.cavalry.components.os;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.libraries.cavalry.preferences.CavalryPreferences;

public class ShutdownReceiver extends BroadcastReceiver {

  private static final String LOG_TAG = ShutdownReceiver.class.getSimpleName();

  @Override
  public void onReceive(Context ctx, Intent intent) {
    Log.i(LOG_TAG, "Received shutdown intent");
    final SharedPreferences prefs = CavalryPreferences.get(ctx);
    // commit writes synchronously, so the flag reaches storage before onReceive returns.
    prefs.edit().putBoolean("SHUTDOWN_OK", true).commit();
  }
}
