/*
 * Runs the app's background work on the platform JobScheduler. The static schedule methods build a
 * JobInfo for one of six fixed job ids, each with its own constraints, and submit it unless a job
 * with that id is already pending. The system later calls onStartJob, which maps the id back
 * through JobId and passes the work to an AsyncTask or to an UpdateSource callback. Each worker
 * path ends in jobSucceeded or jobFailed, which log, send an analytics event and call jobFinished.
 * An update check can queue further jobs: a content cleanup, another check, and, once per app
 * version, GCM setup and the weekly periodic check.
 */
package com.google.android.apps.cavalry.util;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.apps.cavalry.CavalryApplication;
import com.google.android.apps.cavalry.activities.CardsActivity;
import com.google.android.apps.cavalry.db.ContentManifestDao;
import com.google.android.apps.cavalry.db.TipCardsDao;
import com.google.android.apps.cavalry.helpcards.TipCard;
import com.google.android.apps.cavalry.messaging.CloudMessenger;
import com.google.android.apps.cavalry.notifications.NotificationService;
import com.google.android.apps.cavalry.preferences.AppPreferences;
import com.google.android.apps.cavalry.updates.DeviceUpdateSource;
import com.google.android.apps.cavalry.updates.UpdateSource;
import com.google.android.apps.cavalry.updates.WebUpdateSource;
import com.google.android.libraries.cavalry.components.DeviceState;
import com.google.android.libraries.cavalry.util.VersionChecker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * A {@link JobService} implementation which handles misc tasks in the app. Work is started by
 * scheduling a job with one of the schedule methods in this class.
 */
public class CavalryJobService extends JobService {

  private static final String LOG_TAG = CavalryJobService.class.getSimpleName();

  /**
   * These fields are filled by the inject call in onCreate, before the system delivers any job,
   * and every job handler reads them.
   */
  @Inject
  Analytics mAnalytics;
  @Inject
  DeviceUpdateSource mDeviceUpdateSource;
  @Inject
  WebUpdateSource mWebUpdateSource;
  @Inject
  ContentManifestDao mManifestDao;
  @Inject
  DeviceState mDeviceState;
  @Inject
  TipCardsDao mTipCardsDao;

  /**
   * The int values are the ids handed to JobScheduler. Persisted jobs keep the int they were
   * scheduled with, so these values must stay stable.
   */
  private enum JobId {
    JOB_REQUEST_CHECK_FOR_UPDATES(1),
    JOB_PERIODIC_CHECK_FOR_UPDATES(2),
    JOB_CLEANUP_CONTENT(3),
    JOB_SETUP_GCM(4),
    JOB_CHECK_FOR_DEVICE_UPDATES(5),
    JOB_SEND_TIP_NOTIFICATION(6);
    /**
     * Reverse lookup from a scheduler job id to its constant. It is filled once by the static
     * block below and sized for all the constants.
     */
    private static final HashMap<Integer, JobId> JOB_ID_MAP =
        new HashMap<>(JobId.values().length);

    static {
      for (JobId jobId : JobId.values()) {
        JOB_ID_MAP.put(jobId.intValue(), jobId);
      }
    }

    private int mIntId;

    JobId(int intId) {
      mIntId = intId;
    }

    int intValue() {
      return mIntId;
    }
  }

  /**
   * Returns the constant for a scheduler id, so 3 gives JOB_CLEANUP_CONTENT, and an id with no
   * constant gives null.
   */
  private static JobId getJobId(int jobId) {
    return (JobId) JobId.JOB_ID_MAP.get(jobId);
  }

  /**
   * The label used in logs and analytics is the enum constant name, such as JOB_SETUP_GCM.
   */
  public static String getLabel(JobParameters params) {
    return getJobId(params.getJobId()).toString();
  }

  public static String getLabel(JobInfo job) {
    return getJobId(job.getId()).toString();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    CavalryApplication.getComponent().inject(this);
    Log.i(LOG_TAG, "Service created");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Log.i(LOG_TAG, "Service destroyed");
  }

