package com.google.android.libraries.cavalry.components.wifi;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.net.wifi.WifiInfo;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.IntegerFacet;

/**
 * Facet describing the link speed of Wifi in Mbps.
 *
 * The value is meaningful only if WiFi is on and associated to an access point.
 */
class WiFiLinkSpeed extends IntegerFacet {
  WiFiLinkSpeed() {
    super(FacetId.WIFI_LINK_SPEED, R.string.cav_wifi_linkspeed, R.string.cav_wifi_linkspeed_value);
  }

  void refresh(WifiInfo info) {
    // Stored even when not associated, so the value may then be meaningless.
    value = info.getLinkSpeed();
  }

  @SuppressLint("DefaultLocale")
  @Override
  public String friendlyValue(Resources resources) {
    // The format resource receives the speed first and the unit second, e.g. 72 and "Mbps".
    return resources.getString(friendlyValueId, value, "Mbps");
  }
}
