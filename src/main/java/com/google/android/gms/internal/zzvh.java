package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.tagmanager.internal.alpha.zzj;

import java.util.List;

/**
 * Evaluate a switch call. The parameters to this function are the value to switch on, a list of
 * case conditions, and a list of statements corresponding to the case conditions, optionally
 * followed by a default.
 */
public class zzvh implements zztg {
  @Override
  public zzws<?> zza(zzj context, zzws<?>... typedValues)  {
    zzv.zzy(typedValues);
    zzv.zzV(typedValues.length == 3);
    zzv.zzV(typedValues[1] instanceof zzwx);
    zzv.zzV(typedValues[2] instanceof zzwx);

    zzws<?> toSwitch = zzxb.zzb(context, typedValues[0]);
    List<zzws<?>> conditions = ((zzwx) typedValues[1]).zzHj();
    List<zzws<?>> results = ((zzwx) typedValues[2]).zzHj();
    // results holds one entry per condition plus an optional trailing default.
    zzv.zzV(results.size() <= conditions.size() + 1);

    // Once a case yields a value that is not a special value, the following cases run without
    // testing their conditions until a break or other special value is seen.
    boolean falling = false;
    for (int i = 0; i < conditions.size(); i++) {
      // Conditions are evaluated in order and only while not falling; later conditions are skipped
      // once falling.
      if (falling || zzth.zzd(toSwitch, zzxb.zzb(context, conditions.get(i)))) {
        zzws<?> result = zzxb.zzb(context, results.get(i));
        if (result instanceof zzww) {
          // Continue and wrapped returns leave the switch for the enclosing construct.
          if (result == zzww.zzbHG || ((zzww) result).zzHi()) {
            return result;
          }

          // Break ends the switch itself and is consumed here.
          if (result == zzww.zzbHF) {
            return zzww.zzbHI;
          }
        } else {
          // Only a non-special result starts fall-through; an undefined result does not.
          falling = true;
        }
      }
    }

    // Evaluate the default statement if there is one; this is denoted by having an extra parameter.
    boolean containsDefault = conditions.size() < results.size();
    if (containsDefault) {
      // The default runs even after a matched case finished without break, and a break from it is
      // ignored.
      zzws<?> result = zzxb.zzb(context, results.get(results.size() - 1));
      if (result instanceof zzww) {
        if (result == zzww.zzbHG || ((zzww) result).zzHi()) {
          return result;
        }
      }
    }

    return zzww.zzbHI;
  }
}
