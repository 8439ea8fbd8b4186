/*
 * Declares the help operations a client can request. Each takes a GoogleApiClient and returns a
 * PendingResult<Status>, the type ResultAction.getPendingResult returns for use with
 * GoogleHelpApi.runWithConnection.
 */
package com.google.android.gms.googlehelp;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface HelpIntentProvider {

    PendingResult<Status> clearHelp(GoogleApiClient googleApiClient);

    PendingResult<Status> getHelpConfig(GoogleApiClient googleApiClient);

    PendingResult<Status> showHelpOverlay(GoogleApiClient googleApiClient, Activity activity);

    PendingResult<Status> startHelp(GoogleApiClient googleApiClient, Activity activity);

    PendingResult<Status> startHelpWithIntent(GoogleApiClient googleApiClient, Activity activity, Intent intent);
}
