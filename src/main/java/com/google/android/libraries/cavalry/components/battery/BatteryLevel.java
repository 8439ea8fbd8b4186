/*
 * Holds the battery charge from a battery-status Intent; refresh hands the raw level and scale to
 * the normalizing base class, and friendlyValue sorts the stored value into five coarse bands.
 */
package com.google.android.libraries.cavalry.components.battery;

import android.content.Intent;
import android.content.res.Resources;
import android.os.BatteryManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.NormalizedPercentFacet;

class BatteryLevel extends NormalizedPercentFacet {
    BatteryLevel() {
        super(FacetId.BATTERY_LEVEL, R.string.cav_battery_level);
    }

    void refresh(Intent intent) {
        // Both extras fall back to -1 when absent and are passed on unchanged.
        int mLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int mScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        setNormalizedValue(mLevel, mScale);
    }

    @Override
    public String friendlyValue(Resources res) {
        int resId;
        // Only the top band includes its bound: 100 or more is full, 91 is almost full, 90 is at
        // least half, 50 is less than half and 15 is almost dead.
        if (value >= 100) {
            resId = R.string.cav_battery_level_full;
        } else if (value > 90) {
            resId = R.string.cav_battery_level_almost_full;
        } else if (value > 50) {
            resId = R.string.cav_battery_level_at_least_half;
        } else if (value > 15) {
            resId = R.string.cav_battery_level_less_than_half;
        } else {
            resId = R.string.cav_battery_level_almost_dead;
        }
        return res.getString(resId);
    }
}
