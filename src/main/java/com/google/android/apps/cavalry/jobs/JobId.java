package com.google.android.apps.cavalry.jobs;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.support.annotation.Nullable;

import java.util.HashMap;

/**
 * Centralizes JobService IDs.
 */
public enum JobId {
  /**
   * These ints are the ids the JobScheduler sees. They must stay unique, because JOB_ID_MAP keeps
   * only the last constant with a given id. Changing a value makes jobs already scheduled under
   * the old id map to a different constant, or to none.
   */
  JOB_REQUEST_CHECK_FOR_UPDATES(1),
  JOB_PERIODIC_CHECK_FOR_UPDATES(2),
  JOB_CLEANUP_CONTENT(3),
  JOB_SETUP_GCM(4),
  JOB_CHECK_FOR_DEVICE_UPDATES(5),
  JOB_SEND_TIP_NOTIFICATION(6),
  JOB_PERIODIC_RECOMMEND_REQUEST(7),
  JOB_SEND_TIPS_FEEDBACK(8),
  JOB_UPDATE_SEARCH_INDICES(9);

  private int mIntId;

  JobId(int id) {
    mIntId = id;
  }

  public int intValue() {
    return mIntId;
  }

  /**
   * Sized to the number of constants and filled once in the static block; after that it is only
   * read.
   */
  private static final HashMap<Integer, JobId> JOB_ID_MAP = new HashMap<>(JobId.values().length);

  static {
    for (JobId jobId : JobId.values()) {
      JOB_ID_MAP.put(jobId.mIntId, jobId);
    }
  }

  @Nullable
  public static JobId get(int id) {
    return JOB_ID_MAP.get(id);
  }

  /**
   * Converts a job id into a String to make it human readable in logs.
   */
  public static String getLabel(int intId) {
    JobId id = JobId.get(intId);
    // An unknown id is labelled instead of throwing; for example, 42 gives "INVALID_JOB(42)".
    return id == null ? "INVALID_JOB(" + intId + ")" : id.toString();
  }

  /**
   * Converts a JobParameter into a String to make it human readable in logs.
   */
  public static String getLabel(JobParameters params) {
    return getLabel(params.getJobId());
  }

  /**
   * Converts a JobInfo into a String to make it human readable in logs.
   */
  public static String getLabel(JobInfo jobInfo) {
    return getLabel(jobInfo.getId());
  }
}
