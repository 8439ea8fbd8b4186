/*
 * Switch action with id 11 that stores the notification on/off choice in the default shared
 * preferences.
 */
package com.google.android.apps.cavalry.conditions.actions;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.apps.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;

public class NotificationOptionAction extends BooleanSwitchAction {
  NotificationOptionAction() {
    super(11, R.string.cav_notification, FacetId.DEVICE_ASSIST_NOTIFICATIONS_ENABLED);
  }

  @Override
  protected void apply(Context context, boolean on) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    // Editor.apply updates the in-memory preferences at once and writes to disk asynchronously,
    // with no result returned.
    prefs.edit().putBoolean(context.getString(R.string.prefs_notifications_enabled), on).apply();
  }
}
