/*
 * Exposes the build fingerprint from Build.FINGERPRINT as a string facet, assigned once at
 * construction with no refresh step.
 */
package com.google.android.libraries.cavalry.components.os;

import android.os.Build;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.StringFacet;

class OsFingerprint extends StringFacet {

    OsFingerprint() {
        super(FacetId.OS_FINGERPRINT, R.string.cav_os_fingerprint);
        value = Build.FINGERPRINT;
    }

}
