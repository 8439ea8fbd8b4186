/*
 * Builds the memory component from three facets that each query ActivityManager for a fresh
 * MemoryInfo: available and total memory in megabytes and the low-memory flag. getMemoryInfo is
 * the shared helper, called once per refresh, so the three values can come from different
 * snapshots.
 */
package com.google.android.libraries.cavalry.components.memory;

import android.app.ActivityManager;
import android.content.Context;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.components.Component;
import com.google.android.libraries.cavalry.ext.ComponentId;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;
import com.google.android.libraries.cavalry.facets.FacetRefresher;
import com.google.android.libraries.cavalry.facets.LongFacet;

public class Memory extends Component {
  public Memory() {
    super(ComponentId.MEMORY, R.string.cav_memory);

    addFacet(new LongFacet(FacetId.MEMORY_AVAIL, R.string.cav_memory_avail_mb,
        new FacetRefresher<Long>() {
          @Override
          public Long refresh(Context ctx) {
            // Dividing bytes by 1048576 (1024 × 1024) gives whole megabytes with truncation;
            // 3221225472 bytes becomes 3072.
            return getMemoryInfo(ctx).availMem / 1048576L;
          }
        }));
    addFacet(new BooleanFacet(FacetId.MEMORY_LOW, R.string.cav_memory_low,
        new FacetRefresher<Boolean>() {
          @Override
          public Boolean refresh(Context ctx) {
            return getMemoryInfo(ctx).lowMemory;
          }
        }));
    addFacet(new LongFacet(FacetId.MEMORY_TOTAL, R.string.cav_memory_total_mb,
        new FacetRefresher<Long>() {
          @Override
          public Long refresh(Context ctx) {
            return getMemoryInfo(ctx).totalMem / 1048576L;
          }
        }));
  }

  private ActivityManager.MemoryInfo getMemoryInfo(Context ctx) {
    final ActivityManager activityManager =
        (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);

    // getMemoryInfo fills the object passed to it rather than returning one, so a new instance is
    // created for each call.
    final ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
    activityManager.getMemoryInfo(mi);
    return mi;
  }
}
