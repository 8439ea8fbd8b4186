/*
 * Exposes a single permission name as a constant in a nested class.
 */
package com.google.android.libraries.view.shrinkingviews;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE =
        "com.google.android.libraries.cavalry.permission.C2D_MESSAGE";
  }
}
