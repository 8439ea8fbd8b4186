package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.tagmanager.internal.alpha.zzj;

import java.util.HashMap;
import java.util.Map;

/**
 * Create a new map value from list values that each hold a key/value pair. Special values other
 * than undefined and null are rejected as values.
 */
public class zzux implements zztg {
  @Override
  public zzws<?> zza(zzj context, zzws<?>... typedValues)  {
    zzv.zzy(typedValues);
    Map<String, zzws<?>> map = new HashMap<String, zzws<?>>();

    for (zzws<?> typedValue : typedValues) {
      // Each parameter must be an unevaluated two-element list holding a key and a value.
      zzv.zzV(typedValue instanceof zzwx);
      final zzwx listValue = (zzwx) typedValue;
      zzv.zzV(listValue.zzHj().size() == 2);

      // The key expression is evaluated and passed through zzth.zzd before the value expression
      // runs.
      String key = zzth.zzd(zzxb.zzb(context, listValue.zzoz(0)));
      zzws<?> value = zzxb.zzb(context, listValue.zzoz(1));
      if (value instanceof zzww
          && value != zzww.zzbHI
          && value != zzww.zzbHH) {
        throw new IllegalStateException("Illegal InternalType found in CreateObject.");
      }
      // A repeated key overwrites the earlier value, so the last pair wins.
      map.put(key, value);
    }

    return new zzwy(map);
  }
}
