/*
 * Exposes the device model name from Build.MODEL as a string facet, assigned once in the
 * constructor with no refresh step.
 */
package com.google.android.libraries.cavalry.components.device;

import android.os.Build;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.StringFacet;

class DeviceModel extends StringFacet {

    DeviceModel() {
        super(FacetId.DEVICE_MODEL, R.string.cav_device_model);
        value = Build.MODEL;
    }

}
