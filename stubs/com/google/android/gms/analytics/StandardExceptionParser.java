// Stand-in for the analytics library's StandardExceptionParser (not in the tree).
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Describes an exception by its root cause, as "Name (@Class:method:line) {thread}". The frame is
 * the first one in the app's package or in one of the additional packages, else the top frame.
 */
public class StandardExceptionParser implements ExceptionParser {
  private final List<String> packages = new ArrayList<>();

  public StandardExceptionParser(Context context, Collection<String> additionalPackages) {
    packages.add(context.getApplicationContext().getPackageName());
    if (additionalPackages != null) {
      packages.addAll(additionalPackages);
    }
  }

  @Override
  public String getDescription(String threadName, Throwable throwable) {
    Throwable cause = throwable;
    while (cause.getCause() != null) {
      cause = cause.getCause();
    }
    StringBuilder sb = new StringBuilder(cause.getClass().getSimpleName());
    StackTraceElement frame = findFrame(cause.getStackTrace());
    if (frame != null) {
      String className = frame.getClassName();
      sb.append(" (@").append(className.substring(className.lastIndexOf('.') + 1))
          .append(':').append(frame.getMethodName())
          .append(':').append(frame.getLineNumber()).append(')');
    }
    if (threadName != null) {
      sb.append(" {").append(threadName).append('}');
    }
    return sb.toString();
  }

  private StackTraceElement findFrame(StackTraceElement[] frames) {
    for (StackTraceElement frame : frames) {
      for (String name : packages) {
        if (frame.getClassName().startsWith(name + ".")) {
          return frame;
        }
      }
    }
    return frames.length > 0 ? frames[0] : null;
  }
}
