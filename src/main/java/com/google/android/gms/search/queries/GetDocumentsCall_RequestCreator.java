/*
 * Writes and reads GetDocumentsCall.Request in a tagged field layout. zza writes the version under
 * id 1000 and packageName, corpusName, uris and spec under ids 1 to 4, then closes the block
 * against the start position it opened. createFromParcel walks the headers up to the block end,
 * sets each known id and skips the others. Fields may therefore arrive in any order, and missing
 * ones stay null or zero.
 */
package com.google.android.gms.search.queries;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.QuerySpecification;
import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class GetDocumentsCall_RequestCreator implements Parcelable.Creator<GetDocumentsCall.Request> {
  public static final int CONTENT_DESCRIPTION = 0;

  static void zza(GetDocumentsCall.Request request, Parcel parcel, int flags) {
    int start = zzb.zzaY(parcel);
    zzb.zzc(parcel, 1000, request.mVersionCode);
    zzb.zza(parcel, 1, request.packageName, false);
    zzb.zza(parcel, 2, request.corpusName, false);
    zzb.zza(parcel, 3, request.uris, false);
    zzb.zza(parcel, 4, request.spec, flags, false);
    zzb.zzJ(parcel, start);
  }

  @Override
  public GetDocumentsCall.Request createFromParcel(Parcel parcel) {
    int end = zza.zzaX(parcel);
    // Stays 0 if field 1000 is absent, and each other local stays null when its field is missing.
    int versionCode = 0;
    String corpusName = null;
    String[] uris = null;
    String packageName = null;
    QuerySpecification spec = null;
    while (parcel.dataPosition() < end) {
      int header = zza.zzaW(parcel);
      switch (zza.zzda(header)) {
      case 1000:
        versionCode = zza.zzg(parcel, header);
        break;
      case 1:
        packageName = zza.zzp(parcel, header);
        break;
      case 2:
        corpusName = zza.zzp(parcel, header);
        break;
      case 3:
        uris = zza.zzB(parcel, header);
        break;
      case 4:
        spec = zza.zza(parcel, header, QuerySpecification.CREATOR);
        break;
      default:
        // Skipping unknown ids lets this creator still read a parcel from a sender that includes
        // extra fields.
        zza.zzb(parcel, header);
        break;
      }
    }
    // The loop only stops once end is reached, so any other position here means a field read ran
    // past the block; the parcel is rejected with an exception instead of producing a request.
    if (parcel.dataPosition() != end) {
      throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    }
    return new GetDocumentsCall.Request(versionCode, packageName, corpusName, uris, spec);
  }

  @Override
  public GetDocumentsCall.Request[] newArray(int size) {
    return new GetDocumentsCall.Request[size];
  }
}
