/*
 * Holds a permission name as a string constant in a nested class.
 */
package com.google.android.gms.googlehelp;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.google.android.libraries.cavalry.permission.C2D_MESSAGE";
    }
}
