package com.google.android.libraries.cavalry.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keys and access for the shared preferences that are used in Cavalry
 */
public class CavalryPreferences {

  /**
   * Changing this name switches to another preferences file and leaves earlier stored values
   * behind.
   */
  private static final String PREFERENCES_NAME = "com.google.android.libraries.cavalry.PREFS";

  public static final String SHUTDOWN_OK = "SHUTDOWN_OK";
  public static final String LOCALE_SUPPORTED = "LOCALE_SUPPORTED";
  public static final String REBOOTS = "REBOOTS";

  public static SharedPreferences get(Context context) {
    // MODE_PRIVATE limits the file to this app's user id.
    return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
  }
}
