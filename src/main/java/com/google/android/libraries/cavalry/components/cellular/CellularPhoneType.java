/*
 * Holds the phone's radio type as TelephonyManager's integer code and renders it as text through a
 * switch over the known phone types.
 */
package com.google.android.libraries.cavalry.components.cellular;

import android.content.res.Resources;
import android.telephony.TelephonyManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.IntegerFacet;

public class CellularPhoneType extends IntegerFacet {
    CellularPhoneType() {
        super(FacetId.CELLULAR_PHONE_TYPE, R.string.cav_cellular_phone_type);
    }

    @Override
    public String friendlyValue(Resources res) {
        String state;
        // CDMA, GSM, NONE and SIP each get their own string; NONE is a recognized answer for a
        // device without a phone radio and is distinct from the unrecognizable fallback used for
        // any other code.
        switch (value) {
            case TelephonyManager.PHONE_TYPE_CDMA:
                state = res.getString(R.string.cav_cellular_phone_type_cdma);
                break;
            case TelephonyManager.PHONE_TYPE_GSM:
                state = res.getString(R.string.cav_cellular_phone_type_gsm);
                break;
            case TelephonyManager.PHONE_TYPE_NONE:
                state = res.getString(R.string.cav_cellular_phone_type_none);
                break;
            case TelephonyManager.PHONE_TYPE_SIP:
                state = res.getString(R.string.cav_cellular_phone_type_sip);
                break;
            default:
                state = res.getString(R.string.cav_cellular_phone_type_unrecognizable);
                break;
        }
        return state;
    }

    void refresh(TelephonyManager telMgr) {
        // CellularCarrierName checks this same CDMA code when it chooses the SIM operator's name.
        value = telMgr.getPhoneType();
    }
}
