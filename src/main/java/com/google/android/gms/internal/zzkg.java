/*
 * Callback base whose zzl throws unless overridden, as zzke's anonymous subclass does.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;

public class zzkg extends zzkh.zza {
    @Override
    public void zzl(Status status) {
        throw new UnsupportedOperationException();
    }
}
