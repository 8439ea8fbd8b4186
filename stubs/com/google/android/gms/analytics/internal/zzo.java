// Stand-in for the analytics library's hit-parameter helpers (internal.zzo, not in the tree).
package com.google.android.gms.analytics.internal;

import java.util.Map;

public final class zzo {
  private zzo() {}

  /** Puts the value under the name unless the value is null. */
  public static void zzb(Map<String, String> map, String name, String value) {
    if (value != null) {
      map.put(name, value);
    }
  }

  /** Parses a long, giving 0 for text that is not one. */
  public static long zzaW(String value) {
    try {
      return Long.parseLong(value);
    } catch (NumberFormatException e) {
      return 0L;
    }
  }
}
