package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.tagmanager.internal.alpha.zzj;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the first list of statements if the condition holds, otherwise the second one if given.
 * Returns a special value if one is encountered, either break, continue, or returned value.
 * Otherwise, returns undefined.
 */
public class zzvc implements zztg {
  @Override
  public zzws<?> zza(zzj context, zzws<?>... typedValues)  {
    zzv.zzy(typedValues);
    zzv.zzV(typedValues.length == 2 || typedValues.length == 3);
    // Branches are unevaluated statement lists; only the condition is evaluated, through zzth.zza.
    zzv.zzV(typedValues[1] instanceof zzwx);
    if (typedValues.length == 3) {
      zzv.zzV(typedValues[2] instanceof zzwx);
    }

    // Stays empty when the condition fails and there is no else branch, giving undefined.
    List<zzws<?>> instructionValues = new ArrayList<zzws<?>>();
    if (zzth.zza(zzxb.zzb(context, typedValues[0]))) {
      instructionValues = ((zzwx) typedValues[1]).zzHj();
    } else if (typedValues.length > 2) {
      instructionValues = ((zzwx) typedValues[2]).zzHj();
    }

    for (zzws<?> instruction : instructionValues) {
      // Every entry of the chosen branch must be a statement.
      zzv.zzV(instruction instanceof zzwz);
      zzws<?> result = zzxb.zzb(context, instruction);
      if (result instanceof zzww) {
        // Break, continue and wrapped returns propagate to the enclosing loop or function; other
        // results are dropped.
        if (result == zzww.zzbHF
            || result == zzww.zzbHG
            || ((zzww) result).zzHi()) {
          return result;
        }
      }
    }

    return zzww.zzbHI;
  }
}
