/*
 * Sets up process-wide state for the app. An instance initializer builds the dependency component
 * before onCreate runs. onCreate stores a weak static reference, injects the scheduler, analytics
 * and messenger fields, schedules update jobs and the notification alarm, and then registers a
 * preference listener. That listener reacts to three keys: notifications sets or cancels the alarm
 * and logs an event, experience level logs an event, and data consent logs an event and starts a
 * background recommendation check. Static getters expose the component and the instance to code
 * that has no Context.
 */
package com.google.android.apps.cavalry;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.apps.cavalry.inject.CavalryApplicationComponent;
import com.google.android.apps.cavalry.inject.DaggerCavalryApplicationComponent;
import com.google.android.apps.cavalry.jobs.CavalryJobScheduler;
import com.google.android.apps.cavalry.jobs.JobId;
import com.google.android.apps.cavalry.messaging.CloudMessenger;
import com.google.android.apps.cavalry.preferences.AppPreferences;
import com.google.android.apps.cavalry.preferences.CardPreferences;
import com.google.android.apps.cavalry.util.Analytics;
import com.google.android.apps.cavalry.util.AppUtil;
import com.google.android.apps.cavalry.util.CavalryActivityLifecycleHandler;
import com.google.android.apps.common.inject.ApplicationModule;
import com.google.android.libraries.cavalry.util.VersionChecker;
import com.google.common.annotations.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Application class
 */
public class CavalryApplication extends Application {
  private static final String LOG_TAG = CavalryApplication.class.getSimpleName();

  private static final String LABEL_ENABLED = "Enabled";
  private static final String LABEL_DISABLED = "Disabled";

  /**
   * Starts as an empty weak reference, so getAppContext returns null instead of throwing before
   * onCreate runs.
   */
  private static WeakReference<CavalryApplication> sContext =
      new WeakReference<CavalryApplication>(null);

  /**
   * Static and shared: each new instance overwrites it in its initializer, and setComponent can
   * replace it; doOnCreate skips injection while it is null.
   */
  private static CavalryApplicationComponent sComponent = null;

  @Inject CavalryJobScheduler mScheduler;
  @Inject Analytics mAnalytics;
  @Inject CloudMessenger mCloudMessenger;

  public boolean appLaunchHandled = false;

  {
    // Runs at construction, before onCreate, so getComponent is already non-null by the time any
    // lifecycle code asks for it.
    sComponent = DaggerCavalryApplicationComponent.builder()
        .applicationModule(new ApplicationModule(this))
        .build();
  }

