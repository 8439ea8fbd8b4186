/*
 * Serves as the base for analytics components: it holds the shared AnalyticsContext and exposes
 * that context's services through protected getters. Logging methods run at fixed Android
 * priorities (2 verbose, 3 debug, 4 info, 5 warn, 6 error) and all funnel into one private log
 * method. That method prefers the context's monitor, and otherwise writes formatted text to
 * android.util.Log when the tag is loggable. The check methods read the configuration and throw
 * IllegalStateException when a call comes from the wrong side or outside a test environment.
 */
package com.google.android.gms.analytics.internal;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.measurement.MeasurementService;

public class AnalyticsBase
{
  /**
   * Every getter below delegates to this context, so components built on the same context share
   * its services.
   */
  private final AnalyticsContext analytics;
  
  protected AnalyticsBase(AnalyticsContext analytics)
  {
    zzv.zzy(analytics);
    this.analytics = analytics;
  }
  
  protected static String formatLogLine(String message, Object param1, Object param2, Object param3)
  {
    // A null message is treated as empty, so the parameters are joined without a leading ": ".
    if (message == null) {
      message = "";
    }
    String param1Text = toLogString(param1);
    String param2Text = toLogString(param2);
    String param3Text = toLogString(param3);
    StringBuilder builder = new StringBuilder();
    // The separator starts empty, becomes ": " after the message and ", " after a parameter, so
    // empty pieces add nothing. For example, message "" with params "a", null, "c" gives "a, c",
    // while "Hit" with "a" gives "Hit: a".
    String separator = "";
    if (!TextUtils.isEmpty(message))
    {
      builder.append(message);
      separator = ": ";
    }
    if (!TextUtils.isEmpty(param1Text))
    {
      builder.append(separator);
      builder.append(param1Text);
      separator = ", ";
    }
    if (!TextUtils.isEmpty(param2Text))
    {
      builder.append(separator);
      builder.append(param2Text);
      separator = ", ";
    }
    if (!TextUtils.isEmpty(param3Text))
    {
      builder.append(separator);
      builder.append(param3Text);
    }
    return builder.toString();
  }
  
  private void log(int priority, String message, Object param1, Object param2, Object param3)
  {
    Monitor monitor = null;
    if (this.analytics != null) {
      monitor = this.analytics.getMonitorUnchecked();
    }
    // When a monitor is available it receives the message and raw parameters unformatted, and
    // formatting happens only on the fallback path.
    if (monitor != null)
    {
      monitor.log(priority, message, param1, param2, param3);
      return;
    }
    String tag = (String)G.loggingTag.get();
    // The fallback writes only if android.util.Log reports the tag loggable at this priority.
    if (Log.isLoggable(tag, priority)) {
      Log.println(priority, tag, formatLogLine(message, param1, param2, param3));
    }
  }
  
  /**
   * Null maps to an empty string so formatLogLine drops that parameter. Strings pass through
   * unchanged, and other values use toString.
   */
  private static String toLogString(Object value)
  {
    if (value == null) {
      return "";
    }
    if ((value instanceof String)) {
      return (String)value;
    }
    if ((value instanceof Boolean))
    {
      if (value == Boolean.TRUE) {
        return "true";
      }
      return "false";
    }
    if ((value instanceof Throwable)) {
      return ((Throwable)value).toString();
    }
    return value.toString();
  }
  
  protected void checkOnClientSide()
  {
    // One configuration flag decides the side: checkOnClientSide throws when it is set, and
    // checkOnPackageSide throws when it is clear.
    if (getConfig().isPackageSide()) {
      throw new IllegalStateException("Call only supported on the client side");
    }
  }
  
  protected void checkOnPackageSide()
  {
    if (!getConfig().isPackageSide()) {
      throw new IllegalStateException("Call only supported on the package side");
    }
  }
  
  protected void checkOnWorkerThread()
  {
    this.analytics.checkOnWorkerThread();
  }
  
