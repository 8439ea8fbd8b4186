/*
 * Sets a property and returns the assigned value. All three arguments go through zzxb.zzb and the
 * key is zzth.zzd of the index. Maps store through zzc, lists treat length and index keys
 * specially, and other values use their own zzc.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.tagmanager.internal.alpha.zzj;

/**
 * Set a property on an object.
 */
public class zzvg implements zztg {
  @Override
  public zzws<?> zza(zzj context, zzws<?>... typedValues)  {
    zzv.zzV(typedValues.length == 3);

    zzws<?> obj = zzxb.zzb(context, typedValues[0]);
    zzws<?> index = zzxb.zzb(context, typedValues[1]);
    zzws<?> toAssign = zzxb.zzb(context, typedValues[2]);

    zzv.zzV(obj != zzww.zzbHH);
    zzv.zzV(obj != zzww.zzbHI);
    zzv.zzV(!zzxb.zzj(obj));
    zzv.zzV(!zzxb.zzj(index));
    zzv.zzV(!zzxb.zzj(toAssign));

    // When zzxb.zzi holds for the target, nothing is stored, but the value is still returned.
    if (zzxb.zzi(obj)) {
      return toAssign;
    }

    String key = zzth.zzd(index);
    if (obj instanceof zzwy) {
      ((zzwy) obj).zzc(key, toAssign);
    } else if (obj instanceof zzwx) {
      zzwx objList = (zzwx) obj;
      // Assigning "length" resizes the list through setSize. For example, 3.0 gives size 3, while
      // 2.5 fails the finite and whole zzv.zzV check.
      if ("length".equals(key)) {
        double numberLength = zzth.zzb(toAssign);
        zzv.zzV(
            !Double.isInfinite(numberLength)
            && numberLength == Math.floor(numberLength));
        objList.setSize((int) numberLength);
        return toAssign;
      }

      double numberIndex = zzth.zzb(index);
      // Key "1" stores at position 1. Key "-1" fails the non-negative test and "1.5" fails the
      // string match, so both become plain properties through zzc.
      if (!Double.isInfinite(numberIndex)
          && numberIndex >= 0
          && key.equals(Integer.toString((int) numberIndex))) {
        objList.zza((int) numberIndex, toAssign);
        return toAssign;
      }

      obj.zzc(key, toAssign);
    } else {
      obj.zzc(key, toAssign);
    }

    return toAssign;
  }
}
