/*
 * Switch action with id 1 that turns Wi-Fi on or off through WifiManager, with its current state
 * read from the WIFI_ENABLED facet.
 */
package com.google.android.apps.cavalry.conditions.actions;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.google.android.apps.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;

public class SetWifiEnabled extends BooleanSwitchAction {
  SetWifiEnabled() {
    super(1, R.string.cav_wifi, FacetId.WIFI_ENABLED);
  }

  @Override
  protected void apply(Context context, boolean enable) {
    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    wifiManager.setWifiEnabled(enable);
  }
}
