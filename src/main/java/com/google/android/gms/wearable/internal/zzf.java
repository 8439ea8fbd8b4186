/*
 * Implements the AncsApi calls the same way. Each public method builds a zzh operation around its
 * arguments, passes it to client.zza and returns the resulting PendingResult<Status>. When run,
 * the operation casts the Api.Client to zzbn and calls one zzbn method with the captured value.
 * createFailedResult returns the supplied Status as the result. addListener alone uses the nested
 * class, whose listener field is cleared after sending or on failure; the other operations keep
 * their captured arguments.
 */
package com.google.android.gms.wearable.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.AncsApi;
import com.google.android.gms.wearable.AncsNotification;

public final class zzf implements AncsApi {
    // Drops the listener reference once the call has been sent or has failed.
    private static final class zza extends zzh {
        private AncsListener zzbRf;

        private zza(GoogleApiClient googleApiClient, AncsListener ancsListener) {
            super(googleApiClient);
            this.zzbRf = ancsListener;
        }

        @Override
        public Result createFailedResult(Status status) {
            return zze(status);
        }

        public Status zze(Status status) {
            this.zzbRf = null;
            return status;
        }

        @Override
        protected void zza(Api.Client client) throws RemoteException {
            zza((zzbn) client);
        }

        protected void zza(zzbn wearableClient) throws RemoteException {
            // The clear follows the call, so a RemoteException thrown here leaves the listener in
            // the field.
            wearableClient.zza(this, this.zzbRf);
            this.zzbRf = null;
        }
    }

    @Override
    public PendingResult<Status> addListener(GoogleApiClient client, AncsListener listener) {
        return client.zza(new zza(client, listener));
    }

    @Override
    public PendingResult<Status> doNegativeAction(GoogleApiClient client, final int notificationId) {
        // The negative and positive actions differ only in the client method they call, zzh here
        // and zzg below; notificationId is forwarded unchanged.
        return client.zza(new zzh(client) {
            @Override
            protected Result createFailedResult(Status status) {
                return zze(status);
            }

            protected Status zze(Status status) {
                return status;
            }

            @Override
            protected void zza(Api.Client client) throws RemoteException {
                zza((zzbn) client);
            }

            protected void zza(zzbn wearableClient) throws RemoteException {
                wearableClient.zzh(this, notificationId);
            }
        });
    }

    @Override
    public PendingResult<Status> doPositiveAction(GoogleApiClient client, final int notificationId) {
        return client.zza(new zzh(client) {
            @Override
            protected Result createFailedResult(Status status) {
                return zze(status);
            }

            protected Status zze(Status status) {
                return status;
            }

            @Override
            protected void zza(Api.Client client) throws RemoteException {
                zza((zzbn) client);
            }

            protected void zza(zzbn wearableClient) throws RemoteException {
                wearableClient.zzg(this, notificationId);
            }
        });
    }

    @Override
    public PendingResult<Status> injectAncsNotificationForTesting(GoogleApiClient client, final AncsNotification notification) {
        // notification must actually be an AncsNotificationParcelable, or the cast throws
        // ClassCastException. The cast sits in the send step, not in this method, so it is
        // evaluated only when that step runs.
        return client.zza(new zzh(client) {
            @Override
            protected Result createFailedResult(Status status) {
                return zze(status);
            }

            protected Status zze(Status status) {
                return status;
            }

            @Override
            protected void zza(Api.Client client) throws RemoteException {
                zza((zzbn) client);
            }

            protected void zza(zzbn wearableClient) throws RemoteException {
                wearableClient.zza(this, (AncsNotificationParcelable) notification);
            }
        });
    }

    @Override
    public PendingResult<Status> removeListener(GoogleApiClient client, final AncsListener listener) {
        // Forwards the listener to zzbn.zzb, where addListener uses zzbn.zza. This operation never
        // clears its captured reference.
        return client.zza(new zzh(client) {
            @Override
            public Result createFailedResult(Status status) {
                return zze(status);
            }

            public Status zze(Status status) {
                return status;
            }

            @Override
            protected void zza(Api.Client client) throws RemoteException {
                zza((zzbn) client);
            }

            protected void zza(zzbn wearableClient) throws RemoteException {
                wearableClient.zzb(this, listener);
            }
        });
    }
}
