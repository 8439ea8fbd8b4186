/*
 * A parcelable specification that carries only a version code and hands all writing to
 * SuggestSpecificationCreator.
 */
package com.google.android.gms.appdatasearch;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class SuggestSpecification
  implements SafeParcelable
{
  public static final SuggestSpecificationCreator CREATOR = new SuggestSpecificationCreator();
  final int mVersionCode;

  public SuggestSpecification()
  {
    // New instances report version 2, while the package-private constructor lets the creator
    // restore whatever version was read.
    this(2);
  }

  SuggestSpecification(int versionCode)
  {
    this.mVersionCode = versionCode;
  }

  @Override
  public int describeContents()
  {
    SuggestSpecificationCreator creator = CREATOR;
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags)
  {
    SuggestSpecificationCreator creator = CREATOR;
    SuggestSpecificationCreator.zza(this, out, flags);
  }
}
