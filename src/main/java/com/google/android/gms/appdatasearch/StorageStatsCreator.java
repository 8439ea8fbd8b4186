/*
 * Converts StorageStats to and from a Parcel: an array of RegisteredPackageInfo under id 1, three
 * byte counts as longs under ids 2 to 4, and the version code under id 1000. The reader matches
 * fields by id, skips unknown ids, and checks that it stopped exactly at the recorded end.
 */
package com.google.android.gms.appdatasearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class StorageStatsCreator
  implements Parcelable.Creator<StorageStats>
{
  public static final int CONTENT_DESCRIPTION = 0;

  // Writes the fields of the stats in safe-parcel format.
  static void zza(StorageStats stats, Parcel parcel, int flags)
  {
    int start = zzb.zzaY(parcel);
    zzb.zza(parcel, 1, stats.packageStats, flags, false);
    zzb.zzc(parcel, 1000, stats.mVersionCode);
    zzb.zza(parcel, 2, stats.otherReclaimableBytes);
    zzb.zza(parcel, 3, stats.searchDiskUsageBytes);
    zzb.zza(parcel, 4, stats.allServicesDiskUsageBytes);
    zzb.zzJ(parcel, start);
  }

  @Override
  public StorageStats createFromParcel(Parcel parcel)
  {
    int end = zza.zzaX(parcel);
    int versionCode = 0;
    RegisteredPackageInfo[] packageStats = null;
    // Byte counts default to 0 when their ids are absent, so a missing id 4 reads as zero usage
    // rather than failing.
    long otherReclaimableBytes = 0L;
    long searchDiskUsageBytes = 0L;
    long allServicesDiskUsageBytes = 0L;
    while (parcel.dataPosition() < end)
    {
      int header = zza.zzaW(parcel);
      switch (zza.zzda(header)) {
      default:
        zza.zzb(parcel, header);
        break;
      case 1:
        // Array elements are rebuilt through RegisteredPackageInfo.CREATOR, so that type's own
        // format decides how each entry is read.
        packageStats = zza.zzb(parcel, header, RegisteredPackageInfo.CREATOR);
        break;
      case 1000:
        versionCode = zza.zzg(parcel, header);
        break;
      case 2:
        otherReclaimableBytes = zza.zzi(parcel, header);
        break;
      case 3:
        searchDiskUsageBytes = zza.zzi(parcel, header);
        break;
      case 4:
        allServicesDiskUsageBytes = zza.zzi(parcel, header);
      }
    }
    if (parcel.dataPosition() != end)
      throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    return new StorageStats(versionCode, packageStats, otherReclaimableBytes, searchDiskUsageBytes, allServicesDiskUsageBytes);
  }

  @Override
  public StorageStats[] newArray(int size)
  {
    return new StorageStats[size];
  }
}
