/*
 * Exposes the device manufacturer from Build.MANUFACTURER as a string facet, assigned once in the
 * constructor with no refresh step.
 */
package com.google.android.libraries.cavalry.components.device;

import android.os.Build;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.StringFacet;

class DeviceManufacturer extends StringFacet {

    DeviceManufacturer() {
        super(FacetId.DEVICE_MANUFACTURER, R.string.cav_device_mfr);
        value = Build.MANUFACTURER;
    }
}
