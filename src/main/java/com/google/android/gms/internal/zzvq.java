/*
 * Concatenates strings. The first argument must already be a zzxa and is used without resolving,
 * while each later argument is resolved through zzxb.zzb, converted with zzth.zzd and appended in
 * order.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.tagmanager.internal.alpha.zzj;

public class zzvq implements zztg {
    @Override
    public zzws<?> zza(zzj environment, zzws<?>... args) {
        zzv.zzy(args);
        zzv.zzV(args.length > 0);
        zzv.zzV(args[0] instanceof zzxa);
        StringBuilder stringBuilder = new StringBuilder(((zzxa) args[0]).value());
        for (int i = 1; i < args.length; i++) {
            stringBuilder.append(zzth.zzd(zzxb.zzb(environment, args[i])));
        }
        return new zzxa(stringBuilder.toString());
    }
}