  /**
   * Every known id returns true because its work continues off this thread. The system then keeps
   * the job alive until jobFinished is called through jobSucceeded or jobFailed.
   */
  @Override
  public boolean onStartJob(JobParameters params) {
    Log.i(LOG_TAG, "Starting job: " + getLabel(params));
    mAnalytics.sendEvent(Analytics.Category.JOB_SCHEDULER, Analytics.Action.JOB_STARTED,
        getLabel(params));
    boolean isJobHandledInBackground = false;
    switch (getJobId(params.getJobId())) {
      case JOB_REQUEST_CHECK_FOR_UPDATES:
      // Requested and periodic checks both use the web source, and only their failure handling in
      // checkForUpdates differs.
      case JOB_PERIODIC_CHECK_FOR_UPDATES:
        checkForUpdates(mWebUpdateSource, params);
        isJobHandledInBackground = true;
        break;
      case JOB_CHECK_FOR_DEVICE_UPDATES:
        checkForUpdates(mDeviceUpdateSource, params);
        isJobHandledInBackground = true;
        break;
      case JOB_CLEANUP_CONTENT:
        cleanupContent(params);
        isJobHandledInBackground = true;
        break;
      case JOB_SETUP_GCM:
        setupGcm(params);
        isJobHandledInBackground = true;
        break;
      case JOB_SEND_TIP_NOTIFICATION:
        sendTipNotification(params);
        isJobHandledInBackground = true;
        break;
      default:
        Log.e(LOG_TAG, "Invalid Job Id: " + params.getJobId());
        break;
    }
    return isJobHandledInBackground;
  }

  /**
   * The return value tells the system whether to reschedule the stopped job under its backoff
   * rules.
   */
  @Override
  public boolean onStopJob(JobParameters params) {
    Log.i(LOG_TAG, "Job interrupted! Attempting to reschedule job in case it did not finish: "
        + getLabel(params));
    mAnalytics.sendEvent(Analytics.Category.JOB_SCHEDULER, Analytics.Action.JOB_INTERRUPTED,
        getLabel(params));
    boolean shouldMarkJobAsFailed = false;
    switch (getJobId(params.getJobId())) {
      case JOB_REQUEST_CHECK_FOR_UPDATES:
        // Queues a cleanup and also asks the system to reschedule this one-off check.
        scheduleContentCleanup(this);
        shouldMarkJobAsFailed = true;
        break;
      // The periodic job is not rescheduled through the return value. A cleanup and a one-off
      // check are queued instead.
      case JOB_PERIODIC_CHECK_FOR_UPDATES:
        scheduleContentCleanup(this);
        scheduleCheckForUpdates(this);
        shouldMarkJobAsFailed = false;
        break;
      case JOB_CHECK_FOR_DEVICE_UPDATES:
      case JOB_CLEANUP_CONTENT:
      case JOB_SETUP_GCM:
      case JOB_SEND_TIP_NOTIFICATION:
        shouldMarkJobAsFailed = true;
        break;
      default:
        Log.e(LOG_TAG, "Invalid Job Id: " + params.getJobId());
        break;
    }
    return shouldMarkJobAsFailed;
  }

  /**
   * Ends a started job without rescheduling. Each worker path calls this method or jobFailed once.
   */
  public final void jobSucceeded(JobParameters params) {
    mAnalytics.sendEvent(Analytics.Category.JOB_SCHEDULER, Analytics.Action.JOB_SUCCESS,
        getLabel(params));
    Log.i(LOG_TAG, getLabel(params) + " successful");
    jobFinished(params, false);
  }

  public final void jobFailed(JobParameters params, boolean shouldReschedule) {
    jobFailed(params, shouldReschedule, null);
  }

  /**
   * The exception's toString is appended to the analytics label after " - ". shouldReschedule goes
   * to jobFinished, where true makes the system retry with backoff.
   */
  public final void jobFailed(JobParameters params, boolean shouldReschedule, Exception exception) {
    String errorMessageSuffix = "";
    if (exception != null) {
      errorMessageSuffix = " - " + exception;
    }
    mAnalytics.sendEvent(Analytics.Category.JOB_SCHEDULER, Analytics.Action.JOB_FAILURE,
        getLabel(params) + errorMessageSuffix);

    String logMessage = getLabel(params) + " failed" + (shouldReschedule ? ", rescheduling" : "");
    if (exception != null) {
      Log.e(LOG_TAG, logMessage, exception);
    } else {
      Log.e(LOG_TAG, logMessage);
    }
    jobFinished(params, shouldReschedule);
  }

