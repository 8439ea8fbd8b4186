/*
 * Keeps one process-wide zzi lifecycle-callbacks object attached to the application, along with a
 * flag that register sets and unregister clears.
 */
package com.google.android.gms.googlehelp;

import android.app.Activity;

import com.google.android.gms.common.util.zzm;
import com.google.android.gms.googlehelp.internal.common.zzi;

public class GoogleHelpTogglingRegister {
    private static boolean togglingEnabled = false;
    private static zzi togglingCallbacks;

    public static boolean isTogglingEnabled() {
        return togglingEnabled;
    }

    public static void register(Activity activity) {
        // When this check returns false, nothing is registered and the flag stays false.
        if (zzm.zzoU()) {
            togglingCallbacks = new zzi(activity);
            activity.getApplication().registerActivityLifecycleCallbacks(togglingCallbacks);
            togglingEnabled = true;
        }
    }

    public static void unregister(Activity activity) {
        // The flag keeps unregister from touching callbacks that were never created.
        if (togglingEnabled) {
            togglingEnabled = false;
            togglingCallbacks.zzwn();
            activity.getApplication().unregisterActivityLifecycleCallbacks(togglingCallbacks);
        }
    }
}
