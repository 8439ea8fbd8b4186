/*
 * Subtracts the second argument from the first. Both are resolved through zzxb.zzb, the second is
 * negated, both go to zzth.zza, and the result is wrapped in zzwu.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.tagmanager.internal.alpha.zzj;

public class zzvp implements zztg {
    @Override
    public zzws<?> zza(zzj environment, zzws<?>... args) {
        boolean hasTwoArgs;
        zzv.zzy(args);
        if (args.length == 2) {
            hasTwoArgs = true;
        } else {
            hasTwoArgs = false;
        }
        zzv.zzV(hasTwoArgs);
        zzws left = zzxb.zzb(environment, args[0]);
        zzws right = zzxb.zzb(environment, args[1]);
        double rightValue = zzth.zzb(right);
        // Multiplying by -1.0 keeps NaN as NaN. For example, 5 and 3 become zza(5, -3).
        return new zzwu(zzth.zza(left, new zzwu(-1.0d * rightValue)));
    }
}
