/*
 * Converts SuggestionResults to and from a Parcel: an error message under id 1, two string arrays
 * under ids 2 and 3, and the version code under id 1000. Reading matches fields by id rather than
 * position, skips unknown ids, and rejects a read that ends past the recorded end.
 */
package com.google.android.gms.appdatasearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class SuggestionResultsCreator
  implements Parcelable.Creator<SuggestionResults>
{
  public static final int CONTENT_DESCRIPTION = 0;

  // Writes the fields of the results in safe-parcel format.
  static void zza(SuggestionResults suggestionResults, Parcel parcel, int flags)
  {
    int start = zzb.zzaY(parcel);
    zzb.zza(parcel, 1, suggestionResults.mErrorMessage, false);
    zzb.zzc(parcel, 1000, suggestionResults.mVersionCode);
    zzb.zza(parcel, 2, suggestionResults.zzPY, false);
    zzb.zza(parcel, 3, suggestionResults.zzPZ, false);
    zzb.zzJ(parcel, start);
  }

  @Override
  public SuggestionResults createFromParcel(Parcel parcel)
  {
    int end = zza.zzaX(parcel);
    int versionCode = 0;
    // Both string arrays share a type, so swapping ids 2 and 3 here or in the writer would compile
    // but exchange the arrays.
    String[] secondStrings = null;
    String[] firstStrings = null;
    String errorMessage = null;
    while (parcel.dataPosition() < end)
    {
      int header = zza.zzaW(parcel);
      switch (zza.zzda(header)) {
      default:
        zza.zzb(parcel, header);
        break;
      case 1:
        errorMessage = zza.zzp(parcel, header);
        break;
      case 1000:
        versionCode = zza.zzg(parcel, header);
        break;
      case 2:
        firstStrings = zza.zzB(parcel, header);
        break;
      case 3:
        secondStrings = zza.zzB(parcel, header);
      }
    }
    if (parcel.dataPosition() != end)
      throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    // Absent fields stay null, so a parcel with only id 1000 gives a null message and null arrays.
    return new SuggestionResults(versionCode, errorMessage, firstStrings, secondStrings);
  }

  @Override
  public SuggestionResults[] newArray(int size)
  {
    return new SuggestionResults[size];
  }
}
