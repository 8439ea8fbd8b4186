/*
 * Converts LogEvent to and from a Parcel. zza writes six fields under ids 1 to 6 between a start
 * marker and a closing zzJ call. zzjb reads tagged fields until the end position and builds a
 * LogEvent. The untyped createFromParcel and newArray just delegate to zzjb and zzmM.
 */
package com.google.android.gms.playlog.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class zzc
  implements Parcelable.Creator
{
  /**
   * Ids 2 and 6 carry zzbqR and zzbqS, which zzjb reads back as eventTimeMs and uptimeMs. Ids 4
   * and 5 carry zzbqT and zzbqU, read back as the byte array payload and the Bundle extras.
   */
  static void zza(LogEvent event, Parcel parcel, int flags)
  {
    int start = zzb.zzaY(parcel);
    zzb.zzc(parcel, 1, event.versionCode);
    zzb.zza(parcel, 2, event.zzbqR);
    zzb.zza(parcel, 3, event.tag, false);
    zzb.zza(parcel, 4, event.zzbqT, false);
    zzb.zza(parcel, 5, event.zzbqU, false);
    zzb.zza(parcel, 6, event.zzbqS);
    zzb.zzJ(parcel, start);
  }

  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return zzjb(parcel);
  }

  @Override
  public Object[] newArray(int size)
  {
    return zzmM(size);
  }

  public LogEvent zzjb(Parcel parcel)
  {
    // Any field missing from the parcel stays null or zero in the built event.
    byte[] payload = null;
    Bundle extras = null;
    long uptimeMs = 0L;
    long eventTimeMs = 0L;
    String tag = null;
    int end = zza.zzaX(parcel);
    int versionCode = 0;
    while (parcel.dataPosition() < end)
    {
      int header = zza.zzaW(parcel);
      switch (zza.zzda(header))
      {
      default:
        // An unknown id is skipped, so it does not stop the read.
        zza.zzb(parcel, header);
        break;
      case 1:
        versionCode = zza.zzg(parcel, header);
        break;
      case 2:
        eventTimeMs = zza.zzi(parcel, header);
        break;
      case 3:
        tag = zza.zzp(parcel, header);
        break;
      case 4:
        payload = zza.zzs(parcel, header);
        break;
      case 5:
        extras = zza.zzr(parcel, header);
        break;
      case 6:
        uptimeMs = zza.zzi(parcel, header);
      }
    }
    // Rejects a parcel whose last field ran past the end recorded by zzaX.
    if (parcel.dataPosition() != end)
      throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    return new LogEvent(versionCode, eventTimeMs, uptimeMs, tag, payload, extras);
  }

  public LogEvent[] zzmM(int size)
  {
    return new LogEvent[size];
  }
}
