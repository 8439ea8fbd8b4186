/*
 * Reports the current screen brightness as a normalized percent facet, read from the system
 * settings on each refresh.
 */
package com.google.android.libraries.cavalry.components.display;

import android.content.ContentResolver;
import android.provider.Settings;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.NormalizedPercentFacet;

class DisplayBrightness extends NormalizedPercentFacet {

    // The brightness setting ranges from 0 to 255.
    private static final int BRIGHTNESS_UNKNOWN = -1;
    private static final int BRIGHTNESS_MAX = 255;

    DisplayBrightness() {
        super(FacetId.DISPLAY_BRIGHTNESS, R.string.cav_display_brightness);
    }

    void refresh(ContentResolver resolver) {

        int brightness;

        try {
            brightness = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            // A missing setting becomes -1, and that number is still handed to setNormalizedValue
            // with the same maximum.
            brightness = BRIGHTNESS_UNKNOWN;
        }

        // Scales the raw level against 255, so a setting of 128 sits at about half of the range.
        setNormalizedValue(brightness, BRIGHTNESS_MAX);
    }

}
