/*
 * Facet listing the packages hosted by running app processes, rebuilt from ActivityManager on each
 * refresh.
 */
package com.google.android.libraries.cavalry.components.app;

import android.app.ActivityManager;
import android.content.Context;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.GenericListFacet;

import java.util.ArrayList;
import java.util.List;

class RunningApps extends GenericListFacet<String> {

  RunningApps() {
    super(FacetId.APP_RUNNING, R.string.cav_app_running);
  }

  public void refresh(Context ctx) {
    ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> procs = am.getRunningAppProcesses();
    // When the process list is null the previous value is kept.
    if (procs != null) {
      ArrayList<String> packageNames = new ArrayList<>(procs.size());
      for (ActivityManager.RunningAppProcessInfo app : procs) {
        // A process can host several packages, so the list can hold duplicates and outgrow its
        // initial capacity.
        for (String packageName : app.pkgList) {
          packageNames.add(packageName);
        }
      }
      this.value = packageNames;
    }
  }

}
