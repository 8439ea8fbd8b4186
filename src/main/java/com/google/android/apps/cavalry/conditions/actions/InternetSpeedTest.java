/*
 * Diagnostic action with id 10 and no arguments that hands off to InternetSpeedTestActivity.start
 * and describes itself with the connectivity test title.
 */
package com.google.android.apps.cavalry.conditions.actions;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.activities.InternetSpeedTestActivity;

import java.util.List;

public class InternetSpeedTest extends DiagnosticAction {
  public InternetSpeedTest() {
    super(10);
  }

  @Override
  protected void apply(Context context, List<Argument> args) {
    InternetSpeedTestActivity.start(context);
  }

  @Override
  protected String getAppliedDescription(Resources res, List<Argument> args) {
    return res.getString(R.string.connectivity_test_title);
  }
}
