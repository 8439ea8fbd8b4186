/*
 * Records whether the headset profile is linked, using the adapter's per-profile connection state.
 */
package com.google.android.libraries.cavalry.components.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;

class BluetoothConnectedHeadset extends BooleanFacet {
    BluetoothConnectedHeadset() {
        super(FacetId.BLUETOOTH_CONNECTED_HEADSET, R.string.cav_bluetooth_connected_headset);
    }

    void refresh(BluetoothAdapter bluetoothAdapter) {
        int state = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
        // Connecting counts as connected, so the flag turns true before the link completes;
        // disconnecting and disconnected both give false.
        value = state == BluetoothHeadset.STATE_CONNECTED
                || state == BluetoothHeadset.STATE_CONNECTING;
    }
}
