/*
 * Writes and reads GetPhraseAffinityCall.Request as a tagged block: the version under id 1000, the
 * phrases string array under 1, and the specs array under 2 written with the caller's flags.
 * createFromParcel reads headers up to the block end in any order and builds the request through
 * its package constructor.
 */
package com.google.android.gms.search.queries;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.PhraseAffinityCorpusSpec;
import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class GetPhraseAffinityCall_RequestCreator
  implements Parcelable.Creator<GetPhraseAffinityCall.Request>
{
  public static final int CONTENT_DESCRIPTION = 0;

  static void zza(GetPhraseAffinityCall.Request request, Parcel parcel, int flags)
  {
    int start = zzb.zzaY(parcel);
    zzb.zzc(parcel, 1000, request.mVersionCode);
    zzb.zza(parcel, 1, request.phrases, false);
    zzb.zza(parcel, 2, request.specs, flags, false);
    zzb.zzJ(parcel, start);
  }

  @Override
  public GetPhraseAffinityCall.Request createFromParcel(Parcel parcel)
  {
    int versionCode = 0;
    int end = zza.zzaX(parcel);
    String[] phrases = null;
    PhraseAffinityCorpusSpec[] specs = null;
    while (parcel.dataPosition() < end)
    {
      int header = zza.zzaW(parcel);
      switch (zza.zzda(header))
      {
      default:
        // Unknown ids are skipped, so extra fields from a sender are ignored instead of breaking
        // the read.
        zza.zzb(parcel, header);
        break;
      case 1000:
        versionCode = zza.zzg(parcel, header);
        break;
      case 1:
        phrases = zza.zzB(parcel, header);
        break;
      case 2:
        // Specs are read as an array of parcelables through PhraseAffinityCorpusSpec.CREATOR, not
        // as a single object.
        specs = zza.zzb(parcel, header, PhraseAffinityCorpusSpec.CREATOR);
      }
    }
    // A position past end means a field overran the block, so the parcel is rejected.
    if (parcel.dataPosition() != end)
      throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    return new GetPhraseAffinityCall.Request(versionCode, phrases, specs);
  }

  @Override
  public GetPhraseAffinityCall.Request[] newArray(int size)
  {
    return new GetPhraseAffinityCall.Request[size];
  }
}
