package com.google.android.apps.cavalry.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.apps.cavalry.R;

/** Manages preferences intended to be viewable in the app settings page. */
public class DefaultPreferences {

  /** Key for the "first time" preference for warm welcome screen */
  public static final String WARM_WELCOME_FIRST_TIME = "First Time";

  /** Key for the timestamp the user finished the warm welcome screens */
  public static final String WARM_WELCOME_TIMESTAMP = "Warm Welcome Timestamp";

  /** Returns the default shared preferences for the current context. */
  public static SharedPreferences get(Context context) {
    // The default preferences file, which is the one the settings screens read and write.
    return PreferenceManager.getDefaultSharedPreferences(context);
  }

  /** Returns true if notifications are enabled by user */
  public static boolean notificationsEnabled(Context c) {
    // The fallback comes from a resource, so the unset default can differ by build or
    // configuration.
    boolean defaultValue = c.getResources().getBoolean(R.bool.prefs_notifications_enabled_default);
    return get(c).getBoolean(c.getString(R.string.prefs_notifications_enabled), defaultValue);
  }

  /** Returns whether data collection is enabled by the preference. */
  public static boolean dataCollectionEnabled(Context c) {
    // Returns false when unset, so "off" and "never chosen" look the same here. Use
    // hasUserSetDataCollectionPreference to tell them apart.
    return get(c).getBoolean(c.getString(R.string.prefs_data_collection_enabled), false);
  }

  /** Returns whether the user has set the data collection preference in the App Settings menu. */
  public static boolean hasUserSetDataCollectionPreference(Context c) {
    // True as soon as any value is stored, including one written by setDataCollectionEnabled, not
    // only by the settings menu.
    return get(c).contains(c.getString(R.string.prefs_data_collection_enabled));
  }

  /** Sets the data collection preference in code. */
  public static void setDataCollectionEnabled(Context c, boolean enabled) {
    get(c).edit().putBoolean(c.getString(R.string.prefs_data_collection_enabled), enabled).apply();
  }

  /** Returns whether this is warm welcome screens first time */
  public static boolean warmWelcomeFirstTime(Context c) {
    // Stays true until setWarmWelcomeFinishedFirstTime writes false.
    return get(c).getBoolean(WARM_WELCOME_FIRST_TIME, true);
  }

  /** Returns timestamp when warm welcome screens were finished */
  public static long warmWelcomeTimestamp(Context c) {
    // Long.MAX_VALUE when unset, so any "now >= timestamp" check stays false. For example, now -
    // MAX_VALUE is negative.
    return get(c).getLong(WARM_WELCOME_TIMESTAMP, Long.MAX_VALUE);
  }

  /**
   * Mark warm welcome screens as shown and store the current time as the timestamp, overwriting
   * any earlier one.
   */
  public static void setWarmWelcomeFinishedFirstTime(Context c) {
    // Wall-clock time, so it can move if the user changes the device clock.
    long warmWelcomeTimestamp = System.currentTimeMillis();
    get(c).edit()
        .putBoolean(WARM_WELCOME_FIRST_TIME, false)
        .putLong(WARM_WELCOME_TIMESTAMP, warmWelcomeTimestamp)
        .apply();
  }
}
