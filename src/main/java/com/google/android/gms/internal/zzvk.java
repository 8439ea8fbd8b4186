package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.tagmanager.internal.alpha.zzj;

import java.util.List;

/**
 * Repeat a list of statements while the condition holds. Supports break, continue and return
 * statements; otherwise returns undefined.
 */
public class zzvk implements zztg {
  @Override
  public zzws<?> zza(zzj context, zzws<?>... typedValues)  {
    zzv.zzy(typedValues);
    zzv.zzV(typedValues.length == 2);
    zzv.zzV(typedValues[1] instanceof zzwx);
    List<zzws<?>> instructions = ((zzwx) typedValues[1]).zzHj();

    // The condition is re-evaluated before every pass, so the statements must change it through
    // the context for the loop to end.
    while (zzth.zza(zzxb.zzb(context, typedValues[0]))) {
      for (zzws<?> instruction : instructions) {
        zzv.zzV(instruction instanceof zzwz);
        zzws<?> result = zzxb.zzb(context, instruction);

        if (result instanceof zzww) {
          if (result == zzww.zzbHF) {
            // Break exits the loop and is consumed, yielding undefined.
            return zzww.zzbHI;
          }

          // Continue ends this pass over the statements and tests the condition again.
          if (result == zzww.zzbHG) {
            break;
          }

          // Wrapped returns propagate out through the loop unchanged.
          if (((zzww) result).zzHi()) {
            return result;
          }
        }
      }
    }

    return zzww.zzbHI;
  }
}
