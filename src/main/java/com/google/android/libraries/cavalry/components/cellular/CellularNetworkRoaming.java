/*
 * Records whether the phone reports roaming on its current network, as a true/false facet filled
 * from a TelephonyManager that the caller passes in.
 */
package com.google.android.libraries.cavalry.components.cellular;

import android.telephony.TelephonyManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;

public class CellularNetworkRoaming extends BooleanFacet {
    CellularNetworkRoaming() {
        super(FacetId.CELLULAR_NETWORK_ROAMING, R.string.cav_cellular_network_roaming);
    }

    void refresh(TelephonyManager telMgr) {
        // Each call replaces the flag with a fresh query.
        value = telMgr.isNetworkRoaming();
    }
}
