/*
 * Implements SignInApi on top of the client registered under Auth.zzSo, and each method first
 * reads that client's SignInConfiguration. getSignInIntent builds an explicit intent to
 * SignInHubActivity that carries the configuration. getSignInAccount answers from the zzl store
 * when an account is saved, and otherwise asks the zzd service. clearSignInAccount, through zzb,
 * wipes the store and, when a FacebookSignInConfig is set, calls zzks.zzab before asking the
 * service. Service replies arrive through zzb callback subclasses, which set the pending result.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.SignInApi;
import com.google.android.gms.auth.api.signin.SignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.internal.zzks;

public class zzh implements SignInApi {

    private SignInConfiguration zzc(GoogleApiClient client) {
        // Every public method calls this after zzv.zzy(client), so all of them read the
        // configuration from the same bound client.
        return client.zza(Auth.zzSo).zziX().getSignInConfig();
    }

    @Override
    public PendingResult clearSignInAccount(GoogleApiClient client) {
        return zzb(client);
    }

    @Override
    public OptionalPendingResult<SignInResult> getSignInAccount(GoogleApiClient client) {
        zzv.zzy(client);
        final SignInConfiguration signInConfiguration = zzc(client);
        zzl signInAccountStore = zzl.zzZ(client.getContext());
        SignInAccount signInAccount = signInAccountStore.zzjf();
        zzk signInResult = new zzk(signInAccountStore.zzjf());
        // A stored account is answered at once; otherwise the service is asked.
        return signInAccount != null ? PendingResults.immediatePendingResult(signInResult) : client.zza(new com.google.android.gms.auth.api.signin.internal.zza(client) {
            @Override
            protected Result createFailedResult(Status status) {
                return zzr(status);
            }

            @Override
            protected void zza(final Context context, zzd service) throws DeadObjectException, RemoteException {
                // The configuration captured before the call is sent with the request. The
                // callback overrides only zza(Status, Intent), so a zzq reply would throw through
                // zzb.
                service.zza(new zzb() {
                    @Override
                    public void zza(Status status, Intent intent) throws RemoteException {
                        if (intent != null) {
                            // Wrap the returned intent so the caller can start the sign-in hub.
                            intent.setClass(context, SignInHubActivity.class);
                            // When an intent comes back, the incoming status is replaced by one
                            // with code 6 that carries a PendingIntent (request code 0, flags 0).
                            // With a null intent, the service's status is used unchanged.
                            status = new Status(6, null, PendingIntent.getActivity(context, 0, intent, 0));
                        }
                        // This result holds only a status, so its account stays null.
                        setResult(new zzk(status));
                    }
                }, signInConfiguration);
            }

            protected SignInResult zzr(Status status) {
                return new zzk(status);
            }
        });
    }

    @Override
    public Intent getSignInIntent(GoogleApiClient client) {
        zzv.zzy(client);
        Context context = client.getContext();
        SignInConfiguration signInConfiguration = zzc(client);
        Intent intent = new Intent();
        intent.setClass(context, SignInHubActivity.class);
        // The configuration travels as a parcelable extra under the key "config" and is written by
        // zzj.
        intent.putExtra("config", signInConfiguration);
        return intent;
    }

    public OptionalPendingResult<Status> zzb(GoogleApiClient client) {
        zzv.zzy(client);
        final SignInConfiguration signInConfiguration = zzc(client);
        return client.zzb(new com.google.android.gms.auth.api.signin.internal.zza(client) {
            @Override
            protected Result createFailedResult(Status status) {
                return zze(status);
            }

            @Override
            protected void zza(Context context, zzd service) throws DeadObjectException, RemoteException {
                // The local store is cleared before anything else, so the saved account is gone
                // even if a later step fails.
                zzl.zzZ(context).zzjg();
                if (signInConfiguration.zzjb() != null) {
                    // Runs only when a FacebookSignInConfig is set. An IllegalStateException from
                    // zzks.zzab ends the call with status code 10 carrying the exception message,
                    // and the service is then never called.
                    try {
                        zzks.zzab(context);
                    } catch (IllegalStateException e) {
                        setResult(zze(new Status(10, e.getMessage())));
                        return;
                    }
                }
                service.zzb(new zzb() {
                    @Override
                    public void zzq(Status status) throws RemoteException {
                        // The service's status is returned unchanged as the result.
                        setResult(status);
                    }
                }, signInConfiguration);
            }

            // This call's result type is Status, so a failure result is simply the failure status
            // itself.
            protected Status zze(Status status) {
                return status;
            }
        });
    }
}
