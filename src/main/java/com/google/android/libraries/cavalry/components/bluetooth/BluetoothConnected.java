/*
 * Records whether a NetworkInfo passed in by the caller reports Bluetooth networking as connected.
 */
package com.google.android.libraries.cavalry.components.bluetooth;

import android.net.NetworkInfo;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;

class BluetoothConnected extends BooleanFacet {
    BluetoothConnected() {
        super(FacetId.BLUETOOTH_CONNECTED, R.string.cav_bluetooth_connected);
    }

    void refresh(NetworkInfo networkInfo) {
        // isConnected is false while a connection is still being set up, unlike the profile
        // facets, which also count connecting.
        value = networkInfo.isConnected();
    }
}
