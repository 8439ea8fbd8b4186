// Stand-in for the analytics library's ConfigurationValues (not in the tree): where the analytics
// code runs.
package com.google.android.gms.analytics.internal;

import android.content.Context;
import android.os.Build;

public class ConfigurationValues {
  private final boolean packageSide;
  private final boolean testEnvironment;

  ConfigurationValues(Context context) {
    // Package side means running inside the services package rather than in a client app.
    packageSide = "com.google.android.gms".equals(context.getPackageName());
    // Robolectric, the test host, reports this build fingerprint.
    testEnvironment = "robolectric".equals(Build.FINGERPRINT);
  }

  public boolean isPackageSide() {
    return packageSide;
  }

  public boolean isRunningInTestEnvironment() {
    return testEnvironment;
  }
}
