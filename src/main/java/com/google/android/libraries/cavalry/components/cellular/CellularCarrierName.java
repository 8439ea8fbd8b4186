/*
 * Holds the carrier's display name, choosing its source from the phone type and the SIM state.
 */
package com.google.android.libraries.cavalry.components.cellular;

import android.telephony.TelephonyManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.StringFacet;

public class CellularCarrierName extends StringFacet {
    CellularCarrierName() {
        super(FacetId.CELLULAR_CARRIER_NAME, R.string.cav_cellular_carrier_name);
    }

    void refresh(TelephonyManager telMgr) {
        // Only a CDMA phone with a ready SIM takes the SIM operator's name; for example, a GSM
        // phone, or a CDMA phone without a ready SIM, takes the network operator's name.
        if (telMgr.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA &&
                telMgr.getSimState() == TelephonyManager.SIM_STATE_READY) {
            value = telMgr.getSimOperatorName();
        } else {
            value = telMgr.getNetworkOperatorName();
        }
    }
}
