/*
 * Runs the jobs that CavalryJobScheduler queues: onStartJob maps the platform job id back to a
 * JobId and starts the matching task. Most tasks run on an AsyncTask thread, and the update checks
 * run through an UpdateSource callback. Each task must end with jobSucceeded or jobFailed, which
 * log, report to Analytics and call jobFinished, so the platform releases the job and optionally
 * retries it with backoff. Tasks chain further work by scheduling other JobIds; for example, a
 * successful update check queues the search index update.
 */
package com.google.android.apps.cavalry.jobs;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.apps.cavalry.CavalryApplication;
import com.google.android.apps.cavalry.activities.CardsActivity;
import com.google.android.apps.cavalry.db.ContentManifestDao;
import com.google.android.apps.cavalry.db.IcingConnector;
import com.google.android.apps.cavalry.db.TipCardsDao;
import com.google.android.apps.cavalry.db.TipsFeedbackDao;
import com.google.android.apps.cavalry.messaging.CloudMessenger;
import com.google.android.apps.cavalry.notifications.NotificationService;
import com.google.android.apps.cavalry.preferences.AppPreferences;
import com.google.android.apps.cavalry.preferences.CardPreferences;
import com.google.android.apps.cavalry.preferences.DefaultPreferences;
import com.google.android.apps.cavalry.updates.DeviceUpdateSource;
import com.google.android.apps.cavalry.updates.UpdateSource;
import com.google.android.apps.cavalry.updates.WebUpdateSource;
import com.google.android.apps.cavalry.util.Analytics;
import com.google.android.libraries.cavalry.components.DeviceState;
import com.google.android.libraries.cavalry.util.VersionChecker;

import javax.inject.Inject;

public class CavalryJobService extends JobService {
  private final static String LOG_TAG = CavalryJobService.class.getSimpleName();

  @Inject
  Analytics mAnalytics;
  @Inject
  CavalryJobScheduler mScheduler;
  @Inject
  CloudMessenger mCloudMessenger;
  @Inject
  DeviceUpdateSource mDeviceUpdateSource;
  @Inject
  DeviceState mDeviceState;
  @Inject
  ContentManifestDao mManifestDao;
  @Inject
  IcingConnector mIcingConnector;
  @Inject
  TipCardsDao mTipCardsDao;
  @Inject
  TipsFeedbackDao mTipsFeedbackDao;
  @Inject
  WebUpdateSource mWebUpdateSource;

  @Override
  public void onCreate() {
    super.onCreate();
    // Injection has to happen here, before onStartJob, which uses the injected fields straight
    // away.
    CavalryApplication.getComponent().inject(this);
    Log.i(LOG_TAG, "Service created");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Log.i(LOG_TAG, "Service destroyed");
  }

  /**
   * Returning true tells the platform the job keeps running after this method returns, until the
   * started task calls jobFinished. Returning false ends the job at once, which happens here only
   * for ids that match no handled JobId.
   */
  @Override
  public boolean onStartJob(JobParameters params) {
    Log.i(LOG_TAG, "Starting job: " + JobId.getLabel(params));
    mAnalytics.sendEvent(
        Analytics.Category.JOB_SCHEDULER,
        Analytics.Action.JOB_STARTED,
        JobId.getLabel(params));

    // A null here means the platform id matches no JobId, and the job is ended without running
    // anything.
    JobId jobId = JobId.get(params.getJobId());
    if (jobId == null) {
      Log.e(LOG_TAG, "Invalid Job Id: " + params.getJobId());
      return false;
    }

    switch (jobId) {
      case JOB_REQUEST_CHECK_FOR_UPDATES:
      case JOB_PERIODIC_CHECK_FOR_UPDATES:
        checkForUpdates(mWebUpdateSource, params);
        return true;

      case JOB_CHECK_FOR_DEVICE_UPDATES:
        checkForUpdates(mDeviceUpdateSource, params);
        return true;

      case JOB_CLEANUP_CONTENT:
        cleanupContent(params);
        return true;

      case JOB_SETUP_GCM:
        setupGcm(params);
        return true;

      case JOB_SEND_TIP_NOTIFICATION:
        sendTipNotification(params);
        return true;

      case JOB_PERIODIC_RECOMMEND_REQUEST:
        requestTipRecommendations(params);
        return true;

      case JOB_SEND_TIPS_FEEDBACK:
        sendTipsFeedback(params);
        return true;

      case JOB_UPDATE_SEARCH_INDICES:
        updateSearchIndices(params);
        return true;
    }

    Log.e(LOG_TAG, "Unsupported Job Id: " + params.getJobId());
    return false;
  }

