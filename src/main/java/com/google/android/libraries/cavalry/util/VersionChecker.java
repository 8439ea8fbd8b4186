package com.google.android.libraries.cavalry.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads the version of the running app.
 */
public class VersionChecker {

  /**
   * Returns the versionCode of the context's package.
   */
  public static int getAppVersion(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      // The running app's own package is always installed.
      throw new IllegalStateException("Could not find own package", e);
    }
  }
}