  protected void checkRunningInTestEnvironment()
  {
    if (!getConfig().isRunningInTestEnvironment()) {
      throw new IllegalStateException("Call only supported in testing environment");
    }
  }
  
  protected AdvertiserIdProvider getAdvertiserIdFields()
  {
    return this.analytics.getAdvertiserId();
  }
  
  public AnalyticsContext getAnalytics()
  {
    return this.analytics;
  }
  
  protected AppFieldsProvider getAppFields()
  {
    return this.analytics.getAppFields();
  }
  
  protected AnalyticsBackend getBackend()
  {
    return this.analytics.getBackend();
  }
  
  protected ClientIdProvider getClientIdFields()
  {
    return this.analytics.getClientId();
  }
  
  protected Clock getClock()
  {
    return this.analytics.getClock();
  }
  
  protected ConfigurationValues getConfig()
  {
    return this.analytics.getConfig();
  }
  
  protected Context getContext()
  {
    return this.analytics.getContext();
  }
  
  protected DeviceFieldsProvider getDeviceFields()
  {
    return this.analytics.getDeviceFields();
  }
  
  protected DispatchAlarm getDispatchAlarm()
  {
    return this.analytics.getDispatchAlarm();
  }
  
  public GoogleAnalytics getGoogleAnalytics()
  {
    return this.analytics.getAnalytics();
  }
  
  protected Monitor getMonitor()
  {
    return this.analytics.getMonitor();
  }
  
  protected PersistedConfig getPersistedConfig()
  {
    return this.analytics.getPersistedConfig();
  }
  
  protected MeasurementService getService()
  {
    return this.analytics.getService();
  }
  
  protected XmlConfig getXmlConfig()
  {
    return this.analytics.getXmlConfig();
  }
  
  public boolean isDebugLoggable()
  {
    // 3 is Log.DEBUG, and isVerboseLoggable uses 2, which is Log.VERBOSE.
    return Log.isLoggable((String)G.loggingTag.get(), 3);
  }
  
  public boolean isVerboseLoggable()
  {
    return Log.isLoggable((String)G.loggingTag.get(), 2);
  }
  
  public void logDebug(String message)
  {
    log(3, message, null, null, null);
  }
  
  public void logDebug(String message, Object param1)
  {
    log(3, message, param1, null, null);
  }
  
  public void logDebug(String message, Object param1, Object param2)
  {
    log(3, message, param1, param2, null);
  }
  
  public void logDebug(String message, Object param1, Object param2, Object param3)
  {
    log(3, message, param1, param2, param3);
  }
  
  /**
   * The error, info and verbose overloads stop at two parameters, while debug and warn also accept
   * three.
   */
  public void logError(String message)
  {
    log(6, message, null, null, null);
  }
  
  public void logError(String message, Object param1)
  {
    log(6, message, param1, null, null);
  }
  
  public void logError(String message, Object param1, Object param2)
  {
    log(6, message, param1, param2, null);
  }
  
  public void logInfo(String message)
  {
    log(4, message, null, null, null);
  }
  
  public void logInfo(String message, Object param1)
  {
    log(4, message, param1, null, null);
  }
  
  public void logInfo(String message, Object param1, Object param2)
  {
    log(4, message, param1, param2, null);
  }
  
  public void logVerbose(String message)
  {
    log(2, message, null, null, null);
  }
  
  public void logVerbose(String message, Object param1)
  {
    log(2, message, param1, null, null);
  }
  
  public void logVerbose(String message, Object param1, Object param2)
  {
    log(2, message, param1, param2, null);
  }
  
  public void logWarn(String message)
  {
    log(5, message, null, null, null);
  }
  
  public void logWarn(String message, Object param1)
  {
    log(5, message, param1, null, null);
  }
  
  public void logWarn(String message, Object param1, Object param2)
  {
    log(5, message, param1, param2, null);
  }
  
  public void logWarn(String message, Object param1, Object param2, Object param3)
  {
    log(5, message, param1, param2, param3);
  }
}
