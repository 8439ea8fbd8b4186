/*
 * Sorts incoming push broadcasts by their "from" extra and their action. Messages from the
 * configured topic schedule an update-check job. Registration and instance-ID messages are
 * redirected to a service in this app. Messages carrying tips or apps extras are logged, and the
 * tips are also saved to card preferences. Each branch then falls through to setting RESULT_OK.
 */
package com.google.android.apps.cavalry.messaging;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.apps.cavalry.CavalryApplication;
import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.jobs.CavalryJobScheduler;
import com.google.android.apps.cavalry.jobs.JobId;
import com.google.android.apps.cavalry.preferences.CardPreferences;
import com.google.common.base.Strings;

import javax.inject.Inject;

/**
 * A receiver for push messages telling us about off-device updates, such as new Tips.
 */
public class MessageReceiver extends BroadcastReceiver {
    private static final String LOG_TAG = MessageReceiver.class.getSimpleName();
    private static final String ACTION_INSTANCEID = "com.google.android.gms.iid.InstanceID";

    private static final String FROM_IID = "google.com/iid";
    private static final String FROM_REFRESH = "gcm.googleapis.com/refresh";
    private static final String C2DM_REGISTRATION_RESULT_ACTION =
            "com.google.android.c2dm.intent.REGISTRATION";
    private static final String EXTRA_TIPS_KEY = "tips";
    private static final String EXTRA_APPS_KEY = "apps";

    /**
     * The key in the bundle for the "from" field of the message.
     */
    private static final String EXTRA_FROM_NAME = "from";

    /**
     * A CavalryJobScheduler for scheduling updates.
     */
    @Inject
    CavalryJobScheduler mScheduler;

    @Override
    public void onReceive(Context context, Intent intent) {
        // mScheduler is only set by this call, so it has to run before the topic branch uses it.
        CavalryApplication.getComponent().inject(this);
        Log.i(LOG_TAG, "Message Received!");

        // With nullToEmpty, a message with no "from" extra can go through startsWith and equals
        // without a null check. Such a message then reaches the branches decided by action and
        // extras.
        String from = Strings.nullToEmpty(intent.getStringExtra(EXTRA_FROM_NAME));
        // This is a prefix test, so any topic name that begins with the configured name also
        // matches.
        if (from.startsWith("/topics/" + context.getResources().getString(R.string.gcm_topic))) {
            // Assume it is time to check for updates. Schedule a job.
            Log.d(LOG_TAG, "Content update available, scheduling check for updates");
            mScheduler.schedule(JobId.JOB_REQUEST_CHECK_FOR_UPDATES);
        } else if (C2DM_REGISTRATION_RESULT_ACTION.equals(intent.getAction())
                || FROM_IID.equals(from) || FROM_REFRESH.equals(from)) {

            // Pass IID-related messages to instance ID service.
            Log.d(LOG_TAG, "Instance Id message");
            // Clearing the component and setting the package and action re-targets this same
            // intent, with its extras intact. startService then resolves it to the instance-ID
            // action within this app rather than to this receiver.
            intent.setComponent(null);
            intent.setPackage(context.getPackageName());
            intent.setAction(ACTION_INSTANCEID);
            context.startService(intent);
        } else {
            // Send events only get a log line with their message id.
            if ("send_event".equals(intent.getStringExtra("message_type"))) {
                Log.d(LOG_TAG, "Send event for message: "
                        + intent.getStringExtra("google.message_id"));
            } else if (intent.hasExtra(EXTRA_TIPS_KEY) ||
                    intent.hasExtra(EXTRA_APPS_KEY)) {

                // Handle updated recommendations here.
                if (intent.getExtras().containsKey(EXTRA_TIPS_KEY)) {
                    String tipsReceived = intent.getStringExtra(EXTRA_TIPS_KEY);
                    Log.d(LOG_TAG, "Got recommended tips! " + tipsReceived);

                    // The latest tips string is kept under RECOMMENDED_TIPS in card preferences.
                    CardPreferences.get(context)
                            .edit()
                            .putString("RECOMMENDED_TIPS", tipsReceived)
                            .apply();

                }

                // The apps payload is logged but not stored anywhere.
                if (intent.getExtras().containsKey(EXTRA_APPS_KEY)) {
                    String appsReceived = intent.getStringExtra(EXTRA_APPS_KEY);
                    Log.d(LOG_TAG, "Got recommended apps! " + appsReceived);
                }
            } else {
                // If we got here, it's probably not intended for us.
                Log.e(LOG_TAG, "Unrecognized message received: " + intent + " Extras: " +
                        intent.getExtras());
            }
        }

        setResultCode(Activity.RESULT_OK);
    }
}
