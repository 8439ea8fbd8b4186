/*
 * Static logging front end shared by the analytics code. Each level method sends the message to
 * the default Monitor when one exists, or else to logcat if the installed Logger's level allows
 * it, and then also to the installed Logger. The Logger is a volatile static that the static
 * initializer sets to a LogcatLogger and setLogger can replace or clear.
 */
package com.google.android.gms.analytics.internal;

import android.util.Log;

import com.google.android.gms.analytics.Logger;

@Deprecated
public class AnalyticsLog {

    private static volatile Logger logger;

    static {
        setLogger(new LogcatLogger());
    }

    public static Logger getLogger() {
        return logger;
    }

    public static void i(String s) {
        Monitor monitor = Monitor.getDefaultMonitor();
        if (monitor != null) {
            monitor.logInfo(s);
        } else if (isLoggable(1)) {
            Log.i(G.loggingTag.get(), s);
        }

        // Reads the volatile field once, so a concurrent setLogger(null) cannot clear it between
        // the null check and the call.
        Logger current = logger;
        if (current != null) current.info(s);
    }

    public static void setLogger(Logger logger) {
        AnalyticsLog.logger = logger;
    }

    public static void v(String s) {
        Monitor monitor = Monitor.getDefaultMonitor();
        if (monitor != null) {
            monitor.logVerbose(s);
        } else if (isLoggable(0)) {
            Log.v(G.loggingTag.get(), s);
        }

        Logger current = logger;
        if (current != null) current.verbose(s);
    }

    public static void w(String s) {
        Monitor monitor = Monitor.getDefaultMonitor();
        if (monitor != null) {
            monitor.logWarn(s);
        } else if (isLoggable(2)) {
            Log.w(G.loggingTag.get(), s);
        }

        Logger current = logger;
        if (current != null) current.warn(s);
    }

    public static void error(String s, Object obj) {
        Monitor monitor = Monitor.getDefaultMonitor();
        if (monitor != null) {
            monitor.logError(s, obj);
        } else if (isLoggable(3)) {
            String message = s;
            // Appends obj after a colon only when present, e.g. "Bad value" with 5 gives "Bad
            // value:5".
            if (obj != null)
                message = (new StringBuilder()).append(s).append(":").append(obj).toString();
            Log.e(G.loggingTag.get(), message);
        }

        Logger current = logger;
        if (current != null) current.error(s);
    }

    /**
     * The callers pass 0 for verbose, 1 for info, 2 for warn and 3 for error; a Logger at level 2
     * lets warn and error reach logcat but not info. False when no Logger is set.
     */
    public static boolean isLoggable(int level) {
        return getLogger() != null && getLogger().getLogLevel() <= level;
    }
}
