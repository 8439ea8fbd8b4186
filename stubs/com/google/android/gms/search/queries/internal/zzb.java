// Stand-in for the Play Services search callback: hands the service's answer to the pending call.
package com.google.android.gms.search.queries.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.zzc;

/** Sets the answer of the search queries service as the result of the call. */
public class zzb<T extends Result> {

  private final zzc.zza<T, ?> mCall;
  private final Class<T> mResultType;

  public zzb(zzc.zza<T, ?> call, Class<T> resultType) {
    mCall = call;
    mResultType = resultType;
  }

  public void zza(Result response) {
    mCall.setResult(mResultType.cast(response));
  }
}
