/*
 * Reports milliseconds since boot from SystemClock.uptimeMillis as a time facet; this clock
 * excludes deep sleep, and refresh reads it again each time.
 */
package com.google.android.libraries.cavalry.components.os;

import android.os.SystemClock;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.TimeFacet;

class OsUptime extends TimeFacet {

    OsUptime() {
        super(FacetId.OS_UPTIME, R.string.cav_os_uptime);
    }

    void refresh() {
        value = SystemClock.uptimeMillis();
    }
}
