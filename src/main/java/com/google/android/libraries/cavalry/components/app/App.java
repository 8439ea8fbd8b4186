/*
 * Exposes two list facets: every installed package with its version, and the package names loaded
 * in currently running processes. Each refresher queries the system services through the given
 * context at refresh time, so the lists reflect the device at the moment refresh is called.
 */
package com.google.android.libraries.cavalry.components.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.components.Component;
import com.google.android.libraries.cavalry.ext.ComponentId;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.FacetRefresher;
import com.google.android.libraries.cavalry.facets.GenericListFacet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Device app info getter component.
 *
 */
public class App extends Component {
    public App() {
        super(ComponentId.APP, R.string.cav_app);

        addFacet(new GenericListFacet<AppInfo>(
                FacetId.APP_INSTALLED,
                R.string.cav_app_installed,
                new FacetRefresher<List<AppInfo>>() {
                    @Override
                    public List<AppInfo> refresh(Context ctx) {
                        // Flag 0 requests no extra package details; only the name, version code
                        // and version name are copied into each AppInfo.
                        List<PackageInfo> packageInfos =
                                ctx.getPackageManager().getInstalledPackages(0);
                        ArrayList<AppInfo> packageInfoList =
                                new ArrayList<>(packageInfos.size());
                        for (PackageInfo packageInfo : packageInfos) {
                            packageInfoList.add(new AppInfo(packageInfo.packageName,
                                    packageInfo.versionCode, packageInfo.versionName));
                        }
                        return packageInfoList;
                    }
                }
        ));

        addFacet(new GenericListFacet<String>(
                FacetId.APP_RUNNING,
                R.string.cav_app_running,
                new FacetRefresher<List<String>>() {
                    @Override
                    public List<String> refresh(Context ctx) {
                        ActivityManager am = (ActivityManager)
                                ctx.getSystemService(Context.ACTIVITY_SERVICE);
                        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
                        ArrayList<String> packageNames;
                        // Unlike the accounts facet, a null process list is passed on as null
                        // rather than as an empty list.
                        if (runningApps == null) {
                            packageNames = null;
                        } else {
                            // Capacity is sized to the process count, but one process can list
                            // several packages, so the list may grow past it. A package loaded in
                            // two processes appears twice.
                            packageNames = new ArrayList<>(runningApps.size());
                            for (ActivityManager.RunningAppProcessInfo appInfo : runningApps) {
                                Collections.addAll(packageNames, appInfo.pkgList);
                            }
                        }
                        return packageNames;
                    }
                }
        ));
    }
}
