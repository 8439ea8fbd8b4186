// Stand-in for the Play Services SafeParcelable: a Parcelable written as numbered fields.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

/** A Parcelable whose fields are written with safeparcel.zzb and read with safeparcel.zza. */
public interface SafeParcelable extends Parcelable {}