  /**
   * Called when the platform stops a running job early. Under the JobService contract, true asks
   * the platform to reschedule the job with backoff, and false drops this run.
   */
  @Override
  public boolean onStopJob(JobParameters params) {
    Log.i(LOG_TAG, "Job interrupted! Attempting to reschedule job in case it did not finish: "
        + JobId.getLabel(params));
    mAnalytics.sendEvent(
        Analytics.Category.JOB_SCHEDULER,
        Analytics.Action.JOB_INTERRUPTED,
        JobId.getLabel(params));

    JobId jobId = JobId.get(params.getJobId());
    if (jobId == null) {
      Log.e(LOG_TAG, "Invalid Job Id: " + params.getJobId());
      return false;
    }

    switch (jobId) {
      case JOB_REQUEST_CHECK_FOR_UPDATES:
        // The web update was interrupted; schedule a content cleanup as a separate job instead
        // of cleaning up here.
        mScheduler.schedule(JobId.JOB_CLEANUP_CONTENT);
        return true;

      // An interrupted periodic check is not retried itself; it queues a cleanup and a one-off web
      // check, and the break leads to return false.
      case JOB_PERIODIC_CHECK_FOR_UPDATES:
        mScheduler.schedule(JobId.JOB_CLEANUP_CONTENT);
        mScheduler.schedule(JobId.JOB_REQUEST_CHECK_FOR_UPDATES);
        break;

      // The platform retries all of these after an interruption.
      case JOB_CHECK_FOR_DEVICE_UPDATES:
      case JOB_CLEANUP_CONTENT:
      case JOB_SETUP_GCM:
      case JOB_SEND_TIP_NOTIFICATION:
      case JOB_SEND_TIPS_FEEDBACK:
      case JOB_UPDATE_SEARCH_INDICES:
        return true;

      // Returns false through the break, so an interrupted recommend request is dropped for this
      // run.
      case JOB_PERIODIC_RECOMMEND_REQUEST:
        break;

      default:
        Log.e(LOG_TAG, "Unsupported Job Id: " + params.getJobId());
        return false;
    }

    return false;
  }

  /**
   * Reports success and finishes the job with no retry; a started job should reach this or
   * jobFailed once.
   */
  public void jobSucceeded(JobParameters params) {
    mAnalytics.sendEvent(
        Analytics.Category.JOB_SCHEDULER,
        Analytics.Action.JOB_SUCCESS,
        JobId.getLabel(params));

    Log.i(LOG_TAG, JobId.getLabel(params) + " successful");
    jobFinished(params, /*shouldReschedule*/ false);
  }

  public void jobFailed(JobParameters params, boolean shouldReschedule) {
    jobFailed(params, shouldReschedule, /*exception*/ null);
  }

  /**
   * When shouldReschedule is true, the platform retries the job after the backoff set for it in
   * CavalryJobScheduler. An exception, if given, is both sent to Analytics and attached to the log
   * entry.
   */
  public void jobFailed(JobParameters params, boolean shouldReschedule, Exception exception) {
    mAnalytics.sendEvent(
        Analytics.Category.JOB_SCHEDULER,
        Analytics.Action.JOB_FAILURE,
        JobId.getLabel(params));

    if (exception != null) {
      mAnalytics.sendException(JobId.getLabel(params), exception);
    }

    String jobFailureMessage =
        JobId.getLabel(params) + " failed" + (shouldReschedule ? ", rescheduling" : "");

    if (exception != null) {
      Log.e(LOG_TAG, jobFailureMessage, exception);
    } else {
      Log.e(LOG_TAG, jobFailureMessage);
    }
    jobFinished(params, shouldReschedule);
  }

