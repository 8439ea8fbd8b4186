/*
 * Converts PlayLoggerContext to and from a Parcel. zza writes ten fields under ids 1 to 10,
 * between the start value returned by zzb.zzaY and a closing zzb.zzJ call that receives that
 * value. createFromParcel reads tagged fields until the end position from zza.zzaX and builds a
 * new context from whatever it found.
 */
package com.google.android.gms.playlog.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class PlayLoggerContextCreator
  implements Parcelable.Creator<PlayLoggerContext>
{
  public static final int CONTENT_DESCRIPTION = 0;

  /**
   * Field ids here must match the case labels in createFromParcel, or a value would be read into
   * the wrong field or skipped.
   */
  static void zza(PlayLoggerContext context, Parcel parcel, int flags)
  {
    int start = zzb.zzaY(parcel);
    zzb.zzc(parcel, 1, context.versionCode);
    zzb.zza(parcel, 2, context.packageName, false);
    zzb.zzc(parcel, 3, context.packageVersionCode);
    zzb.zzc(parcel, 4, context.logSource);
    zzb.zza(parcel, 5, context.uploadAccountName, false);
    zzb.zza(parcel, 6, context.loggingId, false);
    zzb.zza(parcel, 7, context.logAndroidId);
    zzb.zza(parcel, 8, context.logSourceName, false);
    zzb.zza(parcel, 9, context.isAnonymous);
    zzb.zzc(parcel, 10, context.qosTier);
    zzb.zzJ(parcel, start);
  }

  @Override
  public PlayLoggerContext createFromParcel(Parcel parcel)
  {
    String logSourceName = null;
    int qosTier = 0;
    // Fields missing from the parcel keep these defaults: logAndroidId becomes true, and every
    // other field becomes zero, false or null.
    boolean logAndroidId = true;
    int end = zza.zzaX(parcel);
    boolean isAnonymous = false;
    String loggingId = null;
    String uploadAccountName = null;
    int logSource = 0;
    int packageVersionCode = 0;
    String packageName = null;
    int versionCode = 0;
    // Headers may come in any order, since the id taken by zzda picks the field. A repeated id
    // overwrites the earlier value.
    while (parcel.dataPosition() < end)
    {
      int header = zza.zzaW(parcel);
      switch (zza.zzda(header))
      {
      default:
        // An unknown id is skipped through zzb, so a parcel carrying extra ids still reads.
        zza.zzb(parcel, header);
        break;
      case 1:
        versionCode = zza.zzg(parcel, header);
        break;
      case 2:
        packageName = zza.zzp(parcel, header);
        break;
      case 3:
        packageVersionCode = zza.zzg(parcel, header);
        break;
      case 4:
        logSource = zza.zzg(parcel, header);
        break;
      case 5:
        uploadAccountName = zza.zzp(parcel, header);
        break;
      case 6:
        loggingId = zza.zzp(parcel, header);
        break;
      case 7:
        logAndroidId = zza.zzc(parcel, header);
        break;
      case 8:
        logSourceName = zza.zzp(parcel, header);
        break;
      case 9:
        isAnonymous = zza.zzc(parcel, header);
        break;
      case 10:
        qosTier = zza.zzg(parcel, header);
        break;
      }
    }
    // Stopping anywhere other than exactly at end means a field overran the object's declared
    // size. The parcel is then rejected rather than returning a partly read context.
    if (parcel.dataPosition() != end)
      throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    return new PlayLoggerContext(versionCode, packageName, packageVersionCode, logSource, uploadAccountName, loggingId, logAndroidId, logSourceName, isAnonymous, qosTier);
  }

  @Override
  public PlayLoggerContext[] newArray(int size)
  {
    return new PlayLoggerContext[size];
  }
}
