/*
 * Records whether the health-device profile is linked, using the adapter's per-profile connection
 * state.
 */
package com.google.android.libraries.cavalry.components.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHealth;
import android.bluetooth.BluetoothProfile;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;

class BluetoothConnectedHealth extends BooleanFacet {
    BluetoothConnectedHealth() {
        super(FacetId.BLUETOOTH_CONNECTED_HEALTH, R.string.cav_bluetooth_connected_health);
    }

    void refresh(BluetoothAdapter bluetoothAdapter) {
        int state = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEALTH);
        // Connecting counts as connected, so the flag turns true before the link completes;
        // disconnecting and disconnected both give false.
        value = state == BluetoothHealth.STATE_CONNECTED
                || state == BluetoothHealth.STATE_CONNECTING;
    }
}
