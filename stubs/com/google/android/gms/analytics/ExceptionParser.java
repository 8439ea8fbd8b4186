// Stand-in for the analytics library's ExceptionParser (not in the tree).
package com.google.android.gms.analytics;

public interface ExceptionParser {
  String getDescription(String threadName, Throwable throwable);
}
