/*
 * Reports events and exceptions to Google Analytics through one Tracker built from an XML
 * resource. The constructor also wraps the previous default uncaught-exception handler. A crash is
 * then sent as an UNCAUGHT_EXCEPTION event before the earlier handler runs. The event's action is
 * the root cause's class name, and its label is a compact trace. That trace is built by
 * printShortStackTrace, which recurses through suppressed and cause throwables and drops frames
 * they share with the enclosing trace.
 */
package com.google.android.apps.cavalry.util;

import android.app.Application;
import android.util.Log;

import com.google.android.apps.cavalry.R;
import com.google.android.gms.analytics.ExceptionParser;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.StandardExceptionParser;
import com.google.android.gms.analytics.Tracker;
import com.google.common.base.Strings;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Send app analytics to Google Analytics.
 */
@Singleton
public class Analytics {
  /**
   * Categories of Google Analytics actions.
   */
  public enum Category {
    /**
     * Constants are sent through name(), so renaming one changes the category string seen in
     * reports.
     */
    ACTION_CARD, SEARCH, SUPPORT, SUPPORT_CARD, LOCALE, WEB_UPDATE, DEVICE_UPDATE, SETTINGS,
    JOB_SCHEDULER, EXPERIENCE_LEVEL, CONNECTIVITY_TEST, UNCAUGHT_EXCEPTION
  }

  /*
   * Actions reported to Google Analytics.
   */
  public enum Action {
    /**
     * Action names are also sent verbatim through name(), so a rename changes the reported action.
     */
    CARD_NOT_USEFUL, CARD_USEFUL, CARD_SHARE, CARD_EXPANDED, CARD_COLLAPSED,
    RECOMMENDED_CARD_EXPANDED, DO, FIX, QUERY, UNDO, VIEW, VIEW_FULL_SCREEN,
    LONG_VIEW_FULL_SCREEN, WATCH_VIDEO_HERO_CLIP, WATCH_VIDEO_YOUTUBE, LAUNCH_APP, TOS,
    PERMISSIONS, SUPPORT_REQUEST, MATCHED, BASE_LANG_FALLBACK, EN_FALLBACK,
    ERROR_HERO_CLIP_VIDEO, ERROR, SUCCESS, NO_AVAILABLE_UPDATES, FOUND_UPDATE_AVAILABLE,
    NOTIFICATION_SENT, NOTIFICATION_NOT_SENT, NOTIFICATION_TAPPED, NOTIFICATION_DISMISSED,
    NOTIFICATION_SETTINGS, DATA_CONSENT_SETTINGS, SEARCH_SUGGESTION_TAPPED,
    GLOBAL_SEARCH_VIEW, JOB_STARTED, JOB_INTERRUPTED, JOB_SUCCESS, JOB_FAILURE,
    JOB_FAILED_TO_SCHEDULE,
    SKIP, SELECT, DONE, INTERRUPTED, START, PING_LATENCY_RESULT, DOWNLOAD_SPEED_RESULT,
    ARCHIVE, RESTORE
  }

  private final Tracker mTracker;

  private final ExceptionParser mExceptionParser;

