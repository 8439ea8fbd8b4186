/*
 * Opens a system settings screen named by its one STRING argument, an intent action, but only for
 * action strings that pass a fixed allow check.
 */
package com.google.android.apps.cavalry.conditions.actions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;

import com.google.android.apps.cavalry.R;

import java.util.List;
import java.util.regex.Pattern;

public class LaunchSettings extends Action {
  private static final String LOG_TAG = LaunchSettings.class.getSimpleName();

  /**
   * matches() tests the whole string, so "android.settings.WIFI_SETTINGS" passes but
   * "x.android.settings.A" does not.
   */
  private static final Pattern INTENT_PATTERN = Pattern.compile("android\\.settings\\..*");
  private static final String SEARCH_SETTINGS = "android.search.action.SEARCH_SETTINGS";

  LaunchSettings() {
    super(5, ArgumentType.STRING);
  }

  @Override
  protected void apply(Context context, List<Argument> args) {
    String settingsPage = args.get(0).getString();
    try {
      if (INTENT_PATTERN.matcher(settingsPage).matches()
          || SEARCH_SETTINGS.equals(settingsPage)) {
        Intent intent = new Intent(settingsPage);
        context.startActivity(intent);
      } else {
        // Other strings are logged and ignored, so apply never starts an action outside these two
        // forms.
        Log.e(LOG_TAG, "Invalid settings intent: " + settingsPage);
      }
    } catch (ActivityNotFoundException e) {
      // A missing handler for the action is logged rather than thrown to the caller.
      Log.e(LOG_TAG, "Could not launch settings intent: " + settingsPage);
    }
  }

  @Override
  protected String getAppliedDescription(Resources res, List<Argument> args) {
    return res.getString(R.string.launched_settings_description);
  }

  @Override
  protected String getApplyDescription(Resources res, List<Argument> args) {
    return res.getString(R.string.button_system_settings);
  }

  @Override
  public boolean launchesActivity() {
    return true;
  }
}
