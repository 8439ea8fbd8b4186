package com.google.android.apps.cavalry.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.apps.cavalry.fragments.SettingsFragment;

/**
 * Shows the app settings.
 */
public class SettingsActivity extends Activity {

  /**
   * Starts the activity and hands the Intent back to the caller.
   */
  public static Intent start(Context ctx) {
    Intent intent = new Intent(ctx, SettingsActivity.class);
    ctx.startActivity(intent);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getFragmentManager().beginTransaction()
        .replace(android.R.id.content, new SettingsFragment())
        .commit();
  }
}
