/*
 * Holds a container's identifier, an optional version and prefix, a debug flag and a name. Every
 * field is final, so an instance never changes after construction.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;

public class zzvv {
    private final String zzbiq;
    private final boolean zzbGy;
    private final String zzbDx;
    private final String zzbFI;
    private final Integer zzbGx;

    public zzvv(String containerId, Integer version, String prefix, boolean debug) {
        // The four-argument form fills the name with an empty string.
        this(containerId, version, prefix, debug, "");
    }

    public zzvv(String containerId, Integer version, String prefix, boolean debug, String name) {
        // Only containerId and name are checked with zzv.zzy. Version and prefix are stored
        // unchecked and may be null.
        zzv.zzy(containerId);
        zzv.zzy(name);
        this.zzbiq = containerId;
        this.zzbGx = version;
        this.zzbFI = prefix;
        this.zzbGy = debug;
        this.zzbDx = name;
    }

    public String getContainerId() {
        return this.zzbiq;
    }

    public Integer zzGt() {
        return this.zzbGx;
    }

    public String zzGu() {
        return this.zzbFI;
    }

    /**
     * Joins the prefix and the container ID with an underscore, so prefix p and ID c give p_c.
     * With a null prefix, only the ID is returned.
     */
    public String zzGv() {
        if (this.zzbFI != null) {
            return this.zzbFI + "_" + this.zzbiq;
        }
        return this.zzbiq;
    }

    public boolean zzGw() {
        return this.zzbGy;
    }

    public String zzGx() {
        return this.zzbDx;
    }
}
