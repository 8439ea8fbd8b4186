/*
 * Holds a permission name as a public compile-time string constant.
 */
package com.google.android.gms.stats;

public final class Manifest
{
  public static final class permission
  {
    public static final String C2D_MESSAGE = "com.google.android.libraries.cavalry.permission.C2D_MESSAGE";
  }
}
