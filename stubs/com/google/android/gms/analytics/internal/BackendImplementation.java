// Stand-in for the analytics library's BackendImplementation (not in the tree). AnalyticsBackend
// runs these methods on the measurement worker thread. Hits are kept in memory until they can be
// dispatched, which happens at once while the network and the transport are available; dispatch
// hands them to AnalyticsTransport.
package com.google.android.gms.analytics.internal;

import android.text.TextUtils;

import com.google.android.gms.analytics.AnalyticsTransport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BackendImplementation extends AnalyticsBase {
  private final List<Hit> localHits = new ArrayList<>();
  private final Map<AnalyticsProperty, Long> propertyHitCounts = new HashMap<>();
  private long localDispatchPeriodMillis;
  private boolean networkConnected = true;
  private boolean serviceConnected = true;
  private boolean networkFailed;

  BackendImplementation(AnalyticsContext context) {
    super(context);
  }

  /** Initialization: the in-memory store needs no set-up. */
  public void zza() {
  }

  public void start() {
    dispatchLocalHits();
  }

  public void shutdown() {
    dispatchLocalHits();
  }

  /**
   * Hits are dropped while the app has opted out. A hit without a client id gets the app's one.
   */
  public void deliverHit(Hit hit) {
    if (getGoogleAnalytics().getAppOptOut()) {
      logDebug("App opted out, hit dropped", hit);
      return;
    }
    if (TextUtils.isEmpty(hit.getClientId())) {
      Map<String, String> params = new HashMap<>(hit.getParams());
      params.put("cid", getClientIdFields().blockingGetClientId());
      hit = Hit.replaceParams(this, hit, params);
    }
    localHits.add(hit);
    dispatchLocalHits();
  }

  /** Stores without dispatching. */
  public void storeHit(Hit hit) {
    localHits.add(hit);
  }

  public void asyncDispatchLocalHits(DispatchStatusCallback callback) {
    dispatchLocalHits();
    if (callback != null) {
      callback.onDispatchDone();
    }
  }

  public void syncDispatchLocalHits() {
    dispatchLocalHits();
  }

  /** Dispatch is not scheduled for later: the stored hits go now if they can. */
  public void updateDispatchSchedule() {
    dispatchLocalHits();
  }

  /** In dry-run mode hits are dropped instead of sent. */
  private void dispatchLocalHits() {
    if (!networkConnected || !serviceConnected || networkFailed) {
      return;
    }
    boolean dryRun = getGoogleAnalytics().isDryRunEnabled();
    for (Hit hit : localHits) {
      if (dryRun) {
        logDebug("Dry run, hit not sent", hit);
      } else {
        AnalyticsTransport.send(hit);
      }
    }
    localHits.clear();
  }

  public void clearHits() {
    localHits.clear();
  }

  public void clearHits(int appUid) {
    for (Iterator<Hit> it = localHits.iterator(); it.hasNext(); ) {
      if (it.next().getAppUID() == appUid) {
        it.remove();
      }
    }
  }

  /** The time of the latest stored hit, or 0 if none is stored. */
  public long getLatestHitTime() {
    long latest = 0L;
    for (Hit hit : localHits) {
      latest = Math.max(latest, hit.getHitTime());
    }
    return latest;
  }

  public long getLocalDispatchIntervalMillis() {
    return localDispatchPeriodMillis;
  }

  public void setLocalDispatchPeriodMillis(long millis) {
    localDispatchPeriodMillis = millis;
  }

  public void onConnectivityChanged(boolean connected) {
    networkConnected = connected;
    dispatchLocalHits();
  }

  public void onServiceConnected() {
    serviceConnected = true;
    dispatchLocalHits();
  }

  /** Service disconnected. */
  public void zzhE() {
    serviceConnected = false;
  }

  public void onServiceUnexpectedlyDisconnected() {
    serviceConnected = false;
  }

  /** Hits are kept from then on. */
  public void unrecoverableNetworkFailure() {
    networkFailed = true;
  }

  /** This build has no install-campaign attribution; the campaign is only logged. */
  public void processInstallCampaign(String campaign) {
    logInfo("Install campaign received", campaign);
  }

  /** Returns the property's hit count before this update; counts one more hit if countHit. */
  public long updateAnalyticsProperty(AnalyticsProperty property, boolean countHit) {
    Long count = propertyHitCounts.get(property);
    long previous = count == null ? 0L : count;
    if (countHit) {
      propertyHitCounts.put(property, previous + 1);
    }
    return previous;
  }

  public void onFirstHit(AnalyticsProperty property) {
    logDebug("First hit to property", property);
  }
}
