/*
 * Reads a property. Both arguments go through zzxb.zzb, and zzth.zzd turns the second into a
 * string key. Lists and strings answer "length" and integer indices themselves, and any other
 * value answers through its zzhY(key).
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.tagmanager.internal.alpha.zzj;

/**
 * Get a property of a value. Lists and strings also expose their length and their indices.
 */
public class zzva implements zztg {
  @Override
  public zzws<?> zza(zzj context, zzws<?>... typedValues)  {
    zzv.zzy(typedValues);
    zzv.zzV(typedValues.length == 2);

    zzws<?> prop = zzxb.zzb(context, typedValues[0]);
    zzws<?> index = zzxb.zzb(context, typedValues[1]);

    zzv.zzV(prop instanceof zzxa || !zzxb.zzi(prop));
    zzv.zzV(!zzxb.zzj(prop));
    zzv.zzV(!zzxb.zzj(index));
    String key = zzth.zzd(index);

    if (prop instanceof zzwx) {
      zzwx listProp = (zzwx) prop;
      if ("length".equals(key)) {
        return new zzwu((double) listProp.zzHj().size());
      }

      double numberIndex = zzth.zzb(index);
      // An index counts only if it is whole and its int form prints exactly as the key. Key "2"
      // matches, but "02" or "2.5" do not, because Integer.toString yields "2".
      if (numberIndex == Math.floor(numberIndex) && key.equals(Integer.toString((int) numberIndex))) {
        zzws<?> value = listProp.zzoz((int) numberIndex);
        // An undefined element at a matching index is not returned here; it falls through to
        // listProp.zzhY(key).
        if (value != zzww.zzbHI) {
          return value;
        }
      }
    } else if (prop instanceof zzxa) {
      final zzxa strProp = (zzxa) prop;
      if ("length".equals(key)) {
        return new zzwu((double) strProp.value().length());
      }

      double numberIndex = zzth.zzb(index);
      if (numberIndex == Math.floor(numberIndex) && key.equals(Integer.toString((int) numberIndex))) {
        return strProp.zzoA((int) numberIndex);
      }

      // Any other key on a string gives undefined without consulting zzhY.
      return zzww.zzbHI;
    }

    return prop.zzhY(key);
  }
}
