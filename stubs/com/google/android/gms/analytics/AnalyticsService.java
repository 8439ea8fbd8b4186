// Stand-in for the analytics library's AnalyticsService (not in the tree). This build has no
// dispatch service, so the backend dispatches hits in-process.
package com.google.android.gms.analytics;

import android.content.Context;

public final class AnalyticsService {
  private AnalyticsService() {}

  /** Whether the dispatch service can be used; it never can here, as it does not exist. */
  public static boolean zzX(Context context) {
    return false;
  }
}
