/*
 * Turns each supported JobId into a JobInfo with its constraints and hands it to the platform
 * JobScheduler, with CavalryJobService as the component that runs every job. Callers use schedule,
 * which skips any id that is already pending, so asking again for the same job neither replaces it
 * nor resets a periodic timer. Failures to schedule are logged and reported through the injected
 * Analytics. Analytics is set by member injection after the constructor runs, so the constructor
 * must not use it.
 */
package com.google.android.apps.cavalry.jobs;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import com.google.android.apps.cavalry.util.Analytics;
import com.google.android.apps.common.inject.annotation.ApplicationContext;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CavalryJobScheduler {
  private final static String LOG_TAG = CavalryJobScheduler.class.getSimpleName();

  private ComponentName mComponentName;
  private JobScheduler mJobScheduler;

  /**
   * Filled in by member injection only after construction, so it is still null while the
   * constructor runs.
   */
  @Inject
  Analytics mAnalytics;

  @Inject
  public CavalryJobScheduler(@ApplicationContext Context context) {
    mComponentName = new ComponentName(context, CavalryJobService.class);
    mJobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
  }

  /**
   * The platform job id is the JobId's int value, which is also how CavalryJobService maps a
   * running job back to its JobId.
   */
  private JobInfo.Builder getJobBuilder(JobId jobId) {
    return new JobInfo.Builder(jobId.intValue(), mComponentName);
  }

  public void schedule(JobId jobId) {
    scheduleJob(buildJob(jobId), /*allowReschedule*/ false);
  }

  private void scheduleJob(JobInfo job, boolean allowReschedule) {
    // TODO: Should be able to look up a pending/running job without re-querying scheduler.
    if (!allowReschedule) {
      for (JobInfo pendingJob : mJobScheduler.getAllPendingJobs()) {
        if (job.getId() == pendingJob.getId()) {
          Log.v(LOG_TAG, "Job was already scheduled: " + JobId.getLabel(job));
          return;
        }
      }
    }

    // JobScheduler returns RESULT_SUCCESS (1) or RESULT_FAILURE (0), so only a positive code
    // counts as scheduled.
    int code = mJobScheduler.schedule(job);

    if (code > 0) {
      Log.i(LOG_TAG, "Successfully scheduled job: " + JobId.getLabel(job));
    } else {
      Log.e(LOG_TAG, "Failed to schedule job " + JobId.getLabel(job) + ", error code: " + code);
      mAnalytics.sendEvent(
          Analytics.Category.JOB_SCHEDULER,
          Analytics.Action.JOB_FAILED_TO_SCHEDULE,
          JobId.getLabel(job));
    }
  }

  /**
   * Each case fixes the constraints for one id. For example, the periodic update check runs at
   * most every 7 days (604800000 ms), only on an unmetered network while charging, and is kept
   * across reboots.
   */
  private JobInfo buildJob(JobId jobId) {
    switch (jobId) {
      case JOB_REQUEST_CHECK_FOR_UPDATES:
        return getJobBuilder(JobId.JOB_REQUEST_CHECK_FOR_UPDATES)
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
            .setPersisted(true)
            .build();

      case JOB_PERIODIC_CHECK_FOR_UPDATES:
        return getJobBuilder(JobId.JOB_PERIODIC_CHECK_FOR_UPDATES)
            .setPeriodic(TimeUnit.DAYS.toMillis(7))
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
            .setRequiresCharging(true)
            .setPersisted(true)
            .build();

      case JOB_CHECK_FOR_DEVICE_UPDATES:
        // No constraints and an override deadline of 0, so the job runs as soon as the scheduler
        // can start it.
        return getJobBuilder(JobId.JOB_CHECK_FOR_DEVICE_UPDATES).setOverrideDeadline(0).build();

      case JOB_CLEANUP_CONTENT:
        return getJobBuilder(JobId.JOB_CLEANUP_CONTENT)
            .setRequiresDeviceIdle(true)
            .setPersisted(true)
            .build();

      case JOB_SEND_TIP_NOTIFICATION:
        return getJobBuilder(JobId.JOB_SEND_TIP_NOTIFICATION).setOverrideDeadline(0).build();

      case JOB_SETUP_GCM:
        return getJobBuilder(JobId.JOB_SETUP_GCM)
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .setPersisted(true)
            .build();

      case JOB_PERIODIC_RECOMMEND_REQUEST:
        return getJobBuilder(JobId.JOB_PERIODIC_RECOMMEND_REQUEST)
            .setPeriodic(TimeUnit.DAYS.toMillis(4))
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
            .setPersisted(true)
            .build();

      case JOB_SEND_TIPS_FEEDBACK:
        return getJobBuilder(JobId.JOB_SEND_TIPS_FEEDBACK)
            .setMinimumLatency(TimeUnit.HOURS.toMillis(1))
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
            .setPersisted(true)
            .build();

      // After a failure, retries start at a 1000 ms backoff that doubles on each further attempt
      // under the exponential policy.
      case JOB_UPDATE_SEARCH_INDICES:
        return getJobBuilder(JobId.JOB_UPDATE_SEARCH_INDICES)
            .setOverrideDeadline(0)
            .setBackoffCriteria(1000, JobInfo.BACKOFF_POLICY_EXPONENTIAL)
            .setPersisted(true)
            .build();
    }
    // Reached only by an enum constant with no case above; a null jobId fails earlier, at the
    // switch, with a NullPointerException.
    throw new IllegalArgumentException("Unsupported JobId: " + jobId.toString());
  }

  /**
   * Cancels every job scheduled by this app, including persisted and periodic ones.
   */
  public void cancelAllJobs() {
    mJobScheduler.cancelAll();
  }
}
