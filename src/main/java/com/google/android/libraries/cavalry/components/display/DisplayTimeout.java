/*
 * Reports the screen-off timeout from the system settings as a time facet, refreshed on demand
 * through a content resolver.
 */
package com.google.android.libraries.cavalry.components.display;

import android.content.ContentResolver;
import android.provider.Settings;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.TimeFacet;

class DisplayTimeout extends TimeFacet {

    private static final long TIMEOUT_UNKNOWN = -1;

    DisplayTimeout() {
        super(FacetId.DISPLAY_TIMEOUT, R.string.cav_display_timeout);
    }

    void refresh(ContentResolver contentResolver) {
        // When the setting is absent, getLong returns -1 instead of throwing, and that sentinel
        // becomes the stored value.
        value = Settings.System.getLong(
                contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, TIMEOUT_UNKNOWN);
    }
}
