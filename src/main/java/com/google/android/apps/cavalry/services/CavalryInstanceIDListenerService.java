/*
 * Responds to an instance ID token refresh by discarding the stored registration token and content
 * topic, then scheduling the GCM setup job. The scheduler is injected in onCreate from the
 * application component, which must happen before onTokenRefresh can use it.
 */
package com.google.android.apps.cavalry.services;

import android.util.Log;

import com.google.android.apps.cavalry.CavalryApplication;
import com.google.android.apps.cavalry.jobs.CavalryJobScheduler;
import com.google.android.apps.cavalry.jobs.JobId;
import com.google.android.apps.cavalry.preferences.AppPreferences;
import com.google.android.gms.iid.InstanceIDListenerService;

import javax.inject.Inject;

public class CavalryInstanceIDListenerService extends InstanceIDListenerService {

  private static final String LOG_TAG = CavalryInstanceIDListenerService.class.getSimpleName();

  @Inject CavalryJobScheduler mScheduler;

  @Override
  public void onCreate() {
    super.onCreate();
    CavalryApplication.getComponent().inject(this);
  }

  @Override
  public void onTokenRefresh() {
    Log.i(LOG_TAG, "GCM registration token has to be refreshed");
    // apply updates the in-memory preferences at once and writes the removals to disk in the
    // background.
    AppPreferences.get(this)
        .edit()
        .remove("REG_TOKEN")
        .remove("CONTENT_TOPIC")
        .apply();
    mScheduler.schedule(JobId.JOB_SETUP_GCM);
  }
}
