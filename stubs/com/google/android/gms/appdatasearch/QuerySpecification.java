// Stand-in for the Play Services query specification: how a search query is run.
package com.google.android.gms.appdatasearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Whether a query answers document URIs and whether its terms match word prefixes. */
public class QuerySpecification implements SafeParcelable {

  public static final Parcelable.Creator<QuerySpecification> CREATOR =
      new Parcelable.Creator<QuerySpecification>() {
        @Override
        public QuerySpecification createFromParcel(Parcel parcel) {
          return new QuerySpecification(parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public QuerySpecification[] newArray(int size) {
          return new QuerySpecification[size];
        }
      };

  public final boolean wantUris;
  public final boolean prefixMatch;

  QuerySpecification(boolean wantUris, boolean prefixMatch) {
    this.wantUris = wantUris;
    this.prefixMatch = prefixMatch;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(wantUris ? 1 : 0);
    parcel.writeInt(prefixMatch ? 1 : 0);
  }

  /** Builds a QuerySpecification; both options start off. */
  public static class Builder {
    private boolean mWantUris;
    private boolean mPrefixMatch;

    public Builder wantUris(boolean wantUris) {
      mWantUris = wantUris;
      return this;
    }

    public Builder prefixMatch(boolean prefixMatch) {
      mPrefixMatch = prefixMatch;
      return this;
    }

    public QuerySpecification build() {
      return new QuerySpecification(mWantUris, mPrefixMatch);
    }
  }
}
