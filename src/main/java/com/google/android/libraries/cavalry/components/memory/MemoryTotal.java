/*
 * Reports total system memory in megabytes as a long facet; refresh divides the MemoryInfo byte
 * count by 1048576 and drops any remainder.
 */
package com.google.android.libraries.cavalry.components.memory;

import android.app.ActivityManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.LongFacet;

public class MemoryTotal extends LongFacet {

    MemoryTotal() {
        super(FacetId.MEMORY_TOTAL, R.string.cav_memory_total_mb);
    }

    void refresh(ActivityManager.MemoryInfo mi) {

        value = mi.totalMem / 1048576L;
    }
}
