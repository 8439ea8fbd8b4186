/*
 * Application-wide analytics entry point that adds configuration, tracker creation, opt-out and
 * activity reporting to the hit-building environment. getInstance returns the instance held by the
 * shared AnalyticsContext, and initialize applies XML settings before marking it ready. Activity
 * start and stop events reach ActivityStateListeners either from a lifecycle relay registered once
 * on the Application or from manual report calls. Manual reports are ignored once the relay is
 * active, so events are not delivered twice. A static queue holds runnables until
 * runPendingInitCallbacks drains it, and dispatch, opt-out clearing and the dispatch period are
 * forwarded to the context's backend.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.analytics.internal.AnalyticsBackend;
import com.google.android.gms.analytics.internal.AnalyticsContext;
import com.google.android.gms.analytics.internal.G;
import com.google.android.gms.analytics.internal.XmlConfig;
import com.google.android.gms.analytics.internal.AnalyticsLog;
import com.google.android.gms.analytics.internal.zzm;
import com.google.android.gms.analytics.internal.TrackerConfig;
import com.google.android.gms.common.internal.zzv;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class GoogleAnalytics extends AnalyticsEnvironment {
    // Set to null once the queued callbacks have been run.
    private static List<Runnable> pendingInitCallbacks = new ArrayList<>();
    /**
     * Holds each listener once; the notify methods call them on the thread that reports the
     * activity, in no defined order.
     */
    private Set<ActivityStateListener> activityStateListeners = new HashSet<>();
    /**
     * Set once the relay is registered; it blocks a second registration and turns the manual
     * report methods into no-ops.
     */
    private boolean activityReportsEnabled;
    /**
     * Volatile so that reads on other threads see the latest value from setAppOptOut.
     */
    private volatile boolean appOptOut;
    /**
     * isInitialized reports true only when initialized is set and this flag is clear.
     */
    private boolean initPending;
    private boolean initialized;
    private boolean mDryRun;
    /**
     * Ensures the setLogger deprecation notice is logged only once per instance.
     */
    private boolean setLoggerWarned;

    interface ActivityStateListener {
        void onActivityStarted(Activity activity);

        void onActivityStopped(Activity activity);
    }

    /**
     * Forwards only start and stop events to the listeners; all other lifecycle callbacks are
     * empty.
     */
    class ActivityLifecycleRelay implements Application.ActivityLifecycleCallbacks {
        ActivityLifecycleRelay() {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            notifyActivityStarted(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            notifyActivityStopped(activity);
        }
    }

    public GoogleAnalytics(AnalyticsContext context) {
        super(context);
    }

    private AnalyticsBackend getBackend() {
        return getContext().getBackend();
    }

    public static GoogleAnalytics getInstance(Context context) {
        return AnalyticsContext.getInstance(context).getAnalytics();
    }

    private XmlConfig getXmlConfig() {
        return getContext().getXmlConfig();
    }

    /**
     * Holding the class lock makes the null check and add atomic with the drain, so no runnable
     * can be queued after the drain and left unrun. Once the drain has happened, the runnable runs
     * at once on the calling thread.
     */
    public static void runWhenInitialized(Runnable runnable) {
        zzv.zzy(runnable);
        synchronized (GoogleAnalytics.class) {
            if (pendingInitCallbacks == null) {
                runnable.run();
            } else {
                pendingInitCallbacks.add(runnable);
            }
        }
    }

    /**
     * Runs the queued runnables in insertion order under the class lock, then nulls the list so
     * later calls do nothing. If a runnable throws, the list is not nulled.
     */
    public static void runPendingInitCallbacks() {
        synchronized (GoogleAnalytics.class) {
            if (pendingInitCallbacks != null) {
                for (Runnable run : pendingInitCallbacks) {
                    run.run();
                }
                pendingInitCallbacks = null;
            }
        }
    }

    public void dispatchLocalHits() {
        getBackend().asyncDispatchLocalHits();
    }

    public void enableAutoActivityReports(Application application) {
        // registerActivityLifecycleCallbacks exists from API 14; on older versions callers must
        // use reportActivityStart and reportActivityStop.
        if (Build.VERSION.SDK_INT >= 14 && !activityReportsEnabled) {
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleRelay());
            this.activityReportsEnabled = true;
        }
    }

    public String getAdvertiserId() {
        // The message given to the check says that calls from the main thread are not allowed.
        zzv.zzbV("getAdvertiserIdFields can not be called from the main thread");
        return getContext().getAdvertiserId().getAdId();
    }

    public boolean getAppOptOut() {
        return appOptOut;
    }

    public String getClientId() {
        zzv.zzbV("getClientId can not be called from the main thread");
        return getContext().getClientId().blockingGetClientId();
    }

    @Deprecated
    public Logger getLogger() {
        return AnalyticsLog.getLogger();
    }

    public boolean isDryRunEnabled() {
        return mDryRun;
    }

    public boolean isInitialized() {
        return initialized && !initPending;
    }

    /**
     * A positive i is passed to zzm.zzae to load a TrackerConfig; if i is 0 or below, or the
     * config is null, the tracker gets no config. zza() runs last on either path, and all of this
     * happens under the instance lock.
     */
    public Tracker newTracker(int i) {
        Tracker tracker;
        synchronized (this) {
            tracker = new Tracker(getContext(), null, null);
            if (i > 0) {
                TrackerConfig trackerConfig = new zzm(getContext()).zzae(i);
                if (trackerConfig != null) {
                    tracker.zza(trackerConfig);
                }
            }
            tracker.zza();
        }
        return tracker;
    }

    public Tracker newTracker(String str) {
        Tracker tracker;
        synchronized (this) {
            tracker = new Tracker(getContext(), str, null);
            tracker.zza();
        }
        return tracker;
    }

    /**
     * Ignored once automatic reports are on, because the relay already delivers this event.
     */
    public void reportActivityStart(Activity activity) {
        if (!activityReportsEnabled) {
            notifyActivityStarted(activity);
        }
    }

    public void reportActivityStop(Activity activity) {
        if (!activityReportsEnabled) {
            notifyActivityStopped(activity);
        }
    }

    /**
     * Turning opt-out on also clears stored hits in the backend; turning it off does not bring
     * them back.
     */
    public void setAppOptOut(boolean z) {
        appOptOut = z;
        if (appOptOut) {
            getBackend().clearHits();
        }
    }

    public void setDryRun(boolean z) {
        mDryRun = z;
    }

    public void setLocalDispatchPeriod(int i) {
        getBackend().setLocalDispatchPeriod(i);
    }

    @Deprecated
    public void setLogger(Logger logger) {
        // The logger is replaced on every call, even though the notice below is printed only once.
        AnalyticsLog.setLogger(logger);
        if (!setLoggerWarned) {
            Log.i((String) G.loggingTag.get(), "GoogleAnalytics.setLogger() is deprecated. To enable debug logging, please run:\nadb shell setprop log.tag." + ((String) G.loggingTag.get()) + " DEBUG");
            setLoggerWarned = true;
        }
    }

    /**
     * initialized is set only after applyXmlConfig returns, so an exception there leaves the
     * instance reported as not initialized.
     */
    public void initialize() {
        applyXmlConfig();
        initialized = true;
    }

    /**
     * Registering a listener also turns on automatic reports when the context's underlying Context
     * is an Application; otherwise activities must be reported by hand.
     */
    void addActivityStateListener(ActivityStateListener activityStateListener) {
        activityStateListeners.add(activityStateListener);
        Context context = getContext().getContext();
        if (context instanceof Application) {
            enableAutoActivityReports((Application) context);
        }
    }

    void removeActivityStateListener(ActivityStateListener activityStateListener) {
        activityStateListeners.remove(activityStateListener);
    }

    /**
     * Applies only settings present in the XML config and leaves the current values for any that
     * are absent.
     */
    void applyXmlConfig() {
        XmlConfig xmlConfig = getXmlConfig();
        if (xmlConfig.hasLogLevel()) {
            getLogger().setLogLevel(xmlConfig.getLogLevel());
        }
        if (xmlConfig.hasDryRun()) {
            setDryRun(xmlConfig.getDryRun());
        }
        if (xmlConfig.hasLogLevel()) {
            Logger logger = AnalyticsLog.getLogger();
            if (logger != null) {
                logger.setLogLevel(xmlConfig.getLogLevel());
            }
        }
    }

    /**
     * Dispatches synchronously, unlike the public dispatchLocalHits, which uses the backend's
     * async variant.
     */
    void dispatchLocalHitsSync() {
        getBackend().syncDispatchLocalHits();
    }

    void notifyActivityStarted(Activity activity) {
        for (ActivityStateListener onActivityStarted : activityStateListeners) {
            onActivityStarted.onActivityStarted(activity);
        }
    }

    void notifyActivityStopped(Activity activity) {
        for (ActivityStateListener onActivityStopped : activityStateListeners) {
            onActivityStopped.onActivityStopped(activity);
        }
    }
}
