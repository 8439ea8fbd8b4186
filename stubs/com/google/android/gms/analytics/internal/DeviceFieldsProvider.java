// Stand-in for the analytics library's DeviceFieldsProvider (not in the tree): the screen
// resolution and user language as hit parameters.
package com.google.android.gms.analytics.internal;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.android.gms.analytics.data.HitParams;

import java.util.Locale;

public class DeviceFieldsProvider {
  private final Context context;

  DeviceFieldsProvider(Context context) {
    this.context = context;
  }

  public HitParams getDeviceInfo() {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    HitParams info = new HitParams();
    info.set("sr", metrics.widthPixels + "x" + metrics.heightPixels);
    info.set("ul", Locale.getDefault().toLanguageTag().toLowerCase(Locale.US));
    return info;
  }
}
