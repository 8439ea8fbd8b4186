// Stand-in for the analytics library's AnalyticsReceiver (not in the tree). This build has no
// dispatch receiver, so the backend dispatches hits in-process.
package com.google.android.gms.analytics;

import android.content.Context;

public final class AnalyticsReceiver {
  private AnalyticsReceiver() {}

  /** Whether the dispatch receiver can be used; it never can here, as it does not exist. */
  public static boolean zzW(Context context) {
    return false;
  }
}
