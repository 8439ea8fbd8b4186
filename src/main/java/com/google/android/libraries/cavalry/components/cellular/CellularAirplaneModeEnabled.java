/*
 * Records whether airplane mode is on by reading the global system setting through the caller's
 * Context.
 */
package com.google.android.libraries.cavalry.components.cellular;

import android.content.Context;
import android.provider.Settings;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;

class CellularAirplaneModeEnabled extends BooleanFacet {
    private static final String SETTING_AIRPLANE_MODE = Settings.Global.AIRPLANE_MODE_ON;

    CellularAirplaneModeEnabled() {
        super(FacetId.CELLULAR_AIRPLANE_MODE_ENABLED, R.string.cav_cellular_airplane_mode_enabled);
    }

    public void refresh(Context ctx) {
        // Only a stored 1 counts as on; a missing setting defaults to 0 and reads false.
        value = Settings.Global.getInt(ctx.getContentResolver(), SETTING_AIRPLANE_MODE, 0) == 1;
    }
}
