/*
 * Syncs Wi-Fi credentials, the single call of WifiApi, by queuing a zzh operation through
 * googleApiClient.zza. When the operation runs, it casts the client to zzbn and calls zzQ, passing
 * itself. On failure, the result handed back is simply the failure Status.
 */
package com.google.android.gms.wearable.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.WifiApi;

public final class zzbp implements WifiApi {

    @Override
    public PendingResult<Status> syncWifiCredentials(GoogleApiClient googleApiClient) {
        return googleApiClient.zza(new zzh(googleApiClient) {
            @Override
            protected Result createFailedResult(Status status) {
                return zze(status);
            }

            @Override
            protected void zza(Api.Client client) throws RemoteException {
                // The cast throws ClassCastException if the client is not a zzbn.
                zza((zzbn) client);
            }

            protected void zza(zzbn wifiCredentialsClient) throws RemoteException {
                wifiCredentialsClient.zzQ(this);
            }

            protected Status zze(Status status) {
                return status;
            }
        });
    }
}
