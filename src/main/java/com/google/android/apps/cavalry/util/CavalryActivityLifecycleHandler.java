package com.google.android.apps.cavalry.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks whether any of the app's activities is started, that is whether the app is in the
 * foreground.
 */
public class CavalryActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {
  /** True while at least one activity of the app is started. */
  public static volatile boolean isAppInForeground = false;

  private int mStartedActivities = 0;

  @Override
  public void onActivityStarted(Activity activity) {
    isAppInForeground = ++mStartedActivities > 0;
  }

  @Override
  public void onActivityStopped(Activity activity) {
    isAppInForeground = --mStartedActivities > 0;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityResumed(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}
}
