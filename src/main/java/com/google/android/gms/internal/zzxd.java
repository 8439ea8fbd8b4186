/*
 * Bundles a container id with an optional sequence number, prefix, preview flag and version
 * string. Only the id and version pass zzv checks, so the sequence number and prefix may be null.
 * zzGv derives a combined key from prefix and id.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzv;

public class zzxd {
    private final String zzbiq;
    private final String zzbFI;
    private final boolean zzbGy;
    private final Integer zzbGx;
    private final String zzbDx;

    public zzxd(String containerId, Integer sequenceNumber, String prefix, boolean preview) {
        // Delegates with an empty version string.
        this(containerId, sequenceNumber, prefix, preview, "");
    }

    public zzxd(String containerId, Integer sequenceNumber, String prefix, boolean preview, String version) {
        zzv.zzy(containerId);
        zzv.zzy(version);
        this.zzbiq = containerId;
        this.zzbGx = sequenceNumber;
        this.zzbFI = prefix;
        this.zzbGy = preview;
        this.zzbDx = version;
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

    public String zzGv() {
        // A prefix "p" with id "c" gives "p_c"; a null prefix yields just "c".
        return this.zzbFI == null ? this.zzbiq : this.zzbFI + "_" + this.zzbiq;
    }

    public boolean zzGw() {
        return this.zzbGy;
    }

    public String zzGx() {
        return this.zzbDx;
    }
}
