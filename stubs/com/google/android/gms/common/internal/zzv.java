// Stand-in for the library's argument and state checks (common.internal.zzv), which are not in
// the tree. Only the checks that the compiled tree code calls.
package com.google.android.gms.common.internal;

import android.os.Looper;
import android.text.TextUtils;

public final class zzv {
  private zzv() {}

  /** Returns the reference; throws NullPointerException if it is null. */
  public static <T> T zzy(T reference) {
    if (reference == null) {
      throw new NullPointerException("null reference");
    }
    return reference;
  }

  /** Returns the string; throws IllegalArgumentException if it is null or empty. */
  public static String zzcf(String string) {
    return zzd(string, "Given String is empty or null");
  }

  /** Returns the string; throws IllegalArgumentException with the message if null or empty. */
  public static String zzd(String string, Object message) {
    if (TextUtils.isEmpty(string)) {
      throw new IllegalArgumentException(String.valueOf(message));
    }
    return string;
  }

  /** Returns the value; throws IllegalArgumentException if it is zero. */
  public static int zzcW(int value) {
    if (value == 0) {
      throw new IllegalArgumentException("Given Integer is zero");
    }
    return value;
  }

  /** Throws IllegalStateException with the message if the value is zero (required but unset). */
  public static void zza(int value, Object message) {
    if (value == 0) {
      throw new IllegalStateException(String.valueOf(message));
    }
  }

  /** Throws IllegalArgumentException with the message if the expression is false. */
  public static void zzb(boolean expression, Object message) {
    if (!expression) {
      throw new IllegalArgumentException(String.valueOf(message));
    }
  }

  /** Throws IllegalStateException with the message when called on the main thread. */
  public static void zzbV(String message) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      throw new IllegalStateException(message);
    }
  }
}
