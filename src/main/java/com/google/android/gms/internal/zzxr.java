package com.google.android.gms.internal;

import android.os.Build;

public class zzxr {
    int zzEI() {
        return Build.VERSION.SDK_INT;
    }

    // Below API level 8 the Apache client is used, otherwise HttpURLConnection.
    public zzxq zzHD() {
        // Every call returns a new instance, so each caller owns and closes its own.
        return zzEI() < 8 ? new zzxo() : new zzxp();
    }
}
