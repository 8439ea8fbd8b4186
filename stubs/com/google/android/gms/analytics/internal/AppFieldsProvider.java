// Stand-in for the analytics library's AppFieldsProvider (not in the tree): the app's name,
// version and id as hit parameters.
package com.google.android.gms.analytics.internal;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.analytics.data.HitParams;

public class AppFieldsProvider {
  private final Context context;

  AppFieldsProvider(Context context) {
    this.context = context;
  }

  public HitParams getAppInfo() {
    PackageManager pm = context.getPackageManager();
    HitParams info = new HitParams();
    info.set("an", String.valueOf(context.getApplicationInfo().loadLabel(pm)));
    info.set("aid", context.getPackageName());
    try {
      info.set("av", pm.getPackageInfo(context.getPackageName(), 0).versionName);
    } catch (PackageManager.NameNotFoundException e) {
      // The app's own package is always installed.
    }
    return info;
  }
}
