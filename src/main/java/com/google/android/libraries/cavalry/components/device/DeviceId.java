/*
 * Reports the telephony device identifier as a string facet. The value is read lazily when
 * initialize runs, and only if the app holds the phone-state runtime permission.
 */
package com.google.android.libraries.cavalry.components.device;

import static android.Manifest.permission.READ_PHONE_STATE;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.StringFacet;
import com.google.android.libraries.cavalry.util.Util;

class DeviceId extends StringFacet {

    private static final String LOG_TAG = DeviceId.class.getSimpleName();

    DeviceId() {
        super(FacetId.DEVICE_ID, R.string.cav_device_id);
    }

    void initialize(Context ctx) {
        // Once a value has been read, later calls keep it and skip both the permission check and
        // the system service lookup.
        if (value == null) {
            if (!Util.hasRuntimePermission(ctx, READ_PHONE_STATE)) {
                // Without the permission the value stays null, so a later call can try again after
                // the permission is granted.
                Log.d(LOG_TAG, "Skipping refresh due to lacking permission: " + READ_PHONE_STATE);
            } else {
                TelephonyManager telMgr =
                        (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
                value = telMgr.getDeviceId();
            }
        }
    }

}