  @Inject
  public Analytics(Application app) {
    GoogleAnalytics analytics = GoogleAnalytics.getInstance(app);

    // Do not remove this. This is responsible for sending activity view hits.
    analytics.enableAutoActivityReports(app);

    // mTracker is assigned before the handler is installed at the end of the constructor, because
    // ExceptionHandler sends through it.
    mTracker = analytics.newTracker(R.xml.analytics);
    mExceptionParser = new StandardExceptionParser(app, null);

    // Wrap and set the application wide defaultUncaughtExceptionHandler.
    Thread.setDefaultUncaughtExceptionHandler(
        new ExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()));
  }

  /**
   * Sends the description of the given Throwable to Google Analytics.
   *
   * <p>Prepends a label to the exception description when sending it to analytics.
   *
   * <p>Useful for catching and then sending exceptions in a catch block even when the app doesn't
   * crash.
   */
  public void sendException(String label, Throwable exception) {
    // The description is built with the current thread's name. The hit is always marked non-fatal.
    // For example, label "Sync" gives "Sync - " followed by the parser's description.
    String description =
        mExceptionParser.getDescription(Thread.currentThread().getName(), exception);
    mTracker.send(
        new HitBuilders.ExceptionBuilder()
            .setDescription(label + " - " + description)
            .setFatal(false)
            .build());
  }

  /**
   * Category and action become their enum names, for example SEARCH and QUERY. The label is passed
   * through unchanged.
   */
  public void sendEvent(Analytics.Category category, Analytics.Action action, String label) {
    mTracker.send(
        new HitBuilders.EventBuilder()
            .setCategory(category.name())
            .setAction(action.name())
            .setLabel(label)
            .build());
  }

  /** Returns the simple name of the root cause of the exception chain. */
  private static String getCauseName(Throwable throwable) {
    Throwable causeThrowable = throwable;

    // Follows getCause() to the end of the chain. For a RuntimeException caused by an IOException
    // caused by a SocketTimeoutException, the result is "SocketTimeoutException".
    while (causeThrowable.getCause() != null) {
      causeThrowable = causeThrowable.getCause();
    }

    return causeThrowable.getClass().getSimpleName();
  }

  /**
   * Returns a short-form stack trace.
   *
   * <p>Format is:
   * Class ("@" [PREFIX] Frame)* ["@+" skipped] ["*{" Suppressed ("," Suppressed)* "}"] ["~" Cause]
   * where there's up to three frames printed for each Class.
   * <br>[PREFIX] is a prefix from the set {A:, C:, I:, J:, P:, G:}
   * <br>signifying system, Cavalry, internal, Java, Play and other Google APIs.
   */
  static String getShortStackTrace(Throwable throwable) {
    StringBuilder sb = new StringBuilder();
    printShortStackTrace(throwable, sb, null);
    return sb.toString();
  }

  /**
   * parentStackTrack holds the enclosing throwable's frames. It is null only for the top-level
   * call, where no frames are treated as duplicates.
   */
  private static void printShortStackTrace(Throwable t, StringBuilder sb,
      StackTraceElement[] parentStackTrack) {
    // Only ClassNotFoundException has its non-empty message appended, in quotes. Every other type
    // prints just its simple name.
    if (t instanceof ClassNotFoundException) {
      sb.append(t.getClass().getSimpleName());
      if (!Strings.isNullOrEmpty(t.getMessage())) {
        sb.append(":\"").append(t.getMessage()).append("\"");
      }
    } else {
      sb.append(t.getClass().getSimpleName());
    }

    StackTraceElement[] stackTrackElementArray = t.getStackTrace();
    if (stackTrackElementArray != null) {
      int duplicates;
      if (parentStackTrack != null) {
        // Counts the trailing frames this trace shares with its parent, so that only frames unique
        // to this throwable are eligible to print.
        duplicates = countDuplicates(stackTrackElementArray, parentStackTrack);
      } else {
        duplicates = 0;
      }
      // At most three frames are printed. With 10 frames and 7 shared, 3 print; with 8 shared,
      // only 2 print.
      int printLength = Math.min(stackTrackElementArray.length - duplicates, 3);
      for (int i = 0; i < printLength; i++) {
        sb.append("@");
        printStackTraceElement(sb, stackTrackElementArray[i]);
      }
      // Everything not printed is counted, including shared frames. With 10 frames and 2 printed,
      // "@+8" is appended.
      int remaining = stackTrackElementArray.length - printLength;
      if (remaining > 0) {
        sb.append("@+").append(remaining);
      }
    }

    // Each suppressed throwable is printed recursively with this trace as its parent. The results
    // are comma-separated inside "*{" and "}".
    Throwable[] suppressedThrowableArray = t.getSuppressed();
    if (suppressedThrowableArray != null && suppressedThrowableArray.length > 0) {
      sb.append("*{");
      boolean isFirstSuppressed = true;
      for (Throwable sup : suppressedThrowableArray) {
        if (!isFirstSuppressed) {
          sb.append(",");
        }
        printShortStackTrace(sup, sb, stackTrackElementArray);
        isFirstSuppressed = false;
      }
      sb.append("}");
    }

    // The cause follows "~" and recurses the same way, so a chain reads like "A@...~B@...~C@...".
    Throwable cause = t.getCause();
    if (cause != null) {
      sb.append("~");
      printShortStackTrace(cause, sb, stackTrackElementArray);
    }
  }

  /**
   * The first matching prefix wins. For that reason the gms package is tested before the broader
   * com.google. package. Classes matching none of the prefixes get no prefix.
   */
  private static void printStackTraceElement(StringBuilder sb, StackTraceElement ste) {
    String className = ste.getClassName();
    if (className.startsWith("com.google.android.apps.cavalry.")) {
      sb.append("C:");
    } else if (className.startsWith("android.")) {
      sb.append("A:");
    } else if (className.startsWith("com.android.internal.")) {
      sb.append("I:");
    } else if (className.startsWith("com.google.android.gms.")) {
      sb.append("P:");
    } else if (className.startsWith("com.google.")) {
      sb.append("G:");
    } else if (className.startsWith("java.")) {
      sb.append("J:");
    }
    // Keeps only the text after the last dot, so "com.google.android.apps.cavalry.util.Analytics"
    // becomes "Analytics". A name without a dot gives -1 and is kept whole.
    int packageIndex = className.lastIndexOf('.');
    if (packageIndex >= 0 && packageIndex < className.length()) {
      className = className.substring(packageIndex + 1);
    }
    sb.append(className).append(".").append(ste.getMethodName());
    // Negative line numbers mean unknown or native frames and are left out. A printed frame looks
    // like "C:Analytics.sendEvent-42".
    if (ste.getLineNumber() >= 0) {
      sb.append("-").append(ste.getLineNumber());
    }
  }

  private static int countDuplicates(StackTraceElement[] mainStack, StackTraceElement[] parentStack) {
    // Walks both arrays backwards from their ends and stops at the first mismatch or when either
    // array runs out. For main [a,b,x,y] and parent [c,x,y], the result is 2.
    int mainIndex = mainStack.length;
    int parentIndex = parentStack.length;
    int duplicates = 0;
    while (--mainIndex >= 0 && --parentIndex >= 0
        && parentStack[parentIndex].equals(mainStack[mainIndex])) {
      duplicates++;
    }
    return duplicates;
  }

  /** Handy place to write uncaught exceptions to analytics. */
  class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final String mTag = ExceptionHandler.class.getSimpleName();
    private final Thread.UncaughtExceptionHandler mOriginalHandler;

    ExceptionHandler(Thread.UncaughtExceptionHandler originalHandler) {
      mOriginalHandler = originalHandler;
    }

    /**
     * The hit is sent before delegating, because the previous handler may end the process.
     */
    @Override
    public void uncaughtException(Thread t, Throwable throwable) {
      String causeName = getCauseName(throwable);
      Log.v(mTag, new StringBuilder().append("Logging ").append(causeName).toString());
      mTracker.send(
          new HitBuilders.EventBuilder()
              .setCategory(Category.UNCAUGHT_EXCEPTION.name())
              .setAction(causeName)
              .setLabel(getShortStackTrace(throwable))
              .build());
      // When no handler was set before, nothing else runs after the report.
      if (mOriginalHandler != null) {
        Log.v(mTag, "Passing exception to original exception handler");
        mOriginalHandler.uncaughtException(t, throwable);
      }
    }
  }
}
