/*
 * Records whether the device reports fingerprint sensor hardware, as a true/false facet filled
 * from a FingerprintManager that the caller passes in.
 */
package com.google.android.libraries.cavalry.components.auth;

import android.hardware.fingerprint.FingerprintManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;

public class FingerprintHardwarePresent extends BooleanFacet {
    public FingerprintHardwarePresent() {
        super(FacetId.AUTH_FINGERPRINT_HARDWARE_PRESENT, R.string.cav_auth_fingerprint_hardware_present);
    }

    void refresh(FingerprintManager fm) {
        // Each call replaces the flag with a fresh query.
        value = fm.isHardwareDetected();
    }
}
