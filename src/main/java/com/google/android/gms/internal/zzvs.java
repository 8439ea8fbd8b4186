/*
 * Returns, as a zzwu number, the last index of a search string within the first argument, which
 * must be a zzxa. The search runs backward from an optional position.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.tagmanager.internal.alpha.zzj;

public class zzvs implements zztg {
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
        // With no position given, positive infinity clamps to value.length(), so the search covers
        // the whole string.
        double d = Double.POSITIVE_INFINITY;
        if (args.length == 3) {
            zzws position = zzxb.zzb(environment, args[2]);
            // A position whose zzth.zzb value is NaN is ignored, and the search starts from the
            // end.
            if (!Double.isNaN(zzth.zzb(position))) {
                d = zzth.zzc(position);
            }
        }
        // The start is clamped to the range 0 to length. For example, searching "c" in "abcabc"
        // from 4 returns 2.
        return new zzwu((double) value.lastIndexOf(searchValue, (int) Math.min(Math.max(d, 0.0d), (double) value.length())));
    }
}
