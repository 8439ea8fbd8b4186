/*
 * Holds the charger connection from a battery-status Intent as a PluggedState; friendlyValue and
 * meets both read the state that the latest refresh stored.
 */
package com.google.android.libraries.cavalry.components.battery;

import android.content.Intent;
import android.content.res.Resources;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.conditions.comparisons.Comparison;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.GenericFacet;

class BatteryPlugged extends GenericFacet<PluggedState> {
    BatteryPlugged() {
        super(FacetId.BATTERY_PLUGGED, R.string.cav_battery_plugged);
    }

    void refresh(Intent intent) {
        value = PluggedState.fromIntent(intent);
    }

    @Override
    public String friendlyValue(Resources res) {
        return res.getString(value.resourceId);
    }

    @Override
    protected boolean meets(Comparison comparison) throws Comparison.ImpossibleToCompareException {
        // Compares the state's plugged field, not the PluggedState object;
        // ImpossibleToCompareException passes to the caller.
        return comparison.compare(value.plugged);
    }
}
