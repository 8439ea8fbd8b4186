/*
 * Converts Section to and from a Parcel with the same tagged-field scheme: name, snippeted flag
 * and snippet length under ids 1 to 3, and the version code under id 1000. Reading dispatches on
 * each field's id, skips ids it does not know, and leaves absent fields at null, false or 0.
 */
package com.google.android.gms.appdatasearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class SectionCreator
  implements Parcelable.Creator<Section>
{
  public static final int CONTENT_DESCRIPTION = 0;

  // Writes the fields of the section in safe-parcel format.
  static void zza(Section section, Parcel parcel, int flags)
  {
    int start = zzb.zzaY(parcel);
    zzb.zza(parcel, 1, section.name, false);
    zzb.zzc(parcel, 1000, section.mVersionCode);
    zzb.zza(parcel, 2, section.snippeted);
    zzb.zzc(parcel, 3, section.snippetLength);
    zzb.zzJ(parcel, start);
  }

  @Override
  public Section createFromParcel(Parcel parcel)
  {
    int end = zza.zzaX(parcel);
    int snippetLength = 0;
    String name = null;
    boolean snippeted = false;
    int versionCode = 0;
    while (parcel.dataPosition() < end)
    {
      int header = zza.zzaW(parcel);
      switch (zza.zzda(header)) {
      default:
        zza.zzb(parcel, header);
        break;
      case 1:
        name = zza.zzp(parcel, header);
        break;
      case 1000:
        versionCode = zza.zzg(parcel, header);
        break;
      case 2:
        snippeted = zza.zzc(parcel, header);
        break;
      case 3:
        snippetLength = zza.zzg(parcel, header);
      }
    }
    if (parcel.dataPosition() != end)
      throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    // A parcel holding only id 1 yields a Section with version 0, snippeted false and
    // snippetLength 0.
    return new Section(versionCode, name, snippeted, snippetLength);
  }

  @Override
  public Section[] newArray(int size)
  {
    return new Section[size];
  }
}
