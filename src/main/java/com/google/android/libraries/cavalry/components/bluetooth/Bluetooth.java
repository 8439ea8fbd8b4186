/*
 * Reports the device's Bluetooth state as a component of five boolean facets, each with a
 * refresher that queries Android system services through the Context it is given. The connected
 * facet asks ConnectivityManager about the Bluetooth network type. The three profile facets and
 * the enabled facet share getBluetoothAdapter, and the profile facets also share
 * isConnectedOrConnecting. A missing adapter makes every adapter-based facet report false.
 */
package com.google.android.libraries.cavalry.components.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.components.Component;
import com.google.android.libraries.cavalry.ext.ComponentId;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;
import com.google.android.libraries.cavalry.facets.FacetRefresher;

public class Bluetooth extends Component {
    public Bluetooth() {
        super(ComponentId.BLUETOOTH, R.string.cav_bluetooth);

        addFacet(new BooleanFacet(FacetId.BLUETOOTH_CONNECTED, R.string.cav_bluetooth_connected, new FacetRefresher<Boolean>() {
            @Override
            public Boolean refresh(final Context ctx) {
                final ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                final NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_BLUETOOTH);
                // getNetworkInfo yields null when there is no Bluetooth network type, so that case
                // reads as not connected.
                return netInfo != null && netInfo.isConnected();
            }
        }));

        addFacet(new BooleanFacet(FacetId.BLUETOOTH_CONNECTED_A2DP, R.string.cav_bluetooth_connected_a2dp, new FacetRefresher<Boolean>() {
            @Override
            public Boolean refresh(final Context ctx) {
                final BluetoothAdapter btAdapter = getBluetoothAdapter(ctx);
                // A null adapter means the device has no Bluetooth, and it is reported as not
                // connected.
                if (btAdapter == null) return false;

                final int a2dpConnState = btAdapter.getProfileConnectionState(BluetoothProfile.A2DP);
                // A profile that is still connecting counts as true, so the facet turns true
                // before the link is fully up.
                return isConnectedOrConnecting(a2dpConnState);
            }
        }));

        addFacet(new BooleanFacet(FacetId.BLUETOOTH_CONNECTED_HEADSET, R.string.cav_bluetooth_connected_headset, new FacetRefresher<Boolean>() {
            @Override
            public Boolean refresh(final Context ctx) {
                final BluetoothAdapter btAdapter = getBluetoothAdapter(ctx);
                if (btAdapter == null) return false;

                final int headsetConnState = btAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
                return isConnectedOrConnecting(headsetConnState);
            }
        }));

        addFacet(new BooleanFacet(FacetId.BLUETOOTH_CONNECTED_HEALTH, R.string.cav_bluetooth_connected_health, new FacetRefresher<Boolean>() {
            @Override
            public Boolean refresh(final Context ctx) {
                final BluetoothAdapter btAdapter = getBluetoothAdapter(ctx);
                if (btAdapter == null) return false;

                final int healthConnState = btAdapter.getProfileConnectionState(BluetoothProfile.HEALTH);
                return isConnectedOrConnecting(healthConnState);
            }
        }));

        addFacet(new BooleanFacet(FacetId.BLUETOOTH_ENABLED, R.string.cav_bluetooth_enabled, new FacetRefresher<Boolean>() {
            @Override
            public Boolean refresh(final Context ctx) {
                final BluetoothAdapter btAdapter = getBluetoothAdapter((ctx));
                return btAdapter != null && btAdapter.isEnabled();
            }
        }));
    }

    /**
     * Shared by the profile facets and the enabled facet; the adapter it returns can be null,
     * which each caller checks.
     */
    private BluetoothAdapter getBluetoothAdapter(final Context ctx) {
        final BluetoothManager btManager = (BluetoothManager) ctx.getSystemService(Context.BLUETOOTH_SERVICE);
        return btManager.getAdapter();
    }

    /**
     * Only CONNECTED and CONNECTING give true; DISCONNECTED and DISCONNECTING both give false.
     */
    private boolean isConnectedOrConnecting(final int connState) {
        return connState == BluetoothProfile.STATE_CONNECTED || connState == BluetoothProfile.STATE_CONNECTING;
    }
}
