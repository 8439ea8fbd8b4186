/*
 * Drives refreshes of one loader's container, both on a schedule and on demand. scheduleRefresh
 * queues a RefreshTask on the scheduler returned by zzk.zzGs(). The task fetches through the
 * loader and either hands new data to loader.updateContainer, which ends in
 * ContainerHolderImpl.setContainer and its 12-hour reschedule, or retries in two minutes. Manual
 * refresh2 is gated by refreshPolicy and does not retry on failure. refreshFuture keeps only the
 * latest scheduled future, and release cancels that one.
 */
package com.google.android.gms.tagmanager.internal.alpha;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzwa;
import com.google.android.gms.internal.zzwe;
import com.google.android.gms.internal.zzwn;
import com.google.android.gms.internal.zzwq;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class RefreshScheduler implements ContainerHolderImpl.ContainerRefresher {
  private final zzh refreshPolicy;
  private ScheduledFuture<?> refreshFuture;
  private ContainerLoader loader;

  RefreshScheduler(ContainerLoader loader) {
    // Built once per scheduler, so its state spans all manual refreshes of this loader.
    refreshPolicy = new zzf(
        5,
        0,
        900L * 1000,
        5L * 1000,
        "refreshing",
        com.google.android.gms.common.util.zzf.zzoQ());
    this.loader = loader;
  }

  @Override
  public void release() {
    if (refreshFuture != null) {
      // cancel(true) may interrupt a task that is already running.
      refreshFuture.cancel(true);
    }
  }

  @Override
  public void refresh2() {
    // A manual refresh fetches only when refreshPolicy.zzii() returns true; otherwise the call
    // does nothing. Its failures are logged without a retry, unlike those of RefreshTask.
    if (refreshPolicy.zzii()) {
      loader.fetchContainer(new zzwa.zza() {
          @Override
          public void zzc(zzwe result) {
            String containerId = loader.getContainerId();
            if (result.getStatus() != Status.zzali) {
              zzg.e("Refresh request failed for the container " + containerId);
              return;
            }

            zzwn resource = result.zzGC().zzGH();
            if (resource == null) {
              zzg.e("Refresh request failed for the container " + containerId +
                    ". Response is missing the container data");
              return;
            }
            zzwq details = result.zzGD();
            if (details == null) {
              zzg.e("Refresh request failed for the container " + containerId +
                    ". Response is missing the runtime data");
              return;
            }
            // The new container becomes pending in the holder, and setContainer then schedules the
            // next automatic refresh in 12 hours.
            loader.updateContainer(resource, details, result.zzGC().zzGI());
          }
        });
    }
  }

  @Override
  public void scheduleRefresh(long delay) {
    zzg.v("Scheduling an automatic request for the container " +
        loader.getContainerId());
    // delay is in milliseconds; for example, setContainer passes 43200000 for 12 hours.
    refreshFuture = zzk.zzGs().schedule(new RefreshTask(),
        delay, TimeUnit.MILLISECONDS);
  }

  class RefreshTask implements Runnable {
    @Override
    public void run() {
      zzg.v("Attempting to refresh the container (schedule by the TagManager Runtime)");
      loader.fetchContainer(new zzwa.zza() {
          @Override
          public void zzc(zzwe result) {
            String containerId = loader.getContainerId();
            if (result.getStatus() != Status.zzali) {
              zzg.e("Refresh request failed for the container " + containerId);
              // Each failed step retries after 2 × 60 × 1000 = 120000 ms, so the task repeats
              // every two minutes until a fetch succeeds.
              scheduleRefresh(2 * 60 * 1000);
              return;
            }

            zzwn resource = result.zzGC().zzGH();
            if (resource == null) {
              zzg.e("Refresh request failed for the container " + containerId +
                    ". Response is missing the container data");
              scheduleRefresh(2 * 60 * 1000);
              return;
            }
            zzwq details = result.zzGD();
            if (details == null) {
              zzg.e("Refresh request failed for the container " + containerId +
                    ". Response is missing the runtime data");
              scheduleRefresh(2 * 60 * 1000);
              return;
            }
            loader.updateContainer(resource, details, result.zzGC().zzGI());
          }
        });
    }
  }
}
