/*
 * Holds the battery voltage from a battery-status Intent as an integer, with a second string
 * resource passed for formatting it.
 */
package com.google.android.libraries.cavalry.components.battery;

import android.content.Intent;
import android.os.BatteryManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.IntegerFacet;

class BatteryVoltage extends IntegerFacet {
    BatteryVoltage() {
        super(FacetId.BATTERY_VOLTAGE, R.string.cav_battery_voltage,
                R.string.cav_battery_voltage_value);
    }

    void refresh(Intent intent) {
        // A missing EXTRA_VOLTAGE extra stores -1.
        value = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
    }
}
