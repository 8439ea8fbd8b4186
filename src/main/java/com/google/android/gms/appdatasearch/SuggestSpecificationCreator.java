/*
 * Converts SuggestSpecification to and from a Parcel; the only field is the version code under id
 * 1000.
 */
package com.google.android.gms.appdatasearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class SuggestSpecificationCreator
  implements Parcelable.Creator<SuggestSpecification>
{
  public static final int CONTENT_DESCRIPTION = 0;

  // Writes the fields of the specification in safe-parcel format.
  static void zza(SuggestSpecification suggestSpecification, Parcel parcel, int flags)
  {
    int start = zzb.zzaY(parcel);
    zzb.zzc(parcel, 1000, suggestSpecification.mVersionCode);
    zzb.zzJ(parcel, start);
  }

  @Override
  public SuggestSpecification createFromParcel(Parcel parcel)
  {
    int end = zza.zzaX(parcel);
    int versionCode = 0;
    // Any other id is skipped, so a parcel with extra fields still yields a specification.
    while (parcel.dataPosition() < end)
    {
      int header = zza.zzaW(parcel);
      switch (zza.zzda(header)) {
      default:
        zza.zzb(parcel, header);
        break;
      case 1000:
        versionCode = zza.zzg(parcel, header);
      }
    }
    if (parcel.dataPosition() != end)
      throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    // If id 1000 is absent, the result has version 0, not the 2 that the public constructor uses.
    return new SuggestSpecification(versionCode);
  }

  @Override
  public SuggestSpecification[] newArray(int size)
  {
    return new SuggestSpecification[size];
  }
}