  /**
   * Kept in a field because the default SharedPreferences holds registered listeners only weakly,
   * so a local listener could be collected and stop receiving changes.
   */
  SharedPreferences.OnSharedPreferenceChangeListener listener =
      new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
          if (key.equals(getString(R.string.prefs_notifications_enabled))) {
            // Defaults to true, so a missing value counts as enabled.
            if (prefs.getBoolean(key, true)) {
              AppUtil.setupNotificationAlarm(CavalryApplication.this);
              mAnalytics.sendEvent(Analytics.Category.SETTINGS, Analytics.Action.NOTIFICATION_SETTINGS, LABEL_ENABLED);
            } else {
              AppUtil.cancelNotificationAlarm(CavalryApplication.this);
              mAnalytics.sendEvent(Analytics.Category.SETTINGS, Analytics.Action.NOTIFICATION_SETTINGS, LABEL_DISABLED);
            }
          } else if (key.equals(getString(R.string.prefs_experience_key))) {
            // Upper-cases with Locale.US so the event label does not change with the device
            // locale.
            mAnalytics.sendEvent(Analytics.Category.EXPERIENCE_LEVEL, Analytics.Action.SELECT, prefs.getString(
                                     getString(R.string.prefs_experience_key),
                                     getString(R.string.prefs_experience_default)).toUpperCase(Locale.US));
          } else if(key.equals(getString(R.string.prefs_data_collection_enabled))) {
            // Unlike notifications, a missing consent value defaults to false and is logged as
            // disabled.
            mAnalytics.sendEvent(Analytics.Category.SETTINGS, Analytics.Action.DATA_CONSENT_SETTINGS, prefs.getBoolean(key, false) ? LABEL_ENABLED : LABEL_DISABLED);
            // Runs after any change to the consent value, whether it was turned on or off.
            checkNeedsInitialRecommendRequest();
            
          }
        }
      };
  
  /**
   * Moves the messenger call off the main thread; any exception is logged and reported to
   * analytics instead of escaping the background task.
   */
  private void checkNeedsInitialRecommendRequest() {
    new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground(Void... voids) {
        try {
          mCloudMessenger.checkNeedsInitialRecommendRequest();
        } catch (Exception e) {
          Log.e(LOG_TAG, "Failed initial Recommendation Request", e);
          mAnalytics.sendException("Initial Recommend Request", e);
        }
        return null;
      }
    }.execute();
  }

  /**
   * The weak reference is set before doOnCreate so code reached from injection and scheduling can
   * use getAppContext, and the listener is registered only afterwards so the injected fields are
   * in place before any callback uses them.
   */
  @Override public void onCreate() {
    super.onCreate();

    // app context is also stored in a static weak ref to allow access without having to thread
    // context around everywhere
    sContext = new WeakReference<>(this);
    doOnCreate();

    SharedPreferences preferences =
        PreferenceManager.getDefaultSharedPreferences(this);
    preferences.registerOnSharedPreferenceChangeListener(listener);
  }

  @VisibleForTesting
  protected void doOnCreate() {
    // When a test has set it to null, injection is skipped and the injected fields stay null.
    if (sComponent != null) {
      sComponent.inject(this);
    }
    scheduleSetupJobsIfNecessary();
    // Runs on every start regardless of the notifications preference; the listener only sets or
    // cancels the alarm on later changes.
    AppUtil.setupNotificationAlarm(getApplicationContext());
    registerActivityLifecycleCallbacks(new CavalryActivityLifecycleHandler());
  }

  /**
   * Example: saved version -1 on first launch and current 42 cancels all jobs, schedules the
   * update check and stores 42. A later launch at 42 with MANIFEST_VERSION still -1, or with the
   * locale changed from en_US to fr_FR, only schedules the check again. Otherwise nothing is
   * scheduled.
   */
  @VisibleForTesting public void scheduleSetupJobsIfNecessary() {
    SharedPreferences appPrefs = AppPreferences.get(this);
    int versionSaved = appPrefs.getInt("LAST_APP_LAUNCH_VERSION", /* defaultValue */ -1);
    int currentVersion = VersionChecker.getAppVersion(this);

    SharedPreferences cardPrefs = CardPreferences.get(this);
    long manifestVersion = cardPrefs.getLong("MANIFEST_VERSION", -1);
    String lastLocale = cardPrefs.getString("LAST_UPDATE_LOCALE", null);

    // if there is a new app version, cancel all previously scheduled jobs since this will
    // re-register
    if (currentVersion != versionSaved) {
      // Cancels first so jobs scheduled by an older version do not linger; only the update-check
      // job is added back here.
      mScheduler.cancelAllJobs();
      mScheduler.schedule(JobId.JOB_CHECK_FOR_DEVICE_UPDATES);
      // Stored with apply, which saves asynchronously, and only after the jobs have been
      // scheduled.
      appPrefs.edit().putInt("LAST_APP_LAUNCH_VERSION", currentVersion).apply();
    } else if (manifestVersion == -1 || !Locale.getDefault().toString().equals(lastLocale)) {
      // no manifest or locale changed...get or update manifest
      mScheduler.schedule(JobId.JOB_CHECK_FOR_DEVICE_UPDATES);
    }
  }
  
  @VisibleForTesting public static void setComponent(CavalryApplicationComponent component) {
    sComponent = component;
  }

  /**
   * Gets the component responsible for injection things into the scope of the application.
   */
  public static CavalryApplicationComponent getComponent() {
    return sComponent;
  }

  /**
   * Returns the application context for this CavalryApplication instance.
   *
   * @return <code>Context</code>, could be null if this resource is called when the app is being
   * destroyed to reclaim resources
   */
  public static CavalryApplication getAppContext() {
    // Returns null before onCreate or after the instance has been collected, so callers must
    // check.
    return sContext.get();
  }
}
