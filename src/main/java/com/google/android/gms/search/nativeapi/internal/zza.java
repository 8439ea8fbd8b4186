/*
 * Implements getNativeApiInfo by wrapping a new default GetNativeApiInfoCall.Request and the
 * client in a GetNativeApiInfoCall.zza. It passes that to client.zza and returns the resulting
 * PendingResult unchanged.
 */
package com.google.android.gms.search.nativeapi.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.search.nativeapi.GetNativeApiInfoCall;
import com.google.android.gms.search.nativeapi.NativeApi;

public class zza
  implements NativeApi
{
  @Override
  public PendingResult<GetNativeApiInfoCall.Response> getNativeApiInfo(GoogleApiClient client)
  {
    return client.zza(new GetNativeApiInfoCall.zza(new GetNativeApiInfoCall.Request(), client));
  }
}
