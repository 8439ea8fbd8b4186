/*
 * Handles the boot broadcast by reading the SHUTDOWN_OK flag that ShutdownReceiver sets on an
 * orderly shutdown. If the flag is absent or false, the boot is recorded through Os.addNewReboot.
 */
package com.google.android.libraries.cavalry.components.os;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.libraries.cavalry.preferences.CavalryPreferences;

public class BootReceiver extends BroadcastReceiver {
  private static final String LOG_TAG = BootReceiver.class.getSimpleName();

  @Override
  public void onReceive(Context ctx, Intent intent) {
    final SharedPreferences prefs = CavalryPreferences.get(ctx);
    final boolean shutdownOk = prefs.getBoolean("SHUTDOWN_OK", false);

    String okText = String.valueOf(shutdownOk ? "successful shutdown" : "");
    Log.i(LOG_TAG, okText.length() != 0 ? "Received BOOT_COMPLETED after ".concat(okText)
        : new String("Received BOOT_COMPLETED after "));
    
    if (!shutdownOk) {
      Os.addNewReboot(prefs);
    }
    // Clearing the flag after the check means the next boot counts as a reboot unless another
    // shutdown broadcast sets it again.
    prefs.edit().putBoolean("SHUTDOWN_OK", false).commit();
  }
}
