/*
 * Sets an account's status through the auth API: setAccountStatus queues a call on the client,
 * which later hands the connected zzkf client to zza; that unwraps it to a zzki service and sends
 * the account, status code and a zzkg callback whose zzl completes the pending result.
 */
package com.google.android.gms.internal;

import android.accounts.Account;
import android.os.RemoteException;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.accountstatus.AccountStatusApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.zzc;

public class zzke implements AccountStatusApi {
    private static abstract class zza<R extends Status> extends zzc.zza<R, zzkf> {
        public zza(GoogleApiClient apiClient) {
            super(Auth.zzSn, apiClient);
        }

        /**
         * Final so every call goes through zznT; subclasses only see the zzki service.
         */
        @Override
        protected final void zza(zzkf client) throws RemoteException {
            zza(client.zznT());
        }

        protected abstract void zza(zzki service) throws RemoteException;
    }

    @Override
    public PendingResult<Status> setAccountStatus(GoogleApiClient client, final Account account, final int accountStatus) {
        return client.zzb(new zza<Status>(client) {
            @Override
            protected Status createFailedResult(Status status) {
                // On failure the result is the failure Status itself.
                return zze(status);
            }

            @Override
            protected void zza(zzki service) throws RemoteException {
                service.zza(account, accountStatus, new zzkg() {
                    @Override
                    public void zzl(Status status) {
                        // Completes the pending result with the service's Status.
                        setResult(status);
                    }
                });
            }

            protected Status zze(Status status) {
                return status;
            }
        });
    }
}
