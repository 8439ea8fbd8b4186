/*
 * Declares one operation that parses a byte array into a zzwe result and signals failure with
 * zzvw.
 */
package com.google.android.gms.internal;

public abstract interface zzwb
{
  public abstract zzwe zzC(byte[] data)
    throws zzvw;
}
