/*
 * Implements the AmsApi calls on top of a GoogleApiClient. Each public method wraps its arguments
 * in a zzh operation, hands it to client.zza and returns the PendingResult<Status> that call
 * yields. When the operation runs, it receives an Api.Client, casts it to zzbn and forwards its
 * captured arguments to one zzbn method. On failure, createFailedResult returns the given Status
 * unchanged as the result. Only addListener uses the named nested class, which keeps the listener
 * in a field it can clear.
 */
package com.google.android.gms.wearable.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.AmsApi;

public final class zzd implements AmsApi {
    // Drops the listener reference once the call has been sent or has failed.
    private static final class zza extends zzh {
        private AmsListener zzbQY;

        private zza(GoogleApiClient googleApiClient, AmsListener amsListener) {
            super(googleApiClient);
            this.zzbQY = amsListener;
        }

        @Override
        public Result createFailedResult(Status status) {
            return zze(status);
        }

        public Status zze(Status status) {
            this.zzbQY = null;
            return status;
        }

        @Override
        protected void zza(Api.Client client) throws RemoteException {
            zza((zzbn) client);
        }

        protected void zza(zzbn wearableClient) throws RemoteException {
            // The field is cleared only after this call returns; if the call throws
            // RemoteException, the clear below is not reached.
            wearableClient.zza(this, this.zzbQY);
            this.zzbQY = null;
        }
    }

    @Override
    public PendingResult<Status> addListener(GoogleApiClient client, AmsListener listener) {
        return client.zza(new zza(client, listener));
    }

    @Override
    public PendingResult<Status> removeListener(GoogleApiClient client, final AmsListener listener) {
        // This anonymous operation captures the final listener argument, so, unlike addListener,
        // it holds the reference for its whole lifetime and passes it to zzbn.zzb.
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

    @Override
    public PendingResult<Status> sendRemoteCommand(GoogleApiClient client, final byte remoteCommandID) {
        // remoteCommandID is captured and forwarded as is to zzbn.zza, which is overloaded by
        // argument type: a byte picks a different overload from the listener passed in
        // addListener.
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
                wearableClient.zza(this, remoteCommandID);
            }
        });
    }
}
