/*
 * Exposes the platform API level from Build.VERSION.SDK_INT as an integer facet, assigned once at
 * construction with no refresh step.
 */
package com.google.android.libraries.cavalry.components.os;

import android.os.Build;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.IntegerFacet;

class OsVersionApi extends IntegerFacet {

    OsVersionApi() {
        super(FacetId.OS_VERSION_API, R.string.cav_os_version_api);
        value = Build.VERSION.SDK_INT;
    }

}
