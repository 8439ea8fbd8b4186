/*
 * Takes no arguments and returns the environment's value for gtm.globals.eventName. When that key
 * is absent, it returns zzww.zzbHH.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.tagmanager.internal.alpha.zzj;

public class zzvu implements zztg {
    @Override
    public zzws<?> zza(zzj environment, zzws<?>... args) {
        boolean hasNoArgs = true;
        zzv.zzy(args);
        if (args.length != 0) {
            hasNoArgs = false;
        }
        zzv.zzV(hasNoArgs);
        return environment.has("gtm.globals.eventName") ? environment.zzhJ("gtm.globals.eventName") : zzww.zzbHH;
    }
}
