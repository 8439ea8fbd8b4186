/*
 * Reports whether the screen brightness mode is automatic as a boolean facet, refreshed from the
 * system settings through a content resolver.
 */
package com.google.android.libraries.cavalry.components.display;

import android.content.ContentResolver;
import android.provider.Settings;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;

class DisplayAutomaticBrightness extends BooleanFacet {

    /**
     * Setting value that means automatic brightness; any other mode number reads as false.
     */
    public static final int AUTO = 1;

    DisplayAutomaticBrightness() {
        super(FacetId.DISPLAY_BRIGHTNESS_AUTO, R.string.cav_display_auto_brightness);
    }

    void refresh(ContentResolver resolver) {

        boolean autoBrightness = true;

        try {
            autoBrightness =
                    AUTO == Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Settings.SettingNotFoundException e) {
            // A device without this setting is reported as having automatic brightness off.
            autoBrightness = false;
        }

        value = autoBrightness;
    }

}
