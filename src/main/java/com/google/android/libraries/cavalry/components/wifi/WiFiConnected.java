/*
 * Reports whether Wi-Fi has an established connection by copying NetworkInfo.isConnected() on each
 * refresh. The caller supplies the NetworkInfo, which must not be null.
 */
package com.google.android.libraries.cavalry.components.wifi;

import android.net.NetworkInfo;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;

/**
 * Facet describing status of Wifi connectivity.
 */
class WiFiConnected extends BooleanFacet {
  WiFiConnected() {
    super(FacetId.WIFI_CONNECTED, R.string.cav_wifi_connected);
  }

  void refresh(NetworkInfo networkInfo) {
    value = networkInfo.isConnected();
  }
}
