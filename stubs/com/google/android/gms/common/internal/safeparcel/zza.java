// Stand-in for the Play Services safe-parcel reader; reads what safeparcel.zzb writes.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads safe-parcel objects and fields. A field header is its id. */
public class zza {

  /** Reads an object's size; returns the position at which its fields end. */
  public static int zzaX(Parcel parcel) {
    int size = parcel.readInt();
    int start = parcel.dataPosition();
    if (size < 0 || start + size > parcel.dataSize()) {
      throw new zza_2("Size read is invalid start=" + start + " end=" + (start + size), parcel);
    }
    return start + size;
  }

  /** Reads the header of the next field. */
  public static int zzaW(Parcel parcel) {
    return parcel.readInt();
  }

  /** The field id of a header. */
  public static int zzda(int header) {
    return header;
  }

  /** Skips a field. */
  public static void zzb(Parcel parcel, int header) {
    int end = zzaX(parcel);
    parcel.setDataPosition(end);
  }

  public static int zzg(Parcel parcel, int header) {
    zzaX(parcel);
    return parcel.readInt();
  }

  public static long zzi(Parcel parcel, int header) {
    zzaX(parcel);
    return parcel.readLong();
  }

  public static boolean zzc(Parcel parcel, int header) {
    return zzg(parcel, header) != 0;
  }

  public static String zzp(Parcel parcel, int header) {
    zzaX(parcel);
    return parcel.readString();
  }

  public static String[] zzB(Parcel parcel, int header) {
    zzaX(parcel);
    return parcel.createStringArray();
  }

  public static int[] zzv(Parcel parcel, int header) {
    zzaX(parcel);
    return parcel.createIntArray();
  }

  public static byte[] zzs(Parcel parcel, int header) {
    zzaX(parcel);
    return parcel.createByteArray();
  }

  public static double[] zzz(Parcel parcel, int header) {
    zzaX(parcel);
    return parcel.createDoubleArray();
  }

  public static Bundle zzr(Parcel parcel, int header) {
    zzaX(parcel);
    return parcel.readBundle();
  }

  public static <T> T zza(Parcel parcel, int header, Parcelable.Creator<T> creator) {
    int end = zzaX(parcel);
    T value = creator.createFromParcel(parcel);
    parcel.setDataPosition(end);
    return value;
  }

  /** An array written by zzb.zza(Parcel, int, T[], int, boolean); T is the creator's type. */
  @SuppressWarnings("unchecked")
  public static <T> T[] zzb(Parcel parcel, int header, Parcelable.Creator<?> creator) {
    int end = zzaX(parcel);
    T[] values = (T[]) creator.newArray(parcel.readInt());
    for (int i = 0; i < values.length; i++) {
      values[i] = parcel.readInt() == 0 ? null : (T) creator.createFromParcel(parcel);
    }
    parcel.setDataPosition(end);
    return values;
  }

  /** Thrown for a malformed safe parcel. */
  public static class zza_2 extends RuntimeException {
    public zza_2(String message, Parcel parcel) {
      super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
  }
}
