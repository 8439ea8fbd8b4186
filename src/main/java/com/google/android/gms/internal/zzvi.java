package com.google.android.gms.internal;

import com.google.android.gms.tagmanager.internal.alpha.zzj;

/**
 * Returns the special value that captures a JavaScript undefined.
 */
public class zzvi implements zztg {
  @Override
  public zzws<?> zza(zzj context, zzws<?>... typedValues)  {
    // The shared undefined marker, also the usual result of statements.
    return zzww.zzbHI;
  }
}
