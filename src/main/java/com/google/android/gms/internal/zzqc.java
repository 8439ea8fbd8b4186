/*
 * Implements the Sync requests by routing every public overload into one private helper that
 * builds a call object and passes it to the client. The overloads differ only in which of the five
 * arguments they fix. Each one passes its own name and arguments to zzl.zzi when zzl.isEnabled()
 * is true. It then delegates, using zero seconds and false flags for any values it does not take.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.People;
import com.google.android.gms.people.Sync;
import com.google.android.gms.people.internal.zzl;
import com.google.android.gms.people.internal.zzn;

public class zzqc
  implements Sync
{
  /**
   * Wraps the five arguments in an anonymous People.zzb call object and returns the PendingResult
   * that client.zza gives back for it.
   */
  private PendingResult<Result> zza(GoogleApiClient client, final String account, final String pageId, final long allowanceSecond, final boolean byUserAction, final boolean isDisabledByBackgroundSync)
  {
    return client.zza(new People.zzb(client)
    {
      @Override
      protected void zza(zzn service)
        throws RemoteException
      {
        // The service call runs before setResult, so if it throws RemoteException the fixed
        // Status.zzali is never set here.
        service.zzb(account, pageId, allowanceSecond, byUserAction, isDisabledByBackgroundSync);
        setResult(Status.zzali);
      }
    });
  }
  
  @Override
  public PendingResult<Result> requestSync(GoogleApiClient googleApiClient, String account, String pageId)
  {
    if (zzl.isEnabled()) {
      zzl.zzi("requestSync", account, pageId);
    }
    // For example, requestSync(c, a, p) becomes zza(c, a, p, 0, false, false).
    return zza(googleApiClient, account, pageId, 0L, false, false);
  }
  
  @Override
  public PendingResult<Result> requestSync(GoogleApiClient googleApiClient, String account, String pageId, long allowanceSecond)
  {
    if (zzl.isEnabled()) {
      zzl.zzi("requestSync", account, pageId, allowanceSecond);
    }
    return zza(googleApiClient, account, pageId, allowanceSecond, false, false);
  }
  
  @Override
  public PendingResult<Result> requestSync(GoogleApiClient googleApiClient, String account, String pageId, long allowanceSecond, boolean isDisabledByBackgroundSync)
  {
    if (zzl.isEnabled()) {
      zzl.zzi("requestSync", account, pageId, allowanceSecond, isDisabledByBackgroundSync);
    }
    // byUserAction stays false here even when the background-sync flag is passed as true.
    return zza(googleApiClient, account, pageId, allowanceSecond, false, isDisabledByBackgroundSync);
  }
  
  @Override
  public PendingResult<Result> requestSyncByUserAction(GoogleApiClient googleApiClient, String account, String pageId)
  {
    if (zzl.isEnabled()) {
      zzl.zzi("requestSyncByUserAction", account, pageId);
    }
    // This is the only overload that passes byUserAction as true.
    return zza(googleApiClient, account, pageId, 0L, true, false);
  }
}
