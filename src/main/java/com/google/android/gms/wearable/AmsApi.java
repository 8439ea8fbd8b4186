/*
 * Declares an asynchronous API over a GoogleApiClient for registering or removing an AmsListener,
 * which receives AmsEntityUpdate objects through onEntityUpdate, and for sending single-byte
 * remote commands, each answered with a Status PendingResult.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public abstract interface AmsApi {
    public abstract PendingResult<Status> addListener(GoogleApiClient client, AmsListener listener);

    public abstract PendingResult<Status> removeListener(GoogleApiClient client, AmsListener listener);

    public abstract PendingResult<Status> sendRemoteCommand(GoogleApiClient client, byte remoteCommand);

    public static abstract interface AmsListener {
        public abstract void onEntityUpdate(AmsEntityUpdate update);
    }
}
