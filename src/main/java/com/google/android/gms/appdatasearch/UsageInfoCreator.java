/*
 * Converts UsageInfo to and from a Parcel as numbered fields. The static zza writes each value
 * under an id (1 to 8, plus 1000 for the version code), between zzaY and zzJ calls that share the
 * value i. createFromParcel reads field records until the parcel position reaches the end value
 * from zzaX, and picks the target variable by the id that zzda gives. Because reading dispatches
 * on id, the ids written here must match the cases read below, though their order need not.
 */
package com.google.android.gms.appdatasearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class UsageInfoCreator implements Parcelable.Creator<UsageInfo> {
  public static final int CONTENT_DESCRIPTION = 0;

  static void zza(UsageInfo usageInfo, Parcel parcel, int flags) {
    int i = zzb.zzaY(parcel);
    zzb.zza(parcel, 1, usageInfo.zzQh, flags, false);
    zzb.zzc(parcel, 1000, usageInfo.mVersionCode);
    zzb.zza(parcel, 2, usageInfo.zzQi);
    zzb.zzc(parcel, 3, usageInfo.zzQj);
    zzb.zza(parcel, 4, usageInfo.query, false);
    zzb.zza(parcel, 5, usageInfo.zzQk, flags, false);
    zzb.zza(parcel, 6, usageInfo.zzQl);
    zzb.zzc(parcel, 7, usageInfo.zzQm);
    zzb.zzc(parcel, 8, usageInfo.zzQn);
    zzb.zzJ(parcel, i);
  }

  @Override
  public UsageInfo createFromParcel(Parcel parcel) {
    DocumentContents contents = null;
    int scope = 0;
    int i = zza.zzaX(parcel);
    long timestamp = 0;
    // Fields absent from the parcel keep these defaults. sourceType starts at -1 rather than 0, so
    // a parcel without field 7 yields a UsageInfo whose sourceType is -1.
    int sourceType = -1;
    boolean isSearchResult = false;
    String query = null;
    int usageType = 0;
    DocumentId documentId = null;
    int versionCode = 0;
    while (parcel.dataPosition() < i) {
      int j = zza.zzaW(parcel);
      switch (zza.zzda(j)) {
        default:
          zza.zzb(parcel, j);
          break;
        case 1:
          documentId = zza.zza(parcel, j, DocumentId.CREATOR);
          break;
        case 2:
          timestamp = zza.zzi(parcel, j);
          break;
        case 3:
          usageType = zza.zzg(parcel, j);
          break;
        case 4:
          query = zza.zzp(parcel, j);
          break;
        case 5:
          contents = zza.zza(parcel, j, DocumentContents.CREATOR);
          break;
        case 6:
          isSearchResult = zza.zzc(parcel, j);
          break;
        case 7:
          sourceType = zza.zzg(parcel, j);
          break;
        case 8:
          scope = zza.zzg(parcel, j);
          break;
        case 1000:
          versionCode = zza.zzg(parcel, j);
          break;
      }
    }
    // The loop stops once the position reaches or passes i, so a mismatch here means a read went
    // past the end. That case throws rather than returning partly read data.
    if (parcel.dataPosition() != i) {
      throw new zza.zza_2("Overread allowed size end=" + i, parcel);
    }
    return new UsageInfo(versionCode, documentId, timestamp, usageType, query, contents, isSearchResult, sourceType, scope);
  }

  @Override
  public UsageInfo[] newArray(int size) {
    return new UsageInfo[size];
  }
}
