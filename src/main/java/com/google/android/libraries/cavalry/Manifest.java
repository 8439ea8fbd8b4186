/*
 * Holds the full string name of one custom permission under this library's package.
 */
package com.google.android.libraries.cavalry;

/**
 * Manifest permission constants.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE =
                "com.google.android.libraries.cavalry.permission.C2D_MESSAGE";
    }
}
