/*
 * Reports whether Wi-Fi networking is possible by copying NetworkInfo.isAvailable() into the
 * boolean value on each refresh. The caller must pass a non-null NetworkInfo.
 */
package com.google.android.libraries.cavalry.components.wifi;

import android.net.NetworkInfo;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;

/**
 * Facet describing status of Wifi availability.
 */
class WiFiAvailable extends BooleanFacet {
  WiFiAvailable() {
    super(FacetId.WIFI_AVAILABLE, R.string.cav_wifi_available);
  }

  void refresh(NetworkInfo networkInfo) {
    value = networkInfo.isAvailable();
  }
}
