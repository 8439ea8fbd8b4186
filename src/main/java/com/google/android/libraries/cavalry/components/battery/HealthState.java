/*
 * Maps the integer health codes from the battery broadcast to enum constants that carry both the
 * code and a display string resource. A SparseArray built once in the static initializer gives
 * code-to-constant lookup, and fromIntent reads EXTRA_HEALTH, using UNKNOWN's code when the extra
 * is absent. A code with no matching constant yields null from the map.
 */
package com.google.android.libraries.cavalry.components.battery;

import android.content.Intent;
import android.os.BatteryManager;
import android.util.SparseArray;

import com.google.android.libraries.cavalry.R;

/**
 * Represents the possible states for a Health reason.
 */
enum HealthState {
  COLD(BatteryManager.BATTERY_HEALTH_COLD, R.string.cav_battery_health_cold),
  DEAD(BatteryManager.BATTERY_HEALTH_DEAD, R.string.cav_battery_health_dead),
  GOOD(BatteryManager.BATTERY_HEALTH_GOOD, R.string.cav_battery_health_good),
  OVER_HEAT(BatteryManager.BATTERY_HEALTH_OVERHEAT, R.string.cav_battery_health_overheat),
  OVER_VOLT(BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE, R.string.cav_battery_health_over_volt),
  UNKNOWN(BatteryManager.BATTERY_HEALTH_UNKNOWN, R.string.cav_battery_health_unknown),
  UNSPECIFIED_FAILURE(BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE,
      R.string.cav_battery_health_unknown_failure);

  private static final SparseArray<HealthState> HEALTH_MAP;

  static {
    HealthState[] values = HealthState.values();
    HEALTH_MAP = new SparseArray<HealthState>(values.length);
    for (HealthState health : values) {
      // Keys by the platform code, so each constant must carry a distinct code or a later one
      // would overwrite an earlier entry.
      HEALTH_MAP.put(health.health, health);
    }
  }

  static HealthState fromIntent(Intent registerReceiver) {
    return HEALTH_MAP.get(
        registerReceiver.getIntExtra(BatteryManager.EXTRA_HEALTH, UNKNOWN.health));
  }

  final int health;

  int resourceId;

  private HealthState(int health, int resourceId) {
    this.health = health;
    this.resourceId = resourceId;
  }

  @Override
  public String toString() {
    // Gives the numeric health code, not the constant name.
    return Integer.toString(health);
  }
}
