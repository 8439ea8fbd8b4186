/*
 * Records whether at least one fingerprint is enrolled, as a true/false facet filled from a
 * FingerprintManager that the caller passes in.
 */
package com.google.android.libraries.cavalry.components.auth;

import android.hardware.fingerprint.FingerprintManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;

public class FingerprintsEnrolled extends BooleanFacet {
    public FingerprintsEnrolled() {
        super(FacetId.AUTH_FINGERPRINTS_ENROLLED, R.string.cav_auth_fingerprints_enrolled);
    }

    void refresh(FingerprintManager fm) {
        // Each call replaces the flag; hardware presence is tracked by a separate facet.
        value = fm.hasEnrolledFingerprints();
    }
}
