/*
 * Adapts the callback binder to a typed result holder: each response it receives is cast to the
 * class given at construction and passed to the stored callback's zzp.
 */
package com.google.android.gms.search.nativeapi.internal;

import com.google.android.gms.common.api.zzc;
import com.google.android.gms.search.nativeapi.GetNativeApiInfoCall;

public class zzb<R> extends INativeApiCallbacks.zza {
  private final zzc.zzb<R> zzQo;
  private final Class<R> zzbyj;

  public zzb(zzc.zzb<R> callback, Class<R> responseClass) {
    this.zzQo = callback;
    this.zzbyj = responseClass;
  }

  @Override
  public void onGetNativeApiInfoResponse(GetNativeApiInfoCall.Response response) {
    // Class.cast throws ClassCastException if the response is not an R; a null response passes
    // through as null.
    this.zzQo.zzp(this.zzbyj.cast(response));
  }
}
