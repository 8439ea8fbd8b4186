// Stand-in for the analytics library's AdvertiserIdProvider (not in the tree). No advertising-id
// provider exists in this build, so there is no id and ad targeting is off.
package com.google.android.gms.analytics.internal;

public class AdvertiserIdProvider {
  public String getAdId() {
    return null;
  }

  public boolean isAdTargetingEnabled() {
    return false;
  }
}
