/*
 * Reports whether this device is supported as a boolean facet, computed when initialize runs.
 */
package com.google.android.libraries.cavalry.components.device;

import android.content.Context;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;
import com.google.android.libraries.cavalry.util.SupportedDevicesAndLocales;

class DeviceSupported extends BooleanFacet {

    DeviceSupported() {
        super(FacetId.DEVICE_SUPPORTED, R.string.cav_device_supported);
    }

    void initialize(Context ctx) {
        // A new helper is built on every call, so each initialize recomputes the answer instead of
        // reusing an earlier one.
        SupportedDevicesAndLocales supportedDevicesAndLocales = new SupportedDevicesAndLocales(ctx);
        value = supportedDevicesAndLocales.isSupportedDevice();
    }

}
