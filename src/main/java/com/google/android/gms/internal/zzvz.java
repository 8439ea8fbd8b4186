/*
 * Holds a process-wide container ID, two further strings and a mode. All of it is reached through
 * the single lazily created instance returned by zzGy.
 */
package com.google.android.gms.internal;

class zzvz {
    private static zzvz zzbGB;
    /**
     * Volatile fields let readers on other threads see updates without taking a lock.
     */
    private volatile String zzbiq;
    private volatile String zzbDi;
    private volatile String zzbDj;
    private volatile zza zzbGC;

    enum zza {
        NONE,
        CONTAINER,
        CONTAINER_DEBUG
    }

    zzvz() {
        // The constructor calls clear, so a new instance starts in mode NONE with every string
        // null.
        clear();
    }

    static zzvz zzGy() {
        zzvz containerState;
        // Creation happens under the class lock, so concurrent first callers share one instance.
        synchronized (zzvz.class) {
            if (zzbGB == null) {
                zzbGB = new zzvz();
            }
            containerState = zzbGB;
        }
        return containerState;
    }

    void clear() {
        this.zzbGC = zza.NONE;
        this.zzbDi = null;
        this.zzbiq = null;
        this.zzbDj = null;
    }

    String getContainerId() {
        return this.zzbiq;
    }

    zza zzGz() {
        return this.zzbGC;
    }
}
