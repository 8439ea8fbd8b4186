/*
 * Refreshes one long-lived device state and then flattens its components into a string map, with
 * an extra flag entry marking where the data came from. Permission queries go to that same state
 * object.
 */
package com.google.android.libraries.cavalry;

import android.content.Context;

import com.google.android.libraries.cavalry.components.DeviceState;
import com.google.android.libraries.cavalry.ext.ProductSpecificDataId;
import com.google.android.libraries.cavalry.util.ProductSpecificData;

import java.util.Map;

/**
 * Collects the device state as a map of product specific data.
 */
public class SupportSignals {
    public final DeviceState state = new DeviceState();

    public Map<String, String> getSignals(Context ctx) {
        // Refresh runs before the components are read, so the map reflects values gathered on this
        // call. A component that throws during refresh is logged and skipped, so the remaining
        // components are still read.
        state.refresh(ctx);
        ProductSpecificData psd = new ProductSpecificData();
        psd.putComponents(state.getComponents());
        psd.putPsd(ProductSpecificDataId.IS_CAVALRY, true);
        return psd.getMap();
    }

    public String[] getMissingRuntimePermissions(Context ctx) {
        return state.getMissingRuntimePermissions(ctx);
    }
}
