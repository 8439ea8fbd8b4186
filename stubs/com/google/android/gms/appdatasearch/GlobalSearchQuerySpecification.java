// Stand-in for the Play Services global search query specification (no options are used).
package com.google.android.gms.appdatasearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Options of a global query; none are set by its callers. */
public class GlobalSearchQuerySpecification implements SafeParcelable {

  public static final Parcelable.Creator<GlobalSearchQuerySpecification> CREATOR =
      new Parcelable.Creator<GlobalSearchQuerySpecification>() {
        @Override
        public GlobalSearchQuerySpecification createFromParcel(Parcel parcel) {
          return new GlobalSearchQuerySpecification();
        }

        @Override
        public GlobalSearchQuerySpecification[] newArray(int size) {
          return new GlobalSearchQuerySpecification[size];
        }
      };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {}
}
