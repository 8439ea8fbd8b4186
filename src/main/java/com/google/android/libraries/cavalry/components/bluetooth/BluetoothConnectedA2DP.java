/*
 * Records whether the A2DP audio profile is linked, using the adapter's per-profile connection
 * state.
 */
package com.google.android.libraries.cavalry.components.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;

class BluetoothConnectedA2DP extends BooleanFacet {
    BluetoothConnectedA2DP() {
        super(FacetId.BLUETOOTH_CONNECTED_A2DP, R.string.cav_bluetooth_connected_a2dp);
    }

    void refresh(BluetoothAdapter bluetoothAdapter) {
        int state = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP);
        // Connecting counts as connected, so the flag turns true before the link completes;
        // disconnecting and disconnected both give false.
        value = state == BluetoothA2dp.STATE_CONNECTED
                || state == BluetoothA2dp.STATE_CONNECTING;
    }
}
