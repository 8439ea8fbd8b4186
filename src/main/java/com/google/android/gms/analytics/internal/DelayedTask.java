/*
 * Runs the subclass's run() once after a delay by posting a callback to a handler on the main
 * looper, and the callback moves the work onto the context's worker thread. scheduledTime marks a
 * pending post, with 0 meaning none; schedule sets it, cancel clears it, and adjustDelay reposts
 * with the time already waited subtracted. One handler is shared by every instance.
 */
package com.google.android.gms.analytics.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.internal.zzv;

abstract class DelayedTask {

    private static volatile Handler handler;
    /**
     * Context providing the clock, the monitor and the worker service.
     */
    private final AnalyticsContext context;
    /**
     * Runnable posted to the handler; runs the task once the delay has passed.
     */
    private final Runnable callback;
    /**
     * Time (in ms) when the message was sent to the handler.
     */
    private volatile long scheduledTime;
    private boolean paused;

    DelayedTask(AnalyticsContext context) {
        zzv.zzy(context);
        this.context = context;
        this.callback = new Runnable() {
            public void run() {
                // Never run the task on the main thread; hand it over to the worker thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    context.getService().runOnWorkerThread(this);
                    return;
                }
                // Reads and clears the mark before running, so a cancel that lands after the hop
                // to the worker thread still stops run(), and schedule called from run() starts
                // fresh.
                boolean scheduled = isScheduled();
                scheduledTime = 0L;
                if (scheduled && !paused)
                    DelayedTask.this.run();
            }

        };
    }

    private Handler getHandler() {
        Handler handle;
        if (this.handler != null) {
            handle = this.handler;
            return handle;
        }

        // Double-checked locking on the volatile static, so racing tasks create only one Handler.
        synchronized (DelayedTask.class) {
            if (this.handler == null)
                this.handler = new Handler(context.getContext().getMainLooper());
            handle = this.handler;
            return handle;
        }
    }

    public void cancel() {
        scheduledTime = 0L;
        getHandler().removeCallbacks(callback);
    }

    public boolean isScheduled() {
        return scheduledTime != 0L;
    }

    public abstract void run();

    public long getElapsedTime() {
        if (scheduledTime != 0L)
            return Math.abs(context.getClock().currentTimeMillis() - scheduledTime);
        else
            return 0L;
    }

    /**
     * A negative delay leaves the task cancelled; otherwise the post time is recorded for later
     * adjustment.
     */
    public void schedule(long l) {
        cancel();
        if (l >= 0L) {
            scheduledTime = context.getClock().currentTimeMillis();
            if (!getHandler().postDelayed(callback, l))
                context.getMonitor().logError("Failed to schedule delayed post. time", Long.valueOf(l));
        }
    }

    public void adjustDelay(long l) {
        long l1 = 0L;
        if (isScheduled()) {
            if (l < 0L) {
                cancel();
                return;
            }
            // Remaining delay is the new delay minus time already waited, floored at zero;
            // scheduled 3000 ms ago, adjusting to 5000 reposts for 2000 and adjusting to 1000 runs
            // at once.
            long l2 = l - Math.abs(context.getClock().currentTimeMillis() - scheduledTime);
            if (l2 >= 0L)
                l1 = l2;
            getHandler().removeCallbacks(callback);
            if (!getHandler().postDelayed(callback, l1))
                context.getMonitor().logError("Failed to adjust delayed post. time", Long.valueOf(l1));
        }
    }
}
