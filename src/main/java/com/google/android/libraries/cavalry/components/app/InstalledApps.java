/*
 * Facet listing each installed package as an AppInfo of package name, version code and version
 * name; each refresh replaces the stored list.
 */
package com.google.android.libraries.cavalry.components.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.GenericListFacet;

import java.util.ArrayList;
import java.util.List;

class InstalledApps extends GenericListFacet<AppInfo> {

  InstalledApps() {
    super(FacetId.APP_INSTALLED, R.string.cav_app_installed);
  }

  public void refresh(Context ctx) {
    PackageManager pm = ctx.getPackageManager();
    // Flag 0 asks for the basic package data, which already holds the name and version fields read
    // below.
    List<PackageInfo> packages = pm.getInstalledPackages(0);

    ArrayList<AppInfo> packageInfoList = new ArrayList<>(packages.size());
    for (PackageInfo pkg : packages) {
      packageInfoList.add(new AppInfo(pkg.packageName, pkg.versionCode, pkg.versionName));
    }
    this.value = packageInfoList;
  }

}
