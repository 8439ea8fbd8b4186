/*
 * Holds immutable sign-in choices passed as optional API options: offline-access and ID-token
 * flags, a server client id, and server auth code callbacks. Only the nested builder creates
 * instances; its one setter turns both flags on and stores the id and callbacks, and zzDR copies
 * that state into a new object.
 */
package com.google.android.gms.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzv;

public final class SignInOptions
  implements Api.ApiOptions.Optional
{
  /**
   * Comes from an untouched builder, so both flags are false and the id and callbacks are null.
   */
  public static final SignInOptions DEFAULT = new zza().zzDR();
  private final boolean zzbyJ;
  private final boolean zzbyI;
  private final GoogleApiClient.ServerAuthCodeCallbacks zzbyK;
  private final String zzTH;

  private SignInOptions(boolean offlineAccessRequested, boolean idTokenRequested, String serverClientId, GoogleApiClient.ServerAuthCodeCallbacks offlineAccessCallbacks)
  {
    this.zzbyI = offlineAccessRequested;
    this.zzbyJ = idTokenRequested;
    this.zzTH = serverClientId;
    this.zzbyK = offlineAccessCallbacks;
  }

  public GoogleApiClient.ServerAuthCodeCallbacks getOfflineAccessCallbacks()
  {
    return this.zzbyK;
  }

  public String getServerClientId()
  {
    return this.zzTH;
  }

  public boolean isIdTokenRequested()
  {
    return this.zzbyJ;
  }

  public boolean isOfflineAccessRequested()
  {
    return this.zzbyI;
  }

  // Builder for SignInOptions.
  public static final class zza
  {
    private boolean zzbyM;
    private boolean zzbyL;
    private GoogleApiClient.ServerAuthCodeCallbacks zzbyN;
    private String zzbrg;

    // Rejects a server client id that differs from one already set.
    private String zzgN(String serverClientId)
    {
      zzv.zzy(serverClientId);
      zzv.zzb((this.zzbrg == null) || (this.zzbrg.equals(serverClientId)), "two different server client ids provided");
      return serverClientId;
    }

    public SignInOptions zzDR()
    {
      return new SignInOptions(this.zzbyL, this.zzbyM, this.zzbrg, this.zzbyN);
    }

    public zza zza(String serverClientId, GoogleApiClient.ServerAuthCodeCallbacks callbacks)
    {
      // Both flags are set before zzgN checks the id, so a rejected id leaves them true while the
      // earlier id and callbacks stay.
      this.zzbyL = true;
      this.zzbyM = true;
      this.zzbrg = zzgN(serverClientId);
      this.zzbyN = zzv.zzy(callbacks);
      return this;
    }
  }
}
