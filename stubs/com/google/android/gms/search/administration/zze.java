// Stand-in for a Play Services search administration marker interface (implemented by zzsb).
package com.google.android.gms.search.administration;

/** Marks the search administration API. */
public interface zze {}
