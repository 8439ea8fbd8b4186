/*
 * Maps EXTRA_STATUS codes from the battery broadcast to enum constants holding the code and a
 * display string resource. The static initializer fills a SparseArray once so fromIntent can look
 * a code up directly; a missing extra defaults to UNKNOWN's code and resolves to UNKNOWN, while an
 * unlisted code resolves to null.
 */
package com.google.android.libraries.cavalry.components.battery;

import android.content.Intent;
import android.os.BatteryManager;
import android.util.SparseArray;

import com.google.android.libraries.cavalry.R;

/**
 * Represents the possible states for a Status reason.
 */
enum Status {
  CHARGING(BatteryManager.BATTERY_STATUS_CHARGING, R.string.cav_battery_status_charging),
  DISCHARGING(BatteryManager.BATTERY_STATUS_DISCHARGING, R.string.cav_battery_status_discharging),
  FULL(BatteryManager.BATTERY_STATUS_FULL, R.string.cav_battery_status_full),
  NOT_CHARGING(BatteryManager.BATTERY_STATUS_NOT_CHARGING, R.string.cav_battery_status_not_charging),
  UNKNOWN(BatteryManager.BATTERY_STATUS_UNKNOWN, R.string.cav_battery_status_unknown);

  private static final SparseArray<Status> STATUS_MAP;

  static {
    Status[] values = Status.values();
    STATUS_MAP = new SparseArray<Status>(values.length);
    for (Status status : values) {
      STATUS_MAP.put(status.status, status);
    }
  }

  static Status fromIntent(Intent registerReceiver) {
    return STATUS_MAP.get(
        registerReceiver.getIntExtra(BatteryManager.EXTRA_STATUS, UNKNOWN.status));
  }

  int resourceId;

  final int status;

  private Status(int status, int resourceId) {
    this.status = status;
    this.resourceId = resourceId;
  }

  @Override
  public String toString() {
    // Renders the numeric status code rather than the constant name.
    return Integer.toString(status);
  }
}
