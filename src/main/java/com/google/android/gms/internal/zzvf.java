package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.tagmanager.internal.alpha.zzj;

/**
 * Create an instance of a special value that wraps the parameter. The parameter is evaluated, but
 * not further.
 */
public class zzvf implements zztg {
  @Override
  public zzws<?> zza(zzj context, zzws<?>... typedValues)  {
    zzv.zzy(typedValues);
    zzv.zzV(typedValues.length <= 1);

    zzws<?> value = zzww.zzbHI;
    if (typedValues.length == 1) {
      // Evaluated once and wrapped as is, even if already special; no parameter wraps undefined.
      value = zzxb.zzb(context, typedValues[0]);
    }

    return new zzww(value);
  }
}
