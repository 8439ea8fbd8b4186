/*
 * Converts its single argument to a string with zzth.zzd and wraps it in zzxa. Unlike the
 * neighbouring functions, it does not resolve the argument through zzxb.zzb first.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.tagmanager.internal.alpha.zzj;

public class zzvt implements zztg {
    @Override
    public zzws<?> zza(zzj environment, zzws<?>... args) {
        boolean hasOneArg = false;
        zzv.zzy(args);
        if (args.length == 1) {
            hasOneArg = true;
        }
        zzv.zzV(hasOneArg);
        return new zzxa(zzth.zzd(args[0]));
    }
}
