/*
 * Holds the battery health from a battery-status Intent as a HealthState; friendlyValue and meets
 * both read the state that the latest refresh stored.
 */
package com.google.android.libraries.cavalry.components.battery;

import android.content.Intent;
import android.content.res.Resources;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.conditions.comparisons.Comparison;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.GenericFacet;

class BatteryHealth extends GenericFacet<HealthState> {
    BatteryHealth() {
        super(FacetId.BATTERY_HEALTH, R.string.cav_battery_health);
    }

    void refresh(Intent intent) {
        value = HealthState.fromIntent(intent);
    }

    @Override
    public String friendlyValue(Resources res) {
        return res.getString(value.resourceId);
    }

    @Override
    protected boolean meets(Comparison comparison) throws Comparison.ImpossibleToCompareException {
        // Compares the state's health field, not the HealthState object;
        // ImpossibleToCompareException passes to the caller.
        return comparison.compare(value.health);
    }
}
