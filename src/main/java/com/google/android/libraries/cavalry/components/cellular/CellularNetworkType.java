/*
 * Holds the radio technology of the current cellular network as TelephonyManager's integer code
 * and renders it through a switch that picks one string resource for each known code. refresh only
 * copies the raw code, so the mapping runs each time friendlyValue is called, against whatever
 * code the last refresh stored.
 */
package com.google.android.libraries.cavalry.components.cellular;

import android.content.res.Resources;
import android.telephony.TelephonyManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.IntegerFacet;

public class CellularNetworkType extends IntegerFacet {
    CellularNetworkType() {
        super(FacetId.CELLULAR_NETWORK_TYPE, R.string.cav_cellular_network_type);
    }

    @Override
    public String friendlyValue(Resources res) {
        int resId;
        // The cases cover the CDMA-family codes (1xRTT, CDMA, the EVDO revisions and EHRPD), the
        // GSM/UMTS codes (GPRS, EDGE, UMTS and the HSPA variants), LTE and iDEN; case order does
        // not matter because each case ends with break.
        switch (value) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                resId = R.string.cav_cellular_network_type_1xRTT;
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                resId = R.string.cav_cellular_network_type_CDMA;
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                resId = R.string.cav_cellular_network_type_EDGE;
                break;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                resId = R.string.cav_cellular_network_type_EHRPD;
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                resId = R.string.cav_cellular_network_type_EVDO_0;
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                resId = R.string.cav_cellular_network_type_EVDO_A;
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                resId = R.string.cav_cellular_network_type_EVDO_B;
                break;
            case TelephonyManager.NETWORK_TYPE_GPRS:
                resId = R.string.cav_cellular_network_type_GPRS;
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                resId = R.string.cav_cellular_network_type_HSDPA;
                break;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                resId = R.string.cav_cellular_network_type_HSPA;
                break;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                resId = R.string.cav_cellular_network_type_HSPAP;
                break;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                resId = R.string.cav_cellular_network_type_HSUPA;
                break;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                resId = R.string.cav_cellular_network_type_IDEN;
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                resId = R.string.cav_cellular_network_type_LTE;
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                resId = R.string.cav_cellular_network_type_UMTS;
                break;
            // NETWORK_TYPE_UNKNOWN shares the fallback with every code not listed above, so an
            // unlisted technology and a truly unknown one show the same text; supporting another
            // type needs a new case and a matching string resource.
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            default:
                resId = R.string.cav_cellular_network_type_UNKNOWN;
                break;
        }
        return res.getString(resId);
    }

    void refresh(TelephonyManager telMgr) {
        // Stores the code without checking it; an unlisted value is kept as it is and only
        // collapses to unknown when displayed.
        value = telMgr.getNetworkType();
    }
}
