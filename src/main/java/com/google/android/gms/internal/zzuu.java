package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.tagmanager.internal.alpha.zzj;

import java.util.List;

/**
 * Returns a special value if one is encountered, either break, continue, or returned value.
 * Otherwise, returns undefined.
 */
public class zzuu implements zztg {
  @Override
  public zzws<?> zza(zzj context, zzws<?>... typedValues)  {
    zzv.zzy(typedValues);
    zzv.zzV(typedValues.length == 1);
    zzv.zzV(typedValues[0] instanceof zzwx);

    List<zzws<?>> instructions = ((zzwx) typedValues[0]).zzHj();
    for (zzws<?> instruction : instructions) {
      zzws<?> result = zzxb.zzb(context, instruction);
      // Break, continue and wrapped return values stop the block and propagate; any other result,
      // including plain values, is dropped.
      if (result instanceof zzww) {
        if (result == zzww.zzbHF
            || result == zzww.zzbHG
            || ((zzww) result).zzHi()) {
          return result;
        }
      }
    }

    // An empty list also yields undefined.
    return zzww.zzbHI;
  }
}
