package com.google.android.libraries.cavalry.components.battery;

import android.content.Intent;
import android.content.res.Resources;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.conditions.comparisons.Comparison;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.GenericFacet;

class BatteryStatus extends GenericFacet<Status> {
    BatteryStatus() {
        super(FacetId.BATTERY_STATUS, R.string.cav_battery_status);
    }

    /**
     * Status.fromIntent derives the state from the intent; friendlyValue and meets both read
     * fields of that state.
     */
    void refresh(Intent intent) {
        value = Status.fromIntent(intent);
    }

    @Override
    public String friendlyValue(Resources res) {
        return res.getString(value.resourceId);
    }

    /**
     * Comparisons use the raw status field rather than the localized text.
     */
    @Override
    protected boolean meets(Comparison comparison) throws Comparison.ImpossibleToCompareException {
        return comparison.compare(value.status);
    }
}
