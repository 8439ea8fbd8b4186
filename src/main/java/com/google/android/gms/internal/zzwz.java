/*
 * Holds an instruction name and its argument values as a zzws<String>; both go through zzv checks,
 * and the list reference is stored as given, so zzHm returns the caller's own list.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;

import java.util.List;

public class zzwz extends zzws<String> {
    private final String zzbHM;
    private final List<zzws<?>> zzbHN;

    public zzwz(String instructionName, List<zzws<?>> arguments) {
        zzv.zzb(instructionName, "Instruction name must be a string.");
        zzv.zzy(arguments);
        this.zzbHM = instructionName;
        this.zzbHN = arguments;
    }

    @Override
    public String toString() {
        // Produces a star, the name, a colon and the list's own toString, for example "*f: "
        // followed by the arguments.
        return "*" + this.zzbHM + ": " + this.zzbHN.toString();
    }

    public String zzHl() {
        return this.zzbHM;
    }

    public List<zzws<?>> zzHm() {
        return this.zzbHN;
    }
}
