/*
 * Exposes the user-visible Android release string from Build.VERSION.RELEASE as a string facet,
 * assigned once at construction.
 */
package com.google.android.libraries.cavalry.components.os;

import android.os.Build;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.StringFacet;

class OsVersion extends StringFacet {

    OsVersion() {
        super(FacetId.OS_VERSION, R.string.cav_os_version);
        value = Build.VERSION.RELEASE;
    }

}
