/*
 * Defines a client builder, a client key and an Api named "Help.API" that joins the two, plus a
 * shared HelpIntentProvider. It also offers a helper that connects a GoogleApiClient, runs one
 * pending call and disconnects. Callers add API to a client, then pass that client with a
 * ResultAction to runWithConnection, which calls getPendingResult only after the connection
 * succeeds.
 */
package com.google.android.gms.googlehelp;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.googlehelp.internal.common.zzb;
import com.google.android.gms.googlehelp.internal.common.zzc;

public class GoogleHelpApi {
    /**
     * The generic entry point zza receives the options as Object, casts them to NoOptions and
     * forwards them to buildClient, so any other options type fails there with a
     * ClassCastException.
     */
    public static final Api.AbstractClientBuilder<zzc, Api.ApiOptions.NoOptions> CLIENT_BUILDER = new Api.AbstractClientBuilder() {
        public zzc buildClient(Context context, Looper looper, ClientSettings clientSettings, Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
            return new zzc(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
        }

        @Override
        public Api.Client zza(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
            return buildClient(context, looper, clientSettings, (Api.ApiOptions.NoOptions) obj, connectionCallbacks, onConnectionFailedListener);
        }
    };
    public static final Api.ClientKey<zzc> CLIENT_KEY = new Api.ClientKey<>();
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("Help.API", CLIENT_BUILDER, CLIENT_KEY);
    /**
     * One shared provider instance; its calls return PendingResult<Status>, the type
     * ResultAction.getPendingResult must hand back.
     */
    public static final HelpIntentProvider helpApi = new zzb();

    /**
     * Supplies the call to run once connected, and receives onFailure at most once per run: either
     * when connecting fails or when the returned Status is not a success.
     */
    public interface ResultAction {
        PendingResult<Status> getPendingResult(GoogleApiClient googleApiClient);

        void onFailure();
    }

    // Connects on a background thread, runs the action and disconnects once its result arrives.
    public static void runWithConnection(final GoogleApiClient googleApiClient, final ResultAction resultAction) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voidArr) {
                // blockingConnect waits for the connection, which is why it runs inside
                // doInBackground rather than on the caller's thread.
                if (googleApiClient.blockingConnect().isSuccess()) {
                    resultAction.getPendingResult(googleApiClient).setResultCallback(new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                            if (!status.isSuccess()) {
                                resultAction.onFailure();
                            }
                            // Disconnect runs whether or not the status succeeded, so the client
                            // is not left connected.
                            googleApiClient.disconnect();
                        }
                    });
                } else {
                    resultAction.onFailure();
                    googleApiClient.disconnect();
                }
                return null;
            }
        }.execute(new Void[0]);
    }
}
