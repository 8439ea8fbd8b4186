/*
 * Reports available system memory in megabytes as a long facet, taken from a MemoryInfo snapshot
 * passed to refresh.
 */
package com.google.android.libraries.cavalry.components.memory;

import android.app.ActivityManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.LongFacet;

public class MemoryAvailable extends LongFacet {

    MemoryAvailable() {
        super(FacetId.MEMORY_AVAIL, R.string.cav_memory_avail_mb);
    }

    void refresh(ActivityManager.MemoryInfo mi) {

        // Integer division truncates, so 3,000,000 bytes report as 2 megabytes.
        value = mi.availMem / 1048576L;
    }
}