  private void setupGcm(JobParameters params) {
    // onStartJob runs on the main thread, so the work moves to the AsyncTask background thread.
    // params is captured from the enclosing method, and the task's own varargs are named params2
    // to avoid shadowing it.
    new AsyncTask<Void, Void, Void>() {

      @Override
      protected Void doInBackground(Void... params2) {
        try {
          // Any exception from GCM setup fails the job with a retry; the periodic recommend
          // request is queued only after setup and the initial check have both succeeded.
          mCloudMessenger.initGcm();
          mCloudMessenger.checkNeedsInitialRecommendRequest();

          // After initializing GCM, schedule a periodic tip refresh.
          mScheduler.schedule(JobId.JOB_PERIODIC_RECOMMEND_REQUEST);

          jobSucceeded(params);
        } catch (Exception e) {
          jobFailed(params, /*shouldReschedule*/ true, e);
        }

        return null;
      }
    }.execute();
  }

  private void sendTipNotification(JobParameters params) {
    new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground(Void... params2) {
        SharedPreferences prefs = CardPreferences.get(getApplicationContext());
        // A missing USER_SEEN_RECOMMENDED_TIPS entry reads as false, so stored recommendations
        // with no seen flag lead to the recommended notification.
        if (!prefs.getBoolean("USER_SEEN_RECOMMENDED_TIPS", false)
            && prefs.contains("RECOMMENDED_TIPS")) {
          // Show a recommended tip notification if the user has unseen recommended tips.
          NotificationService.notifyRecommendedTipsAvailable(getApplicationContext(), mAnalytics);
        } else {
          // Otherwise show the most important regular tip.
          NotificationService.showMostImportantTipNotification(
              getApplicationContext(),
              mAnalytics,
              mDeviceState,
              mTipCardsDao);
        }

        // The job reports success whichever notification branch ran.
        jobSucceeded(params);
        return null;
      }
    }.execute();
  }

  private void cleanupContent(JobParameters params) {
    new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground(Void... params2) {
        // Make sure that we don't do any cleanup if the activity is visible, otherwise we might
        // delete a page that the user is currently viewing.
        if (CardsActivity.getCurrentActivity() == null
            && UpdateSource.cleanupInternalStorage(mManifestDao)) {
          jobSucceeded(params);
        } else {
          jobFailed(params, /*shouldReschedule*/ true);
        }

        return null;
      }
    }.execute();
  }

  private void checkForUpdates(UpdateSource updateSource, JobParameters params) {
    // No AsyncTask here; the listener must end the job itself through jobSucceeded or jobFailed.
    updateSource.updateAsync(new UpdateSource.UpdateListener() {
      @Override
      public void onUpdateResult(UpdateSource.UpdateResult result) {
        // Cleanup is queued before the error check, so it is queued even when the update had
        // errors.
        if (result.needsContentCleanup) {
          mScheduler.schedule(JobId.JOB_CLEANUP_CONTENT);
        }

        if (result.hadErrors) {
          // A periodic run fails without a retry of itself and relies on the queued one-off check,
          // while one-off web checks and device checks fail with a reschedule and back off.
          if (params.getJobId() == JobId.JOB_PERIODIC_CHECK_FOR_UPDATES.intValue()) {
            // If we encounter an error on a periodic sync, schedule a one-off to try again.
            mScheduler.schedule(JobId.JOB_REQUEST_CHECK_FOR_UPDATES);
            jobFailed(params, /*shouldReschedule*/ false);
          } else {
            jobFailed(params, /*shouldReschedule*/ true);
          }

          return;
        }

        // A device update that marks the previous update as invalid triggers a fresh web check; a
        // web check reporting the same flag does not queue itself again.
        if (result.previousUpdateInvalid && updateSource == mDeviceUpdateSource) {
          mScheduler.schedule(JobId.JOB_REQUEST_CHECK_FOR_UPDATES);
        }

        // The index update and the initial setup are skipped on errors because of the early return
        // above.
        mScheduler.schedule(JobId.JOB_UPDATE_SEARCH_INDICES);
        ensureInitialLaunchSetup();

        jobSucceeded(params);

        if (result.shouldReloadActivity) {
          // Reload the CardsActivity if it is visible to ensure that the new cards are shown.
          CardsActivity.reloadCurrentActivity();
        }
      }
    });
  }

  /**
   * Performs the initial setup after the first launch and every time the app gets updated.
   */
  private void ensureInitialLaunchSetup() {
    SharedPreferences prefs = AppPreferences.get(this);

    // A missing entry reads as -1, so a first run counts as a version change. Example: stored 12
    // and current 13 queues GCM setup and the periodic check and stores 13, and a later call with
    // 13 does nothing.
    int previousAppVersion = prefs.getInt("LAST_INITIAL_SETUP_VERSION", -1);
    int currentAppVersion = VersionChecker.getAppVersion(this);
    if (previousAppVersion != currentAppVersion) {
      mScheduler.schedule(JobId.JOB_SETUP_GCM);
      // Schedule a periodic content update.
      mScheduler.schedule(JobId.JOB_PERIODIC_CHECK_FOR_UPDATES);

      // The version is stored even if scheduling failed, because schedule only logs failures and
      // does not throw.
      prefs.edit().putInt("LAST_INITIAL_SETUP_VERSION", currentAppVersion).apply();
    }
  }

  private void requestTipRecommendations(JobParameters params) {
    new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground(Void... params2) {
        // With data collection off, stored recommendations are removed and the job still counts as
        // successful, so it is not retried.
        if (!DefaultPreferences.dataCollectionEnabled(getApplicationContext())) {
          Log.d(LOG_TAG, "Skipping recommend request, recommended tips are disabled.");
          CardPreferences.get(getApplicationContext()).edit()
              .remove("RECOMMENDED_TIPS").apply();
          jobSucceeded(params);
        } else {
          try {
            mCloudMessenger.sendRecommendRequest();
            jobSucceeded(params);
          } catch (Exception e) {
            // A failed request is not retried; the next attempt comes from the periodic schedule.
            jobFailed(params, /*shouldReschedule*/ false, e);
          }
        }

        return null;
      }
    }.execute();
  }

  private void sendTipsFeedback(JobParameters params) {
    new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground(Void... params2) {
        // With data collection off, pending interactions are discarded instead of sent, and the
        // job succeeds.
        if (!DefaultPreferences.dataCollectionEnabled(getApplicationContext())) {
          Log.d(LOG_TAG, "Skipping sending feedback, recommended tips are disabled.");
          mTipsFeedbackDao.dropAllInteractions();
          jobSucceeded(params);
        } else {
          try {
            mCloudMessenger.sendTipsFeedback();
            jobSucceeded(params);

            // Extra work: Check to see if there's more tip feedback that needs to be sent.
            long remainingInteractionCount = mTipsFeedbackDao.getRemainingInteractionCount();
            // A positive remainder after a send queues another run of this job, which its builder
            // makes wait at least one hour.
            if (remainingInteractionCount > 0) {
              Log.i(LOG_TAG, "After sending tips feedback - there are " + remainingInteractionCount
                  + " remaining. Rescheduling job");
              mScheduler.schedule(JobId.JOB_SEND_TIPS_FEEDBACK);
            }
          } catch (Exception e) {
            jobFailed(params, /*shouldReschedule*/ true, e);
          }
        }
        return null;
      }
    }.execute();
  }

  private void updateSearchIndices(JobParameters params) {
    new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground(Void... params2) {
        // A false result from the index update fails the job with a retry, using the 1000 ms
        // exponential backoff set for this id.
        if (mIcingConnector.updateSearchIndex()) {
          jobSucceeded(params);
        } else {
          jobFailed(params, /*shouldReschedule*/ true);
        }

        return null;
      }
    }.execute();
  }
}
