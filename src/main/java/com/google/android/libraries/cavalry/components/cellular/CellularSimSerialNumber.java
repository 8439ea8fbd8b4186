/*
 * Holds the SIM serial number, filled by one of two refresh paths: a single-SIM read from
 * TelephonyManager, or, marked for API 22, the ICC IDs of all active subscriptions joined into one
 * string. Both paths first check READ_PHONE_STATE and, when it is missing, return before touching
 * the stored value, so an earlier reading stays in place.
 */
package com.google.android.libraries.cavalry.components.cellular;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.StringFacet;
import com.google.android.libraries.cavalry.util.Util;

import java.util.ArrayList;
import java.util.List;

public class CellularSimSerialNumber extends StringFacet {
    private static final String LOG_TAG = CellularSimSerialNumber.class.getSimpleName();

    CellularSimSerialNumber() {
        super(FacetId.CELLULAR_SIM_SERIAL_NUMBER, R.string.cav_cellular_sim_serial_number);
    }

    void refresh(Context ctx, TelephonyManager telMgr) {
        if (!Util.hasRuntimePermission(ctx, Manifest.permission.READ_PHONE_STATE)) {
            Log.d(LOG_TAG, "Skipping refresh due to lacking permission: "
                    + Manifest.permission.READ_PHONE_STATE);
            return;
        }

        value = telMgr.getSimSerialNumber();
    }

    @TargetApi(22)
    void refresh(Context ctx, SubscriptionManager subMgr) {
        if (!Util.hasRuntimePermission(ctx, Manifest.permission.READ_PHONE_STATE)) {
            Log.d(LOG_TAG, "Skipping refresh due to lacking permission: "
                    + Manifest.permission.READ_PHONE_STATE);
            return;
        }

        List<SubscriptionInfo> subscriptionInfoList = subMgr.getActiveSubscriptionInfoList();
        // No active subscriptions, whether the list is null or empty, clears the value to null
        // rather than to an empty string.
        if (subscriptionInfoList == null || subscriptionInfoList.size() == 0) {
            value = null;
            return;
        }

        List<String> serialNumberList = new ArrayList<String>();
        for (SubscriptionInfo subscriptionInfo : subscriptionInfoList) {
            serialNumberList.add(subscriptionInfo.getIccId());
        }

        // Keeps the subscription order returned by the manager; for example, two active SIMs with
        // IDs A and B give "A, B", and a single SIM gives its ID with no separator.
        value = TextUtils.join(", ", serialNumberList);
    }
}
