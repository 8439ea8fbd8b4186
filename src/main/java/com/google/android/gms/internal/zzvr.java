/*
 * Returns, as a zzwu number, the first index of a search string within the first argument, which
 * must be a zzxa. String.indexOf gives -1 when the search string is absent.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.tagmanager.internal.alpha.zzj;

public class zzvr implements zztg {
    @Override
    public zzws<?> zza(zzj environment, zzws<?>... args) {
        boolean validArgCount;
        boolean firstIsString = true;
        zzv.zzy(args);
        if (args.length == 2 || args.length == 3) {
            validArgCount = true;
        } else {
            validArgCount = false;
        }
        zzv.zzV(validArgCount);
        if (!(args[0] instanceof zzxa)) {
            firstIsString = false;
        }
        zzv.zzV(firstIsString);
        String value = ((zzxa) args[0]).value();
        String searchValue = zzth.zzd(zzxb.zzb(environment, args[1]));
        // The optional start is clamped to the range 0 to value.length() and then truncated to
        // int. With length 5, a start of 9 becomes 5 and a start of -2 becomes 0, and a NaN start
        // casts to 0.
        return new zzwu((double) value.indexOf(searchValue, (int) Math.min(Math.max(args.length == 3 ? zzth.zzc(zzxb.zzb(environment, args[2])) : 0.0d, 0.0d), (double) value.length())));
    }
}