  /**
   * GCM setup does I/O, so it runs in an AsyncTask. An IOException fails the job with
   * rescheduling, so the system retries it.
   */
  private void setupGcm(final JobParameters params) {
    new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground(Void... voids) {
        try {
          CloudMessenger.initGcm(CavalryJobService.this);
          jobSucceeded(params);
        } catch (IOException e) {
          jobFailed(params, true, e);
        }
        return null;
      }
    }.execute();
  }

  private void sendTipNotification(final JobParameters params) {
    new AsyncTask<Void, Void, Void>() {

      @Override
      protected Void doInBackground(Void... voids) {
        mDeviceState.refresh(getApplicationContext());
        List<TipCard> unviewedCards = mTipCardsDao.getUnviewedTipCards();
        List<TipCard> unviewedTips = new ArrayList<>();

        // A null list is treated as no cards. Only tip or experience cards that have not yet shown
        // a notification qualify.
        if (unviewedCards != null) {
          for (TipCard card : unviewedCards) {
            if (TipCard.TIPS_AND_EXPERIENCE.apply(card) && !card.displayedNotification) {
              unviewedTips.add(card);
            }
          }
        }
        if (unviewedTips.size() > 0) {
          // Picks one candidate at random: with 4 candidates, nextInt(4) gives an index from 0 to
          // 3. With no candidates, no notification is shown and the job still succeeds.
          int tipIndex = new Random().nextInt(unviewedTips.size());
          NotificationService.showTipNotification(getApplicationContext(), unviewedTips.get(tipIndex), mAnalytics,
                  mTipCardsDao);
        }
        jobSucceeded(params);
        return null;
      }
    }.execute();
  }

  private void cleanupContent(final JobParameters params) {
    new AsyncTask<Void, Void, Void>() {

      @Override
      protected Void doInBackground(Void... voids) {
        // The job fails and is retried later while a CardsActivity is current, or when
        // cleanupInternalStorage returns false.
        if (CardsActivity.getCurrentActivity() != null ||
            !UpdateSource.cleanupInternalStorage(mManifestDao)) {
          jobFailed(params, true);
        } else {
          jobSucceeded(params);
        }
        return null;
      }
    }.execute();
  }

  /**
   * The result arrives in the listener rather than on return, which is why onStartJob reports the
   * job as still running. Errors fail the job; otherwise one-time setup runs and the job succeeds.
   */
  private void checkForUpdates(final UpdateSource source, final JobParameters params) {
    source.updateAsync(new UpdateSource.UpdateListener() {
      @Override
      public void onUpdateResult(UpdateSource.UpdateResult result) {
        if (result.needsContentCleanup) {
          scheduleContentCleanup(getApplicationContext());
        }
        if (result.hadErrors) {
          // A failed periodic check is not rescheduled through jobFinished; a one-off check is
          // queued instead. A failed requested check is rescheduled by the system.
          if (params.getJobId() == JobId.JOB_PERIODIC_CHECK_FOR_UPDATES.intValue()) {
            scheduleCheckForUpdates(getApplicationContext());
            jobFailed(params, false);
          } else {
            jobFailed(params, true);
          }
        } else {
          if (result.previousUpdateInvalid && source == mDeviceUpdateSource) {
            // The previously applied device update is no longer valid; schedule a fresh check.
            scheduleCheckForUpdates(getApplicationContext());
          }
          // One-time setup runs only after an update with no errors.
          ensureInitialLaunchSetup();
          jobSucceeded(params);
          // The activity reload happens after the job has been reported finished.
          if (result.shouldReloadActivity) {
            CardsActivity.reloadCurrentActivity();
          }
        }
      }
    });
  }

  /**
   * Runs one-time setup once for each installed app version.
   */
  private void ensureInitialLaunchSetup() {
    // The stored version, which is -1 if never set, is compared with the installed one. If the
    // stored value is 5 and the current one is 6, both jobs are queued and 6 is saved, so the next
    // call does nothing.
    SharedPreferences appPrefs = AppPreferences.get(this);
    int prevInitialSetupVersion = appPrefs.getInt("LAST_INITIAL_SETUP_VERSION",
        -1);
    int currentVersion = VersionChecker.getAppVersion(this);
    if (prevInitialSetupVersion != currentVersion) {
      scheduleSetupGcm(getApplicationContext());
      schedulePeriodicCheckForUpdates(getApplicationContext());
      // apply updates the in-memory value at once and writes it to disk asynchronously.
      appPrefs.edit().putInt("LAST_INITIAL_SETUP_VERSION", currentVersion)
          .apply();
    }
  }

  /**
   * Every job targets this service, so the system delivers each one to this class's onStartJob.
   */
  private static JobInfo.Builder getJobBuilder(Context context, int jobId) {
    return new JobInfo.Builder(jobId, new ComponentName(context, CavalryJobService.class));
  }

  private static JobScheduler getScheduler(Context context) {
    return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
  }

  /**
   * With overwrite false, a pending job with the same id is kept and the new JobInfo is dropped.
   * Otherwise schedule replaces the pending job.
   */
  private static void scheduleJob(Context context, JobInfo job, boolean overwriteIfPreviouslyScheduled) {
    JobScheduler scheduler = getScheduler(context);
    if (!overwriteIfPreviouslyScheduled) {
      for (JobInfo info : scheduler.getAllPendingJobs()) {
        if (job.getId() == info.getId()) {
          Log.v(LOG_TAG, "Job was already scheduled: " + getLabel(job));
          return;
        }
      }
    }
    int result = scheduler.schedule(job);
    // schedule returns a positive code on success and zero or less on failure.
    if (result > 0) {
      Log.i(LOG_TAG, "Successfully scheduled job: " + getLabel(job));
    } else {
      Log.e(LOG_TAG, "Failed to schedule job " + getLabel(job) +
              ", error code: " + result);
    }
  }

  /**
   * Runs at most once every 7 days, only on an unmetered network while charging, and survives
   * reboots.
   */
  public static void schedulePeriodicCheckForUpdates(Context context) {
    scheduleJob(context, getJobBuilder(context, JobId.JOB_PERIODIC_CHECK_FOR_UPDATES.intValue())
        .setPeriodic(TimeUnit.DAYS.toMillis(7))
        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
        .setRequiresCharging(true)
        .setPersisted(true)
        .build(), false);
  }

  /**
   * A one-off web check that needs an unmetered network and is kept across reboots.
   */
  public static void scheduleCheckForUpdates(Context context) {
    scheduleJob(context, getJobBuilder(context, JobId.JOB_REQUEST_CHECK_FOR_UPDATES.intValue())
        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
        .setPersisted(true)
        .build(), false);
  }

  /**
   * A zero override deadline lets the job run as soon as possible. This job is not persisted.
   */
  public static void scheduleCheckForDeviceUpdates(Context context) {
    scheduleJob(context, getJobBuilder(context, JobId.JOB_CHECK_FOR_DEVICE_UPDATES.intValue())
        .setOverrideDeadline(0)
        .build(), false);
  }

  /**
   * The job waits until the device is idle and is kept across reboots.
   */
  public static void scheduleContentCleanup(Context context) {
    scheduleJob(context, getJobBuilder(context, JobId.JOB_CLEANUP_CONTENT.intValue())
        .setRequiresDeviceIdle(true)
        .setPersisted(true)
        .build(), false);
  }

  /**
   * Runs as soon as possible and is not persisted.
   */
  public static void scheduleTipNotification(Context context) {
    scheduleJob(context, getJobBuilder(context, JobId.JOB_SEND_TIP_NOTIFICATION.intValue())
        .setOverrideDeadline(0)
        .build(), false);
  }

  /**
   * Needs any network connection and survives reboots.
   */
  public static void scheduleSetupGcm(Context context) {
    scheduleJob(context, getJobBuilder(context, JobId.JOB_SETUP_GCM.intValue())
        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        .setPersisted(true)
        .build(), false);
  }

  /**
   * Cancels every job this app has scheduled, including the persisted and periodic ones.
   */
  public static void cancelAllJobs(Context context) {
    getScheduler(context).cancelAll();
  }
}
