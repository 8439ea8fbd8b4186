/*
 * Declares each argument's zzxa name in the context through context.zza with the undefined marker
 * zzbHI and returns undefined. The names are not passed through zzxb.zzb.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.tagmanager.internal.alpha.zzj;

/**
 * Declare each named variable in the context with an undefined value.
 */
public class zzvj implements zztg {
  @Override
  public zzws<?> zza(zzj context, zzws<?>... typedValues)  {
    zzv.zzy(typedValues);
    zzv.zzV(typedValues.length > 0);

    for (zzws<?> variableName : typedValues) {
      zzv.zzy(variableName);
      zzv.zzV(variableName instanceof zzxa);
      context.zza(((zzxa) variableName).value(), zzww.zzbHI);
    }

    return zzww.zzbHI;
  }
}
