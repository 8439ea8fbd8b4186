// Stand-in for the analytics library's HitParams (not in the tree): the hit-level part of a hit
// (type, client, user and ad ids).
package com.google.android.gms.analytics.data;

import com.google.android.gms.measurement.MeasurementData;

public final class HitParams extends MeasurementData<HitParams> {
  public void setHitType(String hitType) {
    set("t", hitType);
  }

  public void setNonInteraction(boolean nonInteraction) {
    set("ni", nonInteraction ? "1" : "0");
  }

  public String getUserId() {
    return get("uid");
  }

  public void setUserId(String userId) {
    set("uid", userId);
  }

  public String getClientId() {
    return get("cid");
  }

  public void setClientId(String clientId) {
    set("cid", clientId);
  }

  public String getAndroidAdId() {
    return get("adid");
  }

  public void setAndroidAdId(String adId) {
    set("adid", adId);
  }

  public void setAdTargetingEnabled(boolean enabled) {
    set("ate", enabled ? "1" : "0");
  }
}
