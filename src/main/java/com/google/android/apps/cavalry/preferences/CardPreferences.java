package com.google.android.apps.cavalry.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/** Static methods for retrieving preferences specific to card management */
public class CardPreferences {
  /**
   * A separate file from AppPreferences' "APP", so the same key string can exist in both without
   * colliding. Renaming this loses the stored card state.
   */
  private static final String PREFERENCES_NAME = "CARDS";

  /** Key for recommended tips. */
  public static final String RECOMMENDED_TIPS = "RECOMMENDED_TIPS";

  /** Key for whether the user has seen the recommended tips yet. */
  public static final String USER_SEEN_RECOMMENDED_TIPS = "USER_SEEN_RECOMMENDED_TIPS";

  /** Key for the sync number. */
  public static final String SYNC_NUMBER = "SYNC_NUMBER";

  /** Key for the content URL. */
  public static final String CONTENT_URL =  "CONTENT_URL";

  /** Key for the manifest version. */
  public static final String MANIFEST_VERSION =  "MANIFEST_VERSION";

  /** Key for the manifest repository. */
  public static final String MANIFEST_REPOSITORY = "MANIFEST_REPOSITORY";

  /** Key for the cards message digest. */
  public static final String CARDS_MESSAGE_DIGEST = "CARDS_MESSAGE_DIGEST";

  /** Key for the last modification of the web manifest. */
  public static final String WEB_MANIFEST_LAST_MODIFIED = "WEB_MANIFEST_LAST_MODIFIED";

  /** Key for the locale of the last device update. */
  public static final String LAST_DEVICE_UPDATE_LOCALE = "LAST_DEVICE_UPDATE_LOCALE";

  /** Key for the version of the last device update. */
  public static final String LAST_DEVICE_UPDATE_VERSION = "LAST_DEVICE_UPDATE_VERSION";

  /** Key for the repository of the last device update. */
  public static final String LAST_DEVICE_UPDATE_REPOSITORY = "LAST_DEVICE_UPDATE_REPOSITORY";

  /** Key for the locale of the last web update. */
  public static final String LAST_WEB_UPDATE_LOCALE = "LAST_WEB_UPDATE_LOCALE";

  /** Key for the locale of the last update. */
  public static final String LAST_UPDATE_LOCALE = "LAST_UPDATE_LOCALE";

  /** Key for the time at which we performed the last recommendation request */
  public static final String LAST_RECOMMEND_REQUEST_MILLIS = "LAST_RECOMMEND_REQUEST_MILLIS";

  /**
   * Android caches SharedPreferences by name, so every call returns a view of the same in-process
   * data. USER_SEEN_RECOMMENDED_TIPS is set here by
   * NotificationService.notifyRecommendedTipsAvailable.
   */
  public static SharedPreferences get(Context context) {
    return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
  }

}
