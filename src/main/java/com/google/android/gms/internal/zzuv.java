package com.google.android.gms.internal;

import com.google.android.gms.tagmanager.internal.alpha.zzj;

/**
 * Returns the special value that marks a continue statement.
 */
public class zzuv implements zztg {
  @Override
  public zzws<?> zza(zzj context, zzws<?>... typedValues)  {
    // The shared continue marker; loops compare against it by identity.
    return zzww.zzbHG;
  }
}
