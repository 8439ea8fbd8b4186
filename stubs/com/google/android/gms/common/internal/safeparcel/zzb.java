// Stand-in for the Play Services safe-parcel writer. An object is an int size followed by its
// fields; each field is its id, the int size of its value, then the value.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Writes safe-parcel objects and fields; zza reads them back. */
public class zzb {

  /** Starts an object; returns the position that zzJ finishes. */
  public static int zzaY(Parcel parcel) {
    return begin(parcel);
  }

  /** Ends the object (or field) started at headerPosition by writing its size there. */
  public static void zzJ(Parcel parcel, int headerPosition) {
    int end = parcel.dataPosition();
    parcel.setDataPosition(headerPosition - 4);
    parcel.writeInt(end - headerPosition);
    parcel.setDataPosition(end);
  }

  private static int begin(Parcel parcel) {
    parcel.writeInt(0);
    return parcel.dataPosition();
  }

  private static int beginField(Parcel parcel, int id) {
    parcel.writeInt(id);
    return begin(parcel);
  }

  /** Null values are written as absent fields unless writeNull asks for an empty one. */
  private static boolean skipNull(Parcel parcel, int id, Object value, boolean writeNull) {
    if (value == null) {
      if (writeNull) {
        zzJ(parcel, beginField(parcel, id));
      }
      return true;
    }
    return false;
  }

  public static void zzc(Parcel parcel, int id, int value) {
    int start = beginField(parcel, id);
    parcel.writeInt(value);
    zzJ(parcel, start);
  }

  public static void zza(Parcel parcel, int id, long value) {
    int start = beginField(parcel, id);
    parcel.writeLong(value);
    zzJ(parcel, start);
  }

  public static void zza(Parcel parcel, int id, boolean value) {
    zzc(parcel, id, value ? 1 : 0);
  }

  public static void zza(Parcel parcel, int id, String value, boolean writeNull) {
    if (!skipNull(parcel, id, value, writeNull)) {
      int start = beginField(parcel, id);
      parcel.writeString(value);
      zzJ(parcel, start);
    }
  }

  public static void zza(Parcel parcel, int id, String[] value, boolean writeNull) {
    if (!skipNull(parcel, id, value, writeNull)) {
      int start = beginField(parcel, id);
      parcel.writeStringArray(value);
      zzJ(parcel, start);
    }
  }

  public static void zza(Parcel parcel, int id, int[] value, boolean writeNull) {
    if (!skipNull(parcel, id, value, writeNull)) {
      int start = beginField(parcel, id);
      parcel.writeIntArray(value);
      zzJ(parcel, start);
    }
  }

  public static void zza(Parcel parcel, int id, byte[] value, boolean writeNull) {
    if (!skipNull(parcel, id, value, writeNull)) {
      int start = beginField(parcel, id);
      parcel.writeByteArray(value);
      zzJ(parcel, start);
    }
  }

  public static void zza(Parcel parcel, int id, double[] value, boolean writeNull) {
    if (!skipNull(parcel, id, value, writeNull)) {
      int start = beginField(parcel, id);
      parcel.writeDoubleArray(value);
      zzJ(parcel, start);
    }
  }

  public static void zza(Parcel parcel, int id, Bundle value, boolean writeNull) {
    if (!skipNull(parcel, id, value, writeNull)) {
      int start = beginField(parcel, id);
      parcel.writeBundle(value);
      zzJ(parcel, start);
    }
  }

  public static void zza(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
    if (!skipNull(parcel, id, value, writeNull)) {
      int start = beginField(parcel, id);
      value.writeToParcel(parcel, flags);
      zzJ(parcel, start);
    }
  }

  /** An array of objects: its length, then each element as a flag (0 = null) and its fields. */
  public static <T extends Parcelable> void zza(
      Parcel parcel, int id, T[] value, int flags, boolean writeNull) {
    if (!skipNull(parcel, id, value, writeNull)) {
      int start = beginField(parcel, id);
      parcel.writeInt(value.length);
      for (T element : value) {
        parcel.writeInt(element == null ? 0 : 1);
        if (element != null) {
          element.writeToParcel(parcel, flags);
        }
      }
      zzJ(parcel, start);
    }
  }
}
