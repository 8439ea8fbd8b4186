/*
 * Declares one operation that maps a zzj context and any number of zzws arguments to a single zzws
 * result.
 */
package com.google.android.gms.internal;

import com.google.android.gms.tagmanager.internal.alpha.zzj;

public abstract interface zztg
{
  public abstract zzws<?> zza(zzj context, zzws<?>... args);
}
