package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.tagmanager.internal.alpha.zzj;

/**
 * Calculates one number divided by another.
 */
public class zzvm implements zztg {
  @Override
  public zzws<?> zza(zzj context, zzws<?>... typedValues)  {
    zzv.zzy(typedValues);
    zzv.zzV(typedValues.length == 2);

    // The result is the first parameter divided by the second; denominatorDouble holds the
    // dividend.
    zzws<?> denominator = zzxb.zzb(context, typedValues[0]);
    zzws<?> numerator = zzxb.zzb(context, typedValues[1]);

    // Cases with NaN, infinity and zero are handled explicitly, with the sign of the result
    // worked out from the signs of the inputs.
    double denominatorDouble = zzth.zzb(denominator);
    double numeratorDouble = zzth.zzb(numerator);

    if (Double.isNaN(denominatorDouble) || Double.isNaN(numeratorDouble)
        || (Double.isInfinite(denominatorDouble) && Double.isInfinite(numeratorDouble))) {
      return new zzwu(Double.NaN);
    } else {
      // The sign of the result is positive if both inputs are positive or both inputs are
      // negative. It is negative if one input is negative.
      final boolean isNegative = Double.compare(denominatorDouble, 0) < 0
          ^ Double.compare(numeratorDouble, 0) < 0;
      // Infinity over a finite value stays infinite, signed by the inputs: -Infinity over 2 gives
      // -Infinity.
      if (Double.isInfinite(denominatorDouble) && !Double.isInfinite(numeratorDouble)) {
        return new zzwu(
            isNegative ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY);
      } else if (!Double.isInfinite(denominatorDouble) && Double.isInfinite(numeratorDouble)) {
        // A finite value over infinity gives a zero signed the same way.
        return new zzwu(isNegative ? -0.0 : 0.0);
      } else if (denominatorDouble == 0) {
        // Zero over zero is NaN; zero over a nonzero gives a signed zero, e.g. 0 over -5 gives
        // -0.0.
        if (numeratorDouble == 0) {
          return new zzwu(Double.NaN);
        } else {
          return new zzwu(isNegative ? -0.0 : 0.0);
        }
      } else if (!Double.isInfinite(denominatorDouble) && denominatorDouble != 0
          && numeratorDouble == 0) {
        // A nonzero finite value over zero gives a signed infinity: 3 over 0 is Infinity, 3 over
        // -0.0 is -Infinity.
        return new zzwu(
            isNegative ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY);
      } else {
        return new zzwu(denominatorDouble / numeratorDouble);
      }
    }
  }
}
