/*
 * Common base for every Wearable API operation shown here, binding it to Wearable.CLIENT_KEY and
 * the given GoogleApiClient.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.wearable.Wearable;

abstract class zzh<R extends Result> extends com.google.android.gms.common.api.zzc.zza<R, zzbn> {
    public zzh(GoogleApiClient googleApiClient) {
        super(Wearable.CLIENT_KEY, googleApiClient);
    }
}
