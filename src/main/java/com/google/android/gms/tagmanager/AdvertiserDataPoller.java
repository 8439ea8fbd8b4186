/*
 * Keeps a cached copy of the advertising ID info fresh by loading it in a loop on a background
 * thread, sleeping pollIntervalMillis between loads. The readers getAdvertiserId and
 * isLimitAdTrackingEnabled return the last cached value. No more than once per minInterruptMillis,
 * they also interrupt the sleeping thread so it reloads at once. start must be called to launch
 * the thread, which getInstance does for the shared instance, and close ends the loop.
 */
package com.google.android.gms.tagmanager;

import android.content.Context;
import android.os.Process;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.util.Clock;

import java.io.IOException;

public class AdvertiserDataPoller {
    private static AdvertiserDataPoller instance;
    private static Object instanceLock = new Object();
    private volatile AdvertisingIdClient.Info advertisingInfo;
    private volatile long lastRefreshTime;
    /**
     * 900000 ms is 15 minutes between regular loads; it is read before each sleep, so a change
     * takes effect from the next cycle.
     */
    private volatile long pollIntervalMillis = 900000L;
    /**
     * 30000 ms, so readers wake the poll thread at most once every 30 seconds.
     */
    private volatile long minInterruptMillis = 30000L;
    private volatile boolean mClosed = false;
    /**
     * Returns null after logging any exception, and the poll loop stores that null, so a failed
     * load clears the cached info until a later load succeeds.
     */
    private AdInfoLoader adInfoLoader = new AdInfoLoader() {
        @Override
        public AdvertisingIdClient.Info load() {
            AdvertisingIdClient.Info adInfo = null;
            try {
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(AdvertiserDataPoller.this.mContext);
            } catch (IllegalStateException e) {
                Log.w("IllegalStateException getting Advertising Id Info");
            } catch (GooglePlayServicesRepairableException e) {
                Log.w("GooglePlayServicesRepairableException getting Advertising Id Info");
            } catch (IOException e) {
                Log.w("IOException getting Ad Id Info");
            } catch (GooglePlayServicesNotAvailableException e) {
                Log.w("GooglePlayServicesNotAvailableException getting Advertising Id Info");
            } catch (Exception e) {
                Log.w("Unknown exception. Could not get the Advertising Id Info.");
            }
            return adInfo;
        }
    };
    private final Clock clock;
    private final Context mContext;
    private final Thread pollThread;

    private AdvertiserDataPoller(Context context) {
        this(context, null, com.google.android.gms.common.util.zzf.zzoQ());
    }

    public AdvertiserDataPoller(Context context, AdInfoLoader adInfoLoader, Clock clock) {
        this.clock = clock;
        // Keeps the application context rather than the one passed in; a null context is stored as
        // null.
        if (context != null) {
            this.mContext = context.getApplicationContext();
        } else {
            this.mContext = context;
        }
        if (adInfoLoader != null) {
            this.adInfoLoader = adInfoLoader;
        }
        this.pollThread = new Thread(new Runnable() {
            @Override
            public void run() {
                AdvertiserDataPoller.this.pollAdInfo();
            }
        });
    }

    /**
     * Only the first caller's context is used, and later contexts are ignored; the shared instance
     * is started exactly once here.
     */
    public static AdvertiserDataPoller getInstance(Context context) {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new AdvertiserDataPoller(context);
                    instance.start();
                }
            }
        }
        return instance;
    }

    private void pollAdInfo() {
        Process.setThreadPriority(10);
        // An interrupt during sleep lands in the catch and loops straight back to a fresh load,
        // unless close has set the flag.
        while (!this.mClosed) {
            try {
                this.advertisingInfo = this.adInfoLoader.load();
                Thread.sleep(this.pollIntervalMillis);
            } catch (InterruptedException e) {
                Log.i("sleep interrupted in AdvertiserDataPoller thread; continuing");
            }
        }
    }

    // Wakes the poll thread for a fresh load, at most once per minInterruptMillis.
    private void interruptIfDue() {
        // lastRefreshTime starts at 0, so the first read interrupts; with 30000 ms, reads at t and
        // t+10000 interrupt only once.
        if (this.clock.currentTimeMillis() - this.lastRefreshTime >= this.minInterruptMillis) {
            interrupt();
            this.lastRefreshTime = this.clock.currentTimeMillis();
        }
    }

    public void close() {
        // The flag is set before interrupting so the woken thread leaves the loop instead of
        // loading and sleeping again.
        this.mClosed = true;
        interrupt();
    }

    public String getAdvertiserId() {
        interruptIfDue();
        return this.advertisingInfo == null ? null : this.advertisingInfo.getId();
    }

    public void interrupt() {
        this.pollThread.interrupt();
    }

    public boolean isLimitAdTrackingEnabled() {
        interruptIfDue();
        // With no loaded info, ad tracking is reported as limited.
        return this.advertisingInfo == null ? true : this.advertisingInfo.isLimitAdTrackingEnabled();
    }

    public void setMinInterrupMillis(long value) {
        this.minInterruptMillis = value;
    }

    public void setPollIntervalMillis(long value) {
        this.pollIntervalMillis = value;
    }

    public void start() {
        this.pollThread.start();
    }

    public interface AdInfoLoader {
        AdvertisingIdClient.Info load();
    }
}
