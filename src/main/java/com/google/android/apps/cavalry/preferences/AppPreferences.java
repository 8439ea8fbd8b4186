package com.google.android.apps.cavalry.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/** Static methods for retrieving app preferences */
public class AppPreferences {

  /**
   * Stored file name. Renaming it starts from an empty file, and every value saved under the old
   * name is lost.
   */
  private static final String PREFERENCES_NAME = "APP";

  /** Key for the app version we've performed initial setup with last. */
  public static final String LAST_INITIAL_SETUP_VERSION = "LAST_INITIAL_SETUP_VERSION";

  /** Key for the app version of the last app launch. */
  public static final String LAST_APP_LAUNCH_VERSION = "LAST_APP_LAUNCH_VERSION";

  /** Key for the app version we've submitted our registration with. */
  public static final String LAST_REGISTRATION_APP_VERSION = "LAST_REGISTRATION_APP_VERSION";

  /** Key for the current content topic */
  public static final String CONTENT_TOPIC = "CONTENT_TOPIC";

  /** Key for the current registration token */
  public static final String REGISTRATION_TOKEN = "REG_TOKEN";

  public static SharedPreferences get(Context context) {
    // MODE_PRIVATE keeps the file readable only by this app.
    return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
  }

}
