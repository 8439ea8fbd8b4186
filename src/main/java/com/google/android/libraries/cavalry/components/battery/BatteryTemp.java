/*
 * Holds the battery temperature from a battery-status Intent as an integer and formats it in
 * degrees through a second string resource.
 */
package com.google.android.libraries.cavalry.components.battery;

import android.content.Intent;
import android.content.res.Resources;
import android.os.BatteryManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.IntegerFacet;

class BatteryTemp extends IntegerFacet {

    BatteryTemp() {
        super(FacetId.BATTERY_TEMP, R.string.cav_battery_temperature,
                R.string.cav_battery_temperature_value);
    }

    void refresh(Intent intent) {
        // A missing extra stores -1, which friendlyValue shows as -0.1 degrees.
        value = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
    }

    @Override
    public String friendlyValue(Resources res) {
        // Temperature is reported in tenths of degree Celsius, 23 means 2.3 degrees.
        double degC = value / 10.0;
        // The format string receives a double; for example, 305 becomes 30.5.
        return res.getString(friendlyValueId, degC);
    }
}
