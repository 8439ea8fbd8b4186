/*
 * Holds one permission-name string constant, grouped under a nested permission class.
 */
package com.google.android.gms.appindexing;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.google.android.libraries.cavalry.permission.C2D_MESSAGE";
    }
}
