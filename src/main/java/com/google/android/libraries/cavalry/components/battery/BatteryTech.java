/*
 * Holds the battery technology text carried by a battery-status Intent.
 */
package com.google.android.libraries.cavalry.components.battery;

import android.content.Intent;
import android.os.BatteryManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.StringFacet;

class BatteryTech extends StringFacet {
    BatteryTech() {
        super(FacetId.BATTERY_TECH, R.string.cav_battery_technology);
    }

    void refresh(Intent intent) {
        // getStringExtra yields null when the Intent lacks the extra, and that null is stored as
        // it is.
        value = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
    }
}
