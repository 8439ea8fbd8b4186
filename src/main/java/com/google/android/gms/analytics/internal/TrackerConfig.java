/*
 * Mutable holder of per-tracker settings read through ConfigSource, using null or -1 as unset so
 * callers check a has-method first. Screen names are looked up in screenNames by class name,
 * falling back to the name itself.
 */
package com.google.android.gms.analytics.internal;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class TrackerConfig implements ConfigSource {

  public String trackingId;
  public double sampleRate;
  public int sessionTimeout;
  public int autoActivityTracking;
  public int exceptionReporting;
  public int anonymizeIp;
  public Map<String, String> screenNames;

  public TrackerConfig()
  {
      // The int flags are tri-state: -1 unset, 1 true, any other value false; sampleRate and
      // sessionTimeout treat any negative value as unset.
      sampleRate = -1D;
      sessionTimeout = -1;
      autoActivityTracking = -1;
      exceptionReporting = -1;
      anonymizeIp = -1;
      screenNames = new HashMap<>();
  }

  public String getActivityScreenName(Activity activity)
  {
      // For anonymous or local activity classes the canonical name is null, so the result is null
      // unless screenNames maps the null key.
      String name = activity.getClass().getCanonicalName();
      return getScreenName(name);
  }

  public int getSessionTimeout()
  {
      return sessionTimeout;
  }

  public String getTrackingId()
  {
      return trackingId;
  }

  /**
   * Unmapped names pass through, so "MainActivity" stays "MainActivity" unless an entry renames
   * it.
   */
  public String getScreenName(String name)
  {
      String screenName = screenNames.get(name);
      return screenName != null ? screenName : name;
  }

  public boolean getAnonymizeIp()
  {
      return anonymizeIp == 1;
  }

  public boolean hasTrackingId()
  {
      return trackingId != null;
  }

  public boolean hasSampleRate()
  {
      return sampleRate >= 0D;
  }

  public double getSampleRate()
  {
      return sampleRate;
  }

  public boolean hasSessionTimeout()
  {
      return sessionTimeout >= 0;
  }

  public boolean hasAutoActivityTracking()
  {
      return autoActivityTracking != -1;
  }

  public boolean getAutoActivityTracking()
  {
      return autoActivityTracking == 1;
  }

  public boolean hasExceptionReporting()
  {
      return exceptionReporting != -1;
  }

  public boolean getExceptionReporting()
  {
      return exceptionReporting == 1;
  }
}
