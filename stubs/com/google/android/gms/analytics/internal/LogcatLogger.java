// Stand-in for the analytics library's LogcatLogger (not in the tree): the default Logger, writing
// messages at or above its level to logcat. Levels: 0 verbose, 1 info, 2 warning, 3 error.
package com.google.android.gms.analytics.internal;

import android.util.Log;

import com.google.android.gms.analytics.Logger;

class LogcatLogger implements Logger {
  private int logLevel = 2;

  @Override
  public void setLogLevel(int level) {
    logLevel = level;
  }

  @Override
  public int getLogLevel() {
    return logLevel;
  }

  @Override
  public void verbose(String message) {
    if (logLevel <= 0) {
      Log.v(G.loggingTag.get(), message);
    }
  }

  @Override
  public void info(String message) {
    if (logLevel <= 1) {
      Log.i(G.loggingTag.get(), message);
    }
  }

  @Override
  public void warn(String message) {
    if (logLevel <= 2) {
      Log.w(G.loggingTag.get(), message);
    }
  }

  @Override
  public void error(String message) {
    if (logLevel <= 3) {
      Log.e(G.loggingTag.get(), message);
    }
  }
}
