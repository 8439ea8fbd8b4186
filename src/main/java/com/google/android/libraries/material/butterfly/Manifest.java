/*
 * Exposes one permission name as a constant string nested under a permission class.
 */
package com.google.android.libraries.material.butterfly;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE =
        "com.google.android.libraries.cavalry.permission.C2D_MESSAGE";
  }
}
