// Stand-in for the analytics library's Tracker (not in the tree): sends hits, tagged with its
// tracking id, through the backend.
package com.google.android.gms.analytics;

import android.app.Activity;

import com.google.android.gms.analytics.internal.AnalyticsBase;
import com.google.android.gms.analytics.internal.AnalyticsContext;
import com.google.android.gms.analytics.internal.Hit;
import com.google.android.gms.analytics.internal.TrackerConfig;

import java.util.HashMap;
import java.util.Map;

public class Tracker extends AnalyticsBase {
  private final Map<String, String> params = new HashMap<>();
  private TrackerConfig config;

  /** trackingId and initialParams (parameters added to every hit) may be null. */
  Tracker(AnalyticsContext context, String trackingId, Map<String, String> initialParams) {
    super(context);
    if (initialParams != null) {
      params.putAll(initialParams);
    }
    if (trackingId != null) {
      params.put("&tid", trackingId);
    }
  }

  /** Applies the tracker's XML configuration. */
  void zza(TrackerConfig config) {
    this.config = config;
    if (config.hasTrackingId()) {
      params.put("&tid", config.getTrackingId());
    }
  }

  /**
   * Completes set-up. With automatic activity tracking configured, each started activity is sent
   * as a screen view named by the configuration's screen names.
   */
  void zza() {
    if (config != null && config.getAutoActivityTracking()) {
      getGoogleAnalytics().addActivityStateListener(new GoogleAnalytics.ActivityStateListener() {
        @Override
        public void onActivityStarted(Activity activity) {
          Map<String, String> hit = new HashMap<>();
          hit.put("&t", "screenview");
          hit.put("&cd", config.getActivityScreenName(activity));
          send(hit);
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
      });
    }
  }

  /** Sends the given parameters, added to the tracker's own, as one hit. */
  public void send(Map<String, String> hitParams) {
    Map<String, String> hit = new HashMap<>(params);
    hit.putAll(hitParams);
    getBackend().deliverHit(new Hit(this, hit, getClock().currentTimeMillis(), true));
  }
}
