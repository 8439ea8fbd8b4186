/*
 * Holds the SIM card state as TelephonyManager's integer code and renders it as text through a
 * switch over the known states.
 */
package com.google.android.libraries.cavalry.components.cellular;

import android.content.res.Resources;
import android.telephony.TelephonyManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.IntegerFacet;

public class CellularSimStatus extends IntegerFacet {
    CellularSimStatus() {
        super(FacetId.CELLULAR_SIM_STATUS, R.string.cav_cellular_sim_status);
    }

    @Override
    public String friendlyValue(Resources res) {
        String state;
        // The locked states are told apart: NETWORK_LOCKED, PIN_REQUIRED and PUK_REQUIRED each get
        // their own string, and READY is the same code that CellularCarrierName requires before it
        // uses the SIM operator's name.
        switch (value) {
            case TelephonyManager.SIM_STATE_ABSENT:
                state = res.getString(R.string.cav_cellular_sim_status_absent);
                break;
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                state = res.getString(R.string.cav_cellular_sim_status_network_locked);
                break;
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                state = res.getString(R.string.cav_cellular_sim_status_pin_required);
                break;
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                state = res.getString(R.string.cav_cellular_sim_status_puk_required);
                break;
            case TelephonyManager.SIM_STATE_READY:
                state = res.getString(R.string.cav_cellular_sim_status_ready);
                break;
            // The platform's own UNKNOWN state has a string separate from the fallback below,
            // which covers any code not listed here.
            case TelephonyManager.SIM_STATE_UNKNOWN:
                state = res.getString(R.string.cav_cellular_sim_status_unknown);
                break;
            default:
                state = res.getString(R.string.cav_cellular_sim_status_unrecognizable);
                break;
        }
        return state;
    }

    void refresh(TelephonyManager telMgr) {
        // Stores the raw code; the mapping runs only in friendlyValue.
        value = telMgr.getSimState();
    }
}
