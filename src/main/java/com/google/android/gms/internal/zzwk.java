/*
 * Chooses a zzwj by platform version: the Apache client below API level 8, and HttpURLConnection
 * from level 8 upward.
 */
package com.google.android.gms.internal;

import android.os.Build;

public class zzwk
{
    int zzEI()
    {
        return Build.VERSION.SDK_INT;
    }

    public zzwj zzGK()
    {
        zzwj fetcher;
        if (zzEI() < 8) { // Level 8 is Android 2.2 - Froyo.
            fetcher = new zzwh();
        } else {
            fetcher = new zzwi();
        }
        return fetcher;
    }
}
