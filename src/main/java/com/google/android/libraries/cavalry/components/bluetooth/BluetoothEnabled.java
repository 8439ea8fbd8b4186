/*
 * Records whether the Bluetooth adapter is switched on, as a true/false facet filled from a
 * BluetoothAdapter that the caller passes in.
 */
package com.google.android.libraries.cavalry.components.bluetooth;

import android.bluetooth.BluetoothAdapter;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;

class BluetoothEnabled extends BooleanFacet {
    BluetoothEnabled() {
        super(FacetId.BLUETOOTH_ENABLED, R.string.cav_bluetooth_enabled);
    }

    void refresh(BluetoothAdapter bluetoothAdapter) {
        // Reflects power state only; the connected facets report links separately.
        value = bluetoothAdapter.isEnabled();
    }
}
