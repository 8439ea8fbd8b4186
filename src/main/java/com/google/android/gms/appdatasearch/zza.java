/*
 * Converts GlobalSearchAppCorpusFeatures to and from a Parcel with the same numbered-field scheme.
 * zza writes the corpus name as field 1, the version code as field 1000 and the features array as
 * field 2, and zzt reads these fields back in any order.
 */
package com.google.android.gms.appdatasearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

public class zza implements Parcelable.Creator {
  static void zza(GlobalSearchAppCorpusFeatures corpusFeatures, Parcel parcel, int flags) {
    int i = zzb.zzaY(parcel);
    zzb.zza(parcel, 1, corpusFeatures.corpusName, false);
    zzb.zzc(parcel, 1000, corpusFeatures.mVersionCode);
    zzb.zza(parcel, 2, corpusFeatures.features, flags, false);
    zzb.zzJ(parcel, i);
  }

  @Override
  public Object createFromParcel(Parcel parcel) {
    return zzt(parcel);
  }

  /**
   * The untyped Creator methods delegate to zzt and zzaf, which do the typed work.
   */
  @Override
  public Object[] newArray(int size) {
    return zzaf(size);
  }

  public GlobalSearchAppCorpusFeatures[] zzaf(int size) {
    return new GlobalSearchAppCorpusFeatures[size];
  }

  public GlobalSearchAppCorpusFeatures zzt(Parcel parcel) {
    Feature[] features = null;
    int i = com.google.android.gms.common.internal.safeparcel.zza.zzaX(parcel);
    // Without field 1000 the version code stays 0, and without fields 1 or 2 the name and the
    // features stay null.
    int versionCode = 0;
    String corpusName = null;
    while (parcel.dataPosition() < i) {
      int j = com.google.android.gms.common.internal.safeparcel.zza.zzaW(parcel);
      switch (com.google.android.gms.common.internal.safeparcel.zza.zzda(j)) {
        default:
          com.google.android.gms.common.internal.safeparcel.zza.zzb(parcel, j);
          break;
        case 1:
          corpusName = com.google.android.gms.common.internal.safeparcel.zza.zzp(parcel, j);
          break;
        case 2:
          features = com.google.android.gms.common.internal.safeparcel.zza.zzb(parcel, j, Feature.CREATOR);
          break;
        case 1000:
          versionCode = com.google.android.gms.common.internal.safeparcel.zza.zzg(parcel, j);
          break;
      }
    }
    // A position past i after the loop means a read overran the end value. This throws instead of
    // building the object.
    if (parcel.dataPosition() != i) {
      throw new com.google.android.gms.common.internal.safeparcel.zza.zza_2("Overread allowed size end=" + i, parcel);
    }
    return new GlobalSearchAppCorpusFeatures(versionCode, corpusName, features);
  }
}
