/*
 * Looks up a variable through context.zzhJ, using the string of the zzxa argument without passing
 * it through zzxb.zzb, and returns the stored value.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.tagmanager.internal.alpha.zzj;

/**
 * Get the named variable in the context.
 */
public class zzuz implements zztg {
  @Override
  public zzws<?> zza(zzj context, zzws<?>... typedValues)  {
    zzv.zzy(typedValues);
    zzv.zzV(typedValues.length == 1);
    zzv.zzV(typedValues[0] instanceof zzxa);

    zzws<?> value = context.zzhJ(((zzxa) typedValues[0]).value());
    // A stored zzwz throws here, and so does any zzww other than undefined (zzbHI) or null
    // (zzbHH).
    if (value instanceof zzwz) {
      throw new IllegalStateException("Illegal Statement type encountered in Get.");
    }
    if (value instanceof zzww
        && value != zzww.zzbHI
        && value != zzww.zzbHH) {
      throw new IllegalStateException("Illegal InternalType encountered in Get.");
    }

    return value;
  }
}
