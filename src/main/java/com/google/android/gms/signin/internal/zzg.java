/*
 * Writes a RecordConsentRequest into a Parcel and rebuilds it, keying each value by a field
 * number: 1 is the version code, 2 the account, 3 the scopes and 4 the server client id. The
 * static writer and zzka must use the same numbers. Reading loops up to the recorded end and skips
 * unknown numbers, so fields missing from the parcel keep 0 or null.
 */
package com.google.android.gms.signin.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class zzg
  implements Parcelable.Creator
{
  static void zza(RecordConsentRequest request, Parcel parcel, int flags)
  {
    // The value returned here is passed to zzJ once all four fields are written, so every write
    // must stay between those two calls.
    int i = zzb.zzaY(parcel);
    zzb.zzc(parcel, 1, request.mVersionCode);
    zzb.zza(parcel, 2, request.getAccount(), flags, false);
    zzb.zza(parcel, 3, request.zzDS(), flags, false);
    zzb.zza(parcel, 4, request.getServerClientId(), false);
    zzb.zzJ(parcel, i);
  }

  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return zzka(parcel);
  }

  @Override
  public Object[] newArray(int size)
  {
    return zznO(size);
  }

  public RecordConsentRequest zzka(Parcel parcel)
  {
    String str = null;
    int i = zza.zzaX(parcel);
    int j = 0;
    Scope[] scopes = null;
    Account account = null;
    while (parcel.dataPosition() < i)
    {
      int k = zza.zzaW(parcel);
      switch (zza.zzda(k))
      {
      default:
        zza.zzb(parcel, k);
        break;
      case 1:
        j = zza.zzg(parcel, k);
        break;
      case 2:
        account = zza.zza(parcel, k, Account.CREATOR);
        break;
      case 3:
        scopes = zza.zzb(parcel, k, Scope.CREATOR);
        break;
      case 4:
        str = zza.zzp(parcel, k);
      }
    }
    // A field read that runs past the recorded end leaves the position beyond it and is rejected
    // here.
    if (parcel.dataPosition() != i)
      throw new zza.zza_2("Overread allowed size end=" + i, parcel);
    return new RecordConsentRequest(j, account, scopes, str);
  }

  public RecordConsentRequest[] zznO(int size)
  {
    return new RecordConsentRequest[size];
  }
}
