/*
 * Turns the current Wi-Fi signal strength, in dBm, into a percentage facet using a fixed window.
 */
package com.google.android.libraries.cavalry.components.wifi;

import android.net.wifi.WifiInfo;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.NormalizedPercentFacet;

/**
 * Facet RSSI associated with the connected Wifi network.
 */
class WiFiRssi extends NormalizedPercentFacet {
  /**
   * Window bounds in dBm that are handed to the superclass for scaling.
   */
  private static final int MIN_RSSI = -100;
  private static final int MAX_RSSI = -55;

  WiFiRssi() {
    super(FacetId.WIFI_RSSI, R.string.cav_wifi_rssi);
  }

  void refresh(WifiInfo info) {
    // The raw RSSI goes to the superclass unchanged with the -100 to -55 window, and the
    // superclass does the scaling.
    setNormalizedValue(info.getRssi(), MIN_RSSI, MAX_RSSI);
  }
}
