/*
 * Holds one optional zzvv and exposes its container id, which is the empty string until zza has
 * stored a value.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;

public class zzwd {
    private zzvv zzbGR;

    public String getId() {
        String str;
        if (this.zzbGR != null) {
            str = this.zzbGR.getContainerId();
        } else {
            str = "";
        }
        return str;
    }

    public zzvv zzGB() {
        return this.zzbGR;
    }

    /**
     * zzv.zzy is applied to the argument before it is stored, and this is returned so calls can be
     * chained.
     */
    public zzwd zza(zzvv container_) throws IllegalArgumentException {
        zzv.zzy(container_);
        this.zzbGR = container_;
        return this;
    }
}
