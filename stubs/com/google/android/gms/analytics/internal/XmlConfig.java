// Stand-in for the analytics library's XmlConfig (not in the tree): the app-wide analytics
// settings, read from an AppConfig. Log levels are those of AnalyticsLog (0 verbose, 1 info,
// 2 warning, 3 error).
package com.google.android.gms.analytics.internal;

import java.util.Arrays;
import java.util.List;

public class XmlConfig {
  private static final List<String> LOG_LEVELS =
      Arrays.asList("verbose", "info", "warning", "error");

  private final AppConfig config;

  public XmlConfig(AppConfig config) {
    this.config = config;
  }

  /** False also for a level name outside LOG_LEVELS. */
  public boolean hasLogLevel() {
    return getLogLevel() >= 0;
  }

  public int getLogLevel() {
    return config.hasLogLevel() ? LOG_LEVELS.indexOf(config.getLogLevel()) : -1;
  }

  public boolean hasDryRun() {
    return config.hasDryRun();
  }

  public boolean getDryRun() {
    return config.getDryRun();
  }
}
