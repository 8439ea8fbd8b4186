/*
 * Maps EXTRA_PLUGGED codes from the battery broadcast to enum constants holding the code and a
 * display string resource, with a SparseArray built once at class load for lookup. The code 0
 * stands for running on battery, and -1 is the default passed when the extra is missing, so a
 * missing value resolves to UNKNOWN.
 */
package com.google.android.libraries.cavalry.components.battery;

import android.content.Intent;
import android.os.BatteryManager;
import android.util.SparseArray;

import com.google.android.libraries.cavalry.R;

/**
 * Represents the possible states for a Plugged reason.
 */
enum PluggedState {
  BATTERY(0, R.string.cav_battery_plugged_no),
  AC(BatteryManager.BATTERY_PLUGGED_AC, R.string.cav_battery_plugged_ac),
  USB(BatteryManager.BATTERY_PLUGGED_USB, R.string.cav_battery_plugged_usb),
  WIRELESS(BatteryManager.BATTERY_PLUGGED_WIRELESS, R.string.cav_battery_plugged_wireless),
  UNKNOWN(-1, R.string.cav_battery_plugged_unknown);

  private static final SparseArray<PluggedState> PLUGGED_MAP;

  static {
    PluggedState[] values = PluggedState.values();
    PLUGGED_MAP = new SparseArray<PluggedState>(values.length);
    for (PluggedState plugged : values) {
      PLUGGED_MAP.put(plugged.plugged, plugged);
    }
  }

  static PluggedState fromIntent(Intent registerReceiver) {
    // Any code without a constant here makes SparseArray.get return null.
    return PLUGGED_MAP.get(
        registerReceiver.getIntExtra(BatteryManager.EXTRA_PLUGGED, UNKNOWN.plugged));
  }

  final int plugged;

  int resourceId;

  private PluggedState(int plugged, int resourceId) {
    this.plugged = plugged;
    this.resourceId = resourceId;
  }

  @Override
  public String toString() {
    // Gives the numeric plugged code, not the constant name.
    return Integer.toString(plugged);
  }
}
