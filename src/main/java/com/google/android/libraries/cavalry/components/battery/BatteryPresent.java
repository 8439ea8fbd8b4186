/*
 * Records whether a battery-status Intent reports a battery present, as a true/false facet.
 */
package com.google.android.libraries.cavalry.components.battery;

import android.content.Intent;
import android.os.BatteryManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;

class BatteryPresent extends BooleanFacet {
    BatteryPresent() {
        super(FacetId.BATTERY_PRESENT, R.string.cav_battery_present);
    }

    void refresh(Intent intent) {
        // A missing EXTRA_PRESENT extra is read as false, meaning no battery.
        value = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
    }
}
