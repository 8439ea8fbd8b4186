/*
 * Adds two values after passing both through zzxb.zzb. Maps, lists and zzwv values are first
 * turned into zzxa strings with zzth.zzd. If either side is then a string, the two strings are
 * joined; otherwise the numeric sum from zzth.zza is returned.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.tagmanager.internal.alpha.zzj;

/**
 * Calculate the sum of two values. Different types of parameters may be added or concatenated
 * according to a defined set of rules.
 */
public class zzvl implements zztg {
  @Override
  public zzws<?> zza(zzj context, zzws<?>... typedValues)  {
    zzv.zzy(typedValues);
    zzv.zzU(typedValues.length == 2);

    zzws<?> firstValue = zzxb.zzb(context, typedValues[0]);
    zzws<?> secondValue = zzxb.zzb(context, typedValues[1]);
    // Among zzww values only undefined and null are allowed, on either side; any other zzww
    // throws.
    if ((firstValue instanceof zzww
         && firstValue != zzww.zzbHI
         && firstValue != zzww.zzbHH)
        || (secondValue instanceof zzww
            && secondValue != zzww.zzbHI
            && secondValue != zzww.zzbHH)) {
      throw new IllegalArgumentException("Illegal InternalType passed to Add.");
    }

    if (firstValue instanceof zzwy
        || firstValue instanceof zzwx
        || firstValue instanceof zzwv) {
      firstValue = new zzxa(zzth.zzd(firstValue));
    }

    if (secondValue instanceof zzwy
        || secondValue instanceof zzwx
        || secondValue instanceof zzwv) {
      secondValue = new zzxa(zzth.zzd(secondValue));
    }

    // A string on either side wins over numbers. A zzxa "1" plus zzwu 2 joins "1" with zzth.zzd of
    // 2, and a list plus a number also joins, since the list was turned into a string above.
    return !(firstValue instanceof zzxa || secondValue instanceof zzxa)
        ? new zzwu(zzth.zza(firstValue, secondValue))
        : new zzxa(
            zzth.zzd(firstValue) + zzth.zzd(secondValue));
  }
}
