/*
 * Exposes the hardware serial from Build.SERIAL as a string facet, assigned once in the
 * constructor with no refresh step.
 */
package com.google.android.libraries.cavalry.components.device;

import android.os.Build;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.StringFacet;

class DeviceSerial extends StringFacet {

    DeviceSerial() {
        super(FacetId.DEVICE_SERIAL, R.string.cav_device_serial);
        value = Build.SERIAL;
    }

}
