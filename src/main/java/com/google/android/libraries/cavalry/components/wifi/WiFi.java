/*
 * Exposes Wi-Fi state as five facets: whether the Wi-Fi network is available, connected and
 * enabled, the link speed, and signal strength as a normalized percent. Each refresher queries
 * system services afresh on every refresh through two helpers. One returns the Wi-Fi NetworkInfo
 * from ConnectivityManager and the other returns the current WifiInfo from WifiManager. The
 * boolean facets give false when their info or manager is null, and the integer facets give null
 * when WifiManager is null.
 */
package com.google.android.libraries.cavalry.components.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.components.Component;
import com.google.android.libraries.cavalry.ext.ComponentId;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;
import com.google.android.libraries.cavalry.facets.FacetRefresher;
import com.google.android.libraries.cavalry.facets.GenericFacet;
import com.google.android.libraries.cavalry.facets.NormalizedPercentFacet;

/**
 * Module containing WiFi connectivity information.
 */
public class WiFi extends Component {

  public WiFi() {
    super(ComponentId.WIFI, R.string.cav_wifi);

    addFacet(new BooleanFacet(FacetId.WIFI_AVAILABLE,
        R.string.cav_wifi_available,
        new FacetRefresher<Boolean>() {
          @Override
          public Boolean refresh(Context context) {
            NetworkInfo networkInfo = getNetworkInfo(context);
            // A null NetworkInfo counts as false, as does one reporting the network unavailable.
            return networkInfo != null && networkInfo.isAvailable();
          }
        }));

    addFacet(new BooleanFacet(FacetId.WIFI_CONNECTED,
        R.string.cav_wifi_connected,
        new FacetRefresher<Boolean>() {
          @Override
          public Boolean refresh(Context context) {
            NetworkInfo networkInfo = getNetworkInfo(context);
            return networkInfo != null && networkInfo.isConnected();
          }
        }));

    addFacet(new BooleanFacet(FacetId.WIFI_ENABLED,
        R.string.cav_wifi_enabled,
        new FacetRefresher<Boolean>() {
          @Override
          public Boolean refresh(Context context) {
            WifiManager wifiManager =
                (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Reads the Wi-Fi setting from WifiManager, which does not depend on whether any
            // network is connected.
            return wifiManager != null && wifiManager.isWifiEnabled();
          }
        }));

    addFacet(new GenericFacet<Integer>(FacetId.WIFI_LINK_SPEED,
        R.string.cav_wifi_linkspeed,
        R.string.cav_wifi_linkspeed_value,
        new FacetRefresher<Integer>() {
          @Override
          public Integer refresh(Context context) {
            WifiInfo wifiInfo = getWifiInfo(context);
            // Yields null rather than 0 when WifiManager is missing; getLinkSpeed reports Mbps.
            return wifiInfo == null ? null : Integer.valueOf(wifiInfo.getLinkSpeed());
          }
        }) {
      @Override
      @SuppressLint("DefaultLocale")
      public String friendlyValue(Resources resources) {
        // Fills the display string's format arguments with the current speed and the unit text,
        // for example 54 and "Mbps".
        return resources.getString(friendlyValueId, value, "Mbps");
      }
    });

    addFacet(new NormalizedPercentFacet(FacetId.WIFI_RSSI,
        R.string.cav_wifi_rssi,
        new FacetRefresher<Integer>() {
          // RSSI bounds in dBm: a reading is normalized with -100 as the floor and -55 as the
          // ceiling before being stored as a percent.
          private static final int MAX_RSSI = -55;
          private static final int MIN_RSSI = -100;

          @Override
          public Integer refresh(Context context) {
            WifiInfo wifiInfo = getWifiInfo(context);
            return wifiInfo == null ? null :
                Integer.valueOf(NormalizedPercentFacet.getNormalizedValue(wifiInfo.getRssi(),
                MIN_RSSI, MAX_RSSI));
          }
        }));
  }

  private NetworkInfo getNetworkInfo(Context context) {
    ConnectivityManager connManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Asks for the Wi-Fi network type specifically, so the available and connected facets describe
    // Wi-Fi alone rather than whichever network is active.
    return connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
  }

  private WifiInfo getWifiInfo(Context context) {
    WifiManager wifiManager =
        (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    // A missing WifiManager gives null, which the link-speed and RSSI refreshers pass on as a null
    // value.
    return wifiManager == null ? null : wifiManager.getConnectionInfo();
  }
}
