/*
 * Forwards GoogleApiClient connection events to a zze and to optional PlayLogger.LoggerCallbacks.
 * Each event passes a flag to zzbqP.zzaK: false on connect, true on failure or suspension. The
 * callbacks hear only the first connect or failure after zzbrb is set, since both handlers clear
 * it, and zzaJ sets it again. zza must supply the zze before any event arrives, because every
 * handler calls zzbqP.
 */
package com.google.android.gms.playlog.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.playlog.PlayLogger;

public class zzd
  implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{
  private final PlayLogger.LoggerCallbacks zzbra;
  // Whether the first connection outcome still has to be reported to zzbra.
  private boolean zzbrb;
  private zze zzbqP;

  public zzd(PlayLogger.LoggerCallbacks callbacks)
  {
    // The callbacks may be null; each use checks for that.
    this.zzbra = callbacks;
    this.zzbqP = null;
    this.zzbrb = true;
  }

  @Override
  public void onConnected(Bundle connectionHint)
  {
    this.zzbqP.zzaK(false);
    if ((this.zzbrb) && (this.zzbra != null))
      this.zzbra.onLoggerConnected();
    this.zzbrb = false;
  }

  @Override
  public void onConnectionFailed(ConnectionResult result)
  {
    this.zzbqP.zzaK(true);
    if ((this.zzbrb) && (this.zzbra != null))
    {
      if (result.hasResolution())
        this.zzbra.onLoggerFailedConnectionWithResolution(result.getResolution());
      else
        this.zzbra.onLoggerFailedConnection();
    }
    this.zzbrb = false;
  }

  @Override
  public void onConnectionSuspended(int cause)
  {
    // A suspension neither reaches the callbacks nor clears zzbrb, so a later connect or failure
    // can still be reported.
    this.zzbqP.zzaK(true);
  }

  public void zzaJ(boolean callbackPending)
  {
    this.zzbrb = callbackPending;
  }

  public void zza(zze connection)
  {
    this.zzbqP = connection;
  }
}
