package com.google.android.gms.internal;

import com.google.android.gms.tagmanager.internal.alpha.zzj;

/**
 * Returns the special value that marks a break statement.
 */
public class zzut implements zztg {
  @Override
  public zzws<?> zza(zzj context, zzws<?>... typedValues)  {
    // The shared break marker; callers compare against it by identity.
    return zzww.zzbHF;
  }
}
