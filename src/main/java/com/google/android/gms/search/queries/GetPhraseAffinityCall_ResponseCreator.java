/*
 * Writes and reads GetPhraseAffinityCall.Response as a tagged block: the version under id 1000,
 * status under 1 and affinity under 2, with each object written using the caller's flags.
 * createFromParcel reverses this field by field up to the block end. A response missing a field
 * comes back with that field null, and an overread raises an exception.
 */
package com.google.android.gms.search.queries;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.PhraseAffinityResponse;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class GetPhraseAffinityCall_ResponseCreator
  implements Parcelable.Creator<GetPhraseAffinityCall.Response>
{
  public static final int CONTENT_DESCRIPTION = 0;

  static void zza(GetPhraseAffinityCall.Response response, Parcel parcel, int flags)
  {
    int start = zzb.zzaY(parcel);
    zzb.zzc(parcel, 1000, response.mVersionCode);
    zzb.zza(parcel, 1, response.status, flags, false);
    zzb.zza(parcel, 2, response.affinity, flags, false);
    zzb.zzJ(parcel, start);
  }

  @Override
  public GetPhraseAffinityCall.Response createFromParcel(Parcel parcel)
  {
    // Stays 0 when field 1000 is missing, unlike the public constructor, which sets 1.
    int versionCode = 0;
    int end = zza.zzaX(parcel);
    Status status = null;
    PhraseAffinityResponse affinity = null;
    while (parcel.dataPosition() < end)
    {
      int header = zza.zzaW(parcel);
      switch (zza.zzda(header))
      {
      default:
        // An id other than 1000, 1 or 2 is passed on with its header, so an unknown field does not
        // stop the loop.
        zza.zzb(parcel, header);
        break;
      case 1000:
        versionCode = zza.zzg(parcel, header);
        break;
      case 1:
        status = zza.zza(parcel, header, Status.CREATOR);
        break;
      case 2:
        affinity = zza.zza(parcel, header, PhraseAffinityResponse.CREATOR);
      }
    }
    // The loop exits at or past end, so inequality here means the last field overran the block.
    if (parcel.dataPosition() != end)
      throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    return new GetPhraseAffinityCall.Response(versionCode, status, affinity);
  }

  @Override
  public GetPhraseAffinityCall.Response[] newArray(int size)
  {
    return new GetPhraseAffinityCall.Response[size];
  }
}
