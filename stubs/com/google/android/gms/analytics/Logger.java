// Stand-in for the analytics library's Logger (not in the tree). Levels: 0 verbose, 1 info,
// 2 warning, 3 error.
package com.google.android.gms.analytics;

public interface Logger {
  void setLogLevel(int level);

  int getLogLevel();

  void verbose(String message);

  void info(String message);

  void warn(String message);

  void error(String message);
}
