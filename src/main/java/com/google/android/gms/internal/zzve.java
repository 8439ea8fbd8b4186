package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.tagmanager.internal.alpha.zzj;

import java.util.ArrayList;
import java.util.List;

/**
 * Create a list value from the parameters as given, without resolving them.
 */
public class zzve implements zztg {
  @Override
  public zzws<?> zza(zzj context, zzws<?>... typedValues)  {
    zzv.zzy(typedValues);
    // Items are stored as given, so statements and special values stay unevaluated for later use.
    List<zzws<?>> list = new ArrayList<zzws<?>>(typedValues.length);
    for (zzws<?> item : typedValues) {
      list.add(item);
    }

    return new zzwx(list);
  }
}
