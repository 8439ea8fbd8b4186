/*
 * Serializes GetDocumentsCall.Response as a tagged block: the version under id 1000, status under
 * 1 and documents under 2, with both objects written using the caller's flags. createFromParcel
 * reverses this, reading headers up to the block end in whatever order they come.
 */
package com.google.android.gms.search.queries;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.DocumentResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class GetDocumentsCall_ResponseCreator implements Parcelable.Creator<GetDocumentsCall.Response> {
  public static final int CONTENT_DESCRIPTION = 0;

  static void zza(GetDocumentsCall.Response response, Parcel parcel, int flags) {
    int start = zzb.zzaY(parcel);
    zzb.zzc(parcel, 1000, response.mVersionCode);
    zzb.zza(parcel, 1, response.status, flags, false);
    zzb.zza(parcel, 2, response.documents, flags, false);
    zzb.zzJ(parcel, start);
  }

  @Override
  public GetDocumentsCall.Response createFromParcel(Parcel parcel) {
    // Defaults to 0 if field 1000 is absent; status and documents likewise stay null when missing.
    int versionCode = 0;
    int end = zza.zzaX(parcel);
    Status status = null;
    DocumentResults documents = null;
    while (parcel.dataPosition() < end) {
      int header = zza.zzaW(parcel);
      switch (zza.zzda(header)) {
      case 1000:
        versionCode = zza.zzg(parcel, header);
        break;
      case 1:
        status = zza.zza(parcel, header, Status.CREATOR);
        break;
      case 2:
        documents = zza.zza(parcel, header, DocumentResults.CREATOR);
        break;
      default:
        zza.zzb(parcel, header);
        break;
      }
    }
    // The position can only be past end here, never before it, because the loop exits once end is
    // reached; the exception reports that overrun.
    if (parcel.dataPosition() != end) {
      throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    }
    return new GetDocumentsCall.Response(versionCode, status, documents);
  }

  @Override
  public GetDocumentsCall.Response[] newArray(int size) {
    return new GetDocumentsCall.Response[size];
  }
}
