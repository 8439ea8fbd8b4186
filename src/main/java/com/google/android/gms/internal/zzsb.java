/*
 * Implements zze while adding no fields or methods of its own.
 */
package com.google.android.gms.internal;

import com.google.android.gms.search.administration.zze;

public class zzsb
  implements zze
{}
