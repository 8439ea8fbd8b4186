/*
 * Reports milliseconds since boot from SystemClock.elapsedRealtime as a time facet; unlike plain
 * uptime, this clock includes time spent in deep sleep.
 */
package com.google.android.libraries.cavalry.components.os;

import android.os.SystemClock;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.TimeFacet;

class OsUptimeRealtime extends TimeFacet {

    OsUptimeRealtime() {
        super(FacetId.OS_UPTIME_REALTIME, R.string.cav_os_uptime_realtime);
    }

    void refresh() {
        value = SystemClock.elapsedRealtime();
    }
}
