package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.tagmanager.internal.alpha.zzj;

/**
 * Calculate the result of taking a modulo b.
 */
public class zzvn implements zztg {
  @Override
  public zzws<?> zza(zzj context, zzws<?>... typedValues)  {
    zzv.zzy(typedValues);
    zzv.zzV(typedValues.length == 2);

    // b is evaluated before a, the reverse of parameter order.
    zzws<?> b = zzxb.zzb(context, typedValues[1]);
    zzws<?> a = zzxb.zzb(context, typedValues[0]);
    double aDouble = zzth.zzb(a);
    double bDouble = zzth.zzb(b);

    // NaN, an infinite a or a zero b give NaN; a finite a with an infinite b, or a zero a,
    // is returned unchanged.
    if (Double.isNaN(aDouble) || Double.isNaN(bDouble)
        || Double.isInfinite(aDouble) || (bDouble == 0)) {
      return new zzwu(Double.NaN);
    }  else if (!Double.isInfinite(aDouble) && Double.isInfinite(bDouble)
        || (aDouble == 0 && bDouble != 0 && !Double.isInfinite(bDouble))) {
      // Returning aDouble keeps the sign of a zero, so -0.0 stays -0.0.
      return new zzwu(aDouble);
    } else {
      // Java's % keeps the sign of a: -7 % 3 gives -1.
      return new zzwu(aDouble % bDouble);
    }
  }
}
