/*
 * Converts SearchResults to and from a Parcel. The static writer stores each field under a numeric
 * id, with the version code under id 1000. createFromParcel reads fields back by id until the
 * recorded end, so the order on the wire does not matter, but each id must name the same field on
 * both sides.
 */
package com.google.android.gms.appdatasearch;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class SearchResultsCreator
  implements Parcelable.Creator<SearchResults>
{
  public static final int CONTENT_DESCRIPTION = 0;

  // Writes the fields of the results in safe-parcel format.
  static void zza(SearchResults searchResults, Parcel parcel, int flags)
  {
    // The position returned here is passed to the closing zzJ call, so every field write must sit
    // between the two.
    int start = zzb.zzaY(parcel);
    zzb.zza(parcel, 1, searchResults.mErrorMessage, false);
    zzb.zzc(parcel, 1000, searchResults.mVersionCode);
    zzb.zza(parcel, 2, searchResults.zzPE, false);
    zzb.zza(parcel, 3, searchResults.zzPF, false);
    zzb.zza(parcel, 4, searchResults.zzPG, flags, false);
    zzb.zza(parcel, 5, searchResults.zzPH, flags, false);
    zzb.zza(parcel, 6, searchResults.zzPI, flags, false);
    zzb.zzc(parcel, 7, searchResults.zzPJ);
    zzb.zza(parcel, 8, searchResults.zzPK, false);
    zzb.zza(parcel, 9, searchResults.zzPL, false);
    zzb.zza(parcel, 10, searchResults.zzPM, false);
    zzb.zza(parcel, 11, searchResults.zzPN, false);
    zzb.zza(parcel, 12, searchResults.zzPO, false);
    zzb.zzc(parcel, 13, searchResults.zzPP);
    zzb.zzJ(parcel, start);
  }

  @Override
  public SearchResults createFromParcel(Parcel parcel)
  {
    // End offset of this object's data, which bounds the loop below.
    int end = zza.zzaX(parcel);
    // Each local keeps its default when its id is missing, so a parcel without id 13 leaves
    // secondInt at 0.
    int versionCode = 0;
    String errorMessage = null;
    int[] firstInts = null;
    byte[] firstBytes = null;
    Bundle[] firstBundles = null;
    Bundle[] secondBundles = null;
    Bundle[] thirdBundles = null;
    int firstInt = 0;
    int[] secondInts = null;
    String[] strings = null;
    byte[] secondBytes = null;
    double[] doubles = null;
    Bundle bundle = null;
    int secondInt = 0;
    while (parcel.dataPosition() < end)
    {
      int header = zza.zzaW(parcel);
      switch (zza.zzda(header)) {
      // Unknown ids are skipped rather than rejected, so a parcel that carries extra fields still
      // reads.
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
        firstInts = zza.zzv(parcel, header);
        break;
      case 3:
        firstBytes = zza.zzs(parcel, header);
        break;
      case 4:
        firstBundles = zza.zzb(parcel, header, Bundle.CREATOR);
        break;
      case 5:
        secondBundles = zza.zzb(parcel, header, Bundle.CREATOR);
        break;
      case 6:
        thirdBundles = zza.zzb(parcel, header, Bundle.CREATOR);
        break;
      case 7:
        firstInt = zza.zzg(parcel, header);
        break;
      case 8:
        secondInts = zza.zzv(parcel, header);
        break;
      case 9:
        strings = zza.zzB(parcel, header);
        break;
      case 10:
        secondBytes = zza.zzs(parcel, header);
        break;
      case 11:
        doubles = zza.zzz(parcel, header);
        break;
      case 12:
        bundle = zza.zzr(parcel, header);
        break;
      case 13:
        secondInt = zza.zzg(parcel, header);
      }
    }
    // A read that ends past the end offset throws instead of returning an object.
    if (parcel.dataPosition() != end)
      throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    // Argument order must match the SearchResults constructor. Neighbouring arguments share types
    // (two int arrays, two byte arrays, three Bundle arrays), so a swap would still compile.
    return new SearchResults(versionCode, errorMessage, firstInts, firstBytes, firstBundles, secondBundles, thirdBundles, firstInt, secondInts, strings, secondBytes, doubles, bundle, secondInt);
  }

  @Override
  public SearchResults[] newArray(int size)
  {
    return new SearchResults[size];
  }
}
