package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.tagmanager.internal.alpha.zzj;

import java.util.ArrayList;
import java.util.List;

/**
 * Create a list value from the resolved parameters. Special values other than undefined and null
 * are rejected.
 */
public class zzuw implements zztg {
  @Override
  public zzws<?> zza(zzj context, zzws<?>... typedValues)  {
    zzv.zzy(typedValues);

    List<zzws<?>> elements = new ArrayList<zzws<?>>();
    for (zzws<?> typedValue : typedValues) {
      zzws<?> resolved = zzxb.zzb(context, typedValue);
      // Undefined and null may be list elements; break, continue and wrapped return markers may
      // not.
      if (resolved instanceof zzww
          && resolved != zzww.zzbHI
          && resolved != zzww.zzbHH) {
        throw new IllegalStateException("Illegal InternalType in CreateArray.");
      }
      elements.add(resolved);
    }

    // Elements keep parameter order; no parameters gives an empty list.
    return new zzwx(elements);
  }
}
