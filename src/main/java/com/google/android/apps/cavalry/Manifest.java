package com.google.android.apps.cavalry;

/**
 * Internal class implementation for GCM permission check.
 */
public final class Manifest {
  /**
   * Mirrors the shape of a generated Manifest.permission so callers can write
   * Manifest.permission.C2D_MESSAGE.
   */
  public static final class permission {
    public static final String C2D_MESSAGE = "com.google.android.libraries.cavalry.permission.C2D_MESSAGE";
  }
}
