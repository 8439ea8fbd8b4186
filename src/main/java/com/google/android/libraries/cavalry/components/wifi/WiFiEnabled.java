/*
 * Reports whether the Wi-Fi radio is switched on by reading WifiManager.isWifiEnabled() on each
 * refresh. Availability and connection are tracked by separate facets.
 */
package com.google.android.libraries.cavalry.components.wifi;

import android.net.wifi.WifiManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;

/**
 * Facet describing status of Wifi radio.
 */
class WiFiEnabled extends BooleanFacet {
  WiFiEnabled() {
    super(FacetId.WIFI_ENABLED, R.string.cav_wifi_enabled);
  }

  void refresh(WifiManager wifiManager) {
    value = wifiManager.isWifiEnabled();
  }
}
