package com.google.android.gms.internal;

import com.google.android.gms.tagmanager.internal.alpha.zzj;

/**
 * Returns the special value that captures a JavaScript null.
 */
public class zzvd implements zztg {
  @Override
  public zzws<?> zza(zzj context, zzws<?>... typedValues)  {
    // The shared null marker, accepted where other special values are rejected.
    return zzww.zzbHH;
  }
}
