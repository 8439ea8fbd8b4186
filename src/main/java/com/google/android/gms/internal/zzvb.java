package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.tagmanager.internal.alpha.zzj;

/**
 * Return whether a value contains a named property, accounting for the fact that native arrays and
 * strings have a length and each index is a property. Analogous to the JavaScript `in`.
 */
public class zzvb implements zztg {
  public static final zzvb zzbGw = new zzvb();

  @Override
  public zzws<?> zza(zzj context, zzws<?>... typedValues)  {
    zzv.zzy(typedValues);
    zzv.zzV(typedValues.length == 2);

    // Both the container and the key are resolved.
    zzws<?> container = zzxb.zzb(context, typedValues[0]);
    zzws<?> key = zzxb.zzb(context, typedValues[1]);

    zzv.zzV(!zzxb.zzj(container));
    zzv.zzV(!zzxb.zzj(key));
    String stringKey = zzth.zzd(key);
    if (container instanceof zzwx) {
      // Account for the fact that lists and strings have a length property and each index is
      // a property.
      zzwx listContainer = (zzwx) container;
      if ("length".equals(stringKey)) {
        return new zzwt(true);
      }

      double numberIndex = zzth.zzb(key);
      // An index must be a whole number whose string form equals the key and lie in bounds: for a
      // list of 3, "2" is present, "3", "-1" and "1.0" are not.
      if (numberIndex == Math.floor(numberIndex)
          && stringKey.equals(Integer.toString((int) numberIndex))
          && (int) numberIndex >= 0
          && (int) numberIndex < listContainer.zzHj().size()) {
        return new zzwt(true);
      }
    } else if (container instanceof zzxa) {
      zzxa stringContainer = (zzxa) container;
      if ("length".equals(stringKey)) {
        return new zzwt(true);
      }

      double numberIndex = zzth.zzb(key);
      if (numberIndex == Math.floor(numberIndex)
          && stringKey.equals(Integer.toString((int) numberIndex))
          && (int) numberIndex >= 0
          && (int) numberIndex < stringContainer.value().length()) {
        return new zzwt(true);
      }

      // Strings have no properties besides length and indices.
      return new zzwt(false);
    }

    // Lists with other keys fall through to zzhX like any other container.
    return new zzwt(container.zzhX(stringKey));
  }
}
