// Stand-in for the Play Services type of the same name: a wearable device connected to this one.
package com.google.android.gms.wearable;

/** A connected wearable device. */
public interface Node {}
