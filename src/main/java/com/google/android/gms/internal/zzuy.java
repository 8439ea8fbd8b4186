/*
 * Runs each argument in order through zzxb.zzb and returns the result of the last one, so a block
 * of two statements yields whatever the second produced.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.tagmanager.internal.alpha.zzj;

/**
 * A sequence, or block, of statements that does not have loop semantics.
 */
public class zzuy implements zztg {
  @Override
  public zzws<?> zza(zzj context, zzws<?>... typedValues)  {
    zzv.zzy(typedValues);
    zzv.zzV(typedValues.length > 0);

    zzws<?> lastStatementExecuted = zzww.zzbHI;
    for (zzws<?> typedValue : typedValues) {
      lastStatementExecuted = zzxb.zzb(context, typedValue);
      // Unlike the if and while handlers, this block does not return break, continue or zzHi()
      // values early; it checks each of them with zzv.zzU.
      if (lastStatementExecuted instanceof zzww) {
        zzv.zzU(lastStatementExecuted != zzww.zzbHF);
        zzv.zzU(lastStatementExecuted != zzww.zzbHG);
        zzv.zzU(!((zzww) lastStatementExecuted).zzHi());
      }
    }
    return lastStatementExecuted;
  }
}
