/*
 * Receives the boot-completed broadcast and only logs that it arrived; it schedules nothing and
 * keeps no state.
 */
package com.google.android.apps.cavalry.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Handles BOOT_COMPLETED intents. */
public class BootActions extends BroadcastReceiver {

  private static final String LOG_TAG = BootActions.class.getSimpleName();

  @Override
  public void onReceive(Context context, Intent intent) {
    Log.i(LOG_TAG, "Boot received");
  }
}
