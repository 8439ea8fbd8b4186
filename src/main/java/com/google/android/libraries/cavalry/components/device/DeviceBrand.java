/*
 * Exposes the device brand from Build.BRAND as a string facet, assigned once in the constructor
 * with no refresh step.
 */
package com.google.android.libraries.cavalry.components.device;

import android.os.Build;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.StringFacet;

class DeviceBrand extends StringFacet {

    DeviceBrand() {
        super(FacetId.DEVICE_BRAND, R.string.cav_device_brand);
        value = Build.BRAND;
    }

}
