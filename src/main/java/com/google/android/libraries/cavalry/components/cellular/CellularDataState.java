/*
 * Holds the cellular data connection state as TelephonyManager's integer code; refresh stores the
 * raw code and friendlyValue maps it to a display string.
 */
package com.google.android.libraries.cavalry.components.cellular;

import android.content.res.Resources;
import android.telephony.TelephonyManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.IntegerFacet;

public class CellularDataState extends IntegerFacet {
    CellularDataState() {
        super(FacetId.CELLULAR_DATA_STATE, R.string.cav_cellular_data_state);
    }

    @Override
    public String friendlyValue(Resources res) {
        String state;
        // Each of the four known codes gets its own string; any other value falls to the
        // unrecognizable string instead of failing.
        switch (value) {
            case TelephonyManager.DATA_CONNECTED:
                state = res.getString(R.string.cav_cellular_data_state_connected);
                break;
            case TelephonyManager.DATA_CONNECTING:
                state = res.getString(R.string.cav_cellular_data_state_connecting);
                break;
            case TelephonyManager.DATA_DISCONNECTED:
                state = res.getString(R.string.cav_cellular_data_state_disconnected);
                break;
            case TelephonyManager.DATA_SUSPENDED:
                state = res.getString(R.string.cav_cellular_data_state_suspended);
                break;
            default:
                state = res.getString(R.string.cav_cellular_data_state_unrecognizable);
                break;
        }
        return state;
    }

    void refresh(TelephonyManager telMgr) {
        // Stores the raw code unmapped; translation happens only when friendlyValue is called.
        value = telMgr.getDataState();
    }
}
