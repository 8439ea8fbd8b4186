/*
 * Reports the secure location mode setting as an integer facet and maps that number to a readable
 * label. refresh stores the raw setting, and friendlyValue turns it into one of four localized
 * strings.
 */
package com.google.android.libraries.cavalry.components.location;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.provider.Settings;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.IntegerFacet;

class LocationMode extends IntegerFacet {

    LocationMode() {

        super(FacetId.LOCATION_MODE, R.string.cav_location_mode);
    }

    void refresh(ContentResolver resolver) {

        // Starts at 0, so a missing setting is stored as 0 and shown with the off label.
        int gpsModeInt = 0;

        try {
            gpsModeInt = Settings.Secure.getInt(resolver, Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            // Ignore, will default to LOCATION_MODE_OFF
        }

        value = gpsModeInt;
    }

    @Override
    public String friendlyValue(Resources res) {

        int gpsMode;

        // 1, 2 and 3 map to sensors only, battery saving and high accuracy; 0 and any other number
        // fall through to the off label.
        switch (value) {
            case 1:
                gpsMode = R.string.cav_location_mode_sensors_only;
                break;
            case 2:
                gpsMode = R.string.cav_location_mode_battery_saving;
                break;
            case 3:
                gpsMode = R.string.cav_location_mode_high_accuracy;
                break;
            default:
                gpsMode = R.string.cav_location_mode_off;
                break;
        }

        return res.getString(gpsMode);
    }
}
