/*
 * Assigns a value to a variable already in the context. The first argument must be a zzxa whose
 * string is used as the name without going through zzxb.zzb. The second argument is passed through
 * zzxb.zzb, stored with context.zzb and returned.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.tagmanager.internal.alpha.zzj;

/**
 * Assign one value to an existing variable.
 */
public class zzus implements zztg {
  @Override
  public zzws<?> zza(zzj context, zzws<?>... typedValues)  {
    zzv.zzy(typedValues);
    zzv.zzV(typedValues.length == 2);
    zzv.zzV(typedValues[0] instanceof zzxa);

    zzws<?> variableToAssign = typedValues[0];
    zzws<?> valueToAssign = zzxb.zzb(context, typedValues[1]);
    String variableName = ((zzxa) variableToAssign).value();
    // An unknown name throws instead of creating the variable, so the name must be put into the
    // context beforehand.
    if (!context.has(variableName)) {
      throw new IllegalStateException(
          "Attempting to assign to undefined variable " + variableName);
    }

    context.zzb(variableName, valueToAssign);
    return valueToAssign;
  }
}
