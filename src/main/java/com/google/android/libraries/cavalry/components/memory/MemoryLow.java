/*
 * Reports whether the system considers itself low on memory as a boolean facet, copied from the
 * MemoryInfo snapshot passed to refresh.
 */
package com.google.android.libraries.cavalry.components.memory;

import android.app.ActivityManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;

public class MemoryLow extends BooleanFacet {

    MemoryLow() {
        super(FacetId.MEMORY_LOW, R.string.cav_memory_low);
    }

    void refresh(ActivityManager.MemoryInfo mi) {

        value = mi.lowMemory;
    }
}
