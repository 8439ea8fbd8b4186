// Stand-in for the analytics library's Monitor (not in the tree): the log sink of the analytics
// context, writing to logcat under the analytics tag.
package com.google.android.gms.analytics.internal;

import android.util.Log;

public class Monitor extends AnalyticsBase {
  private static volatile Monitor defaultMonitor;

  Monitor(AnalyticsContext context) {
    super(context);
    defaultMonitor = this;
  }

  /** The monitor of the latest analytics context, or null before one exists. */
  public static Monitor getDefaultMonitor() {
    return defaultMonitor;
  }

  public void log(int priority, String message, Object param1, Object param2, Object param3) {
    String tag = G.loggingTag.get();
    if (Log.isLoggable(tag, priority)) {
      Log.println(priority, tag, formatLogLine(message, param1, param2, param3));
    }
  }
}
