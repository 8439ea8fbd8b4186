/*
 * Lazily creates one shared single-thread scheduled executor and runs delayed tasks on it; callers
 * get the instance from zzGs, then submit work through schedule.
 */
package com.google.android.gms.tagmanager.internal.alpha;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class zzk {
    /**
     * Volatile so a thread reading it without the lock sees a fully built instance.
     */
    static volatile zzk zzbGn;
    private final ScheduledExecutorService zzbGo;

    zzk(ScheduledExecutorService scheduledExecutorService) {
        zzbGo = scheduledExecutorService;
    }

    public static zzk zzGs() {
        if (zzbGn == null) {
            synchronized (zzk.class) {
                // Rechecked under the class lock so racing first callers create only one executor.
                if (zzbGn == null) {
                    zzbGn = new zzk(Executors.newSingleThreadScheduledExecutor());
                }
            }
        }
        return zzbGn;
    }

    public ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit unit) {
        ScheduledFuture<?> scheduledFuture;
        synchronized (this) {
            // Tasks run one at a time, on the executor's single thread.
            scheduledFuture = zzbGo.schedule(runnable, delay, unit);
        }
        return scheduledFuture;
    }
}
