/*
 * A checked exception that carries only a message, with no cause and no extra state.
 */
package com.google.android.gms.internal;

public class zzvw extends Exception {
    public zzvw(String message) {
        super(message);
    }
}
