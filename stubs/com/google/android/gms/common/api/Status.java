// Stand-in for the Play Services Status: the status code (and message) of an API call.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** The outcome of an API call: code 0 is success; a failure may carry a message and a fix. */
public final class Status implements Result, SafeParcelable {

  public static final Status zzali = new Status(0);
  public static final Status zzalk = new Status(8);
  public static final Status zzall = new Status(15);

  public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
    @Override
    public Status createFromParcel(Parcel parcel) {
      return new Status(parcel.readInt(), parcel.readString(),
          PendingIntent.readPendingIntentOrNullFromParcel(parcel));
    }

    @Override
    public Status[] newArray(int size) {
      return new Status[size];
    }
  };

  private final int mStatusCode;
  private final String mStatusMessage;
  private final PendingIntent mPendingIntent;

  public Status(int statusCode) {
    this(statusCode, null);
  }

  public Status(int statusCode, String statusMessage) {
    this(statusCode, statusMessage, null);
  }

  public Status(int statusCode, String statusMessage, PendingIntent pendingIntent) {
    mStatusCode = statusCode;
    mStatusMessage = statusMessage;
    mPendingIntent = pendingIntent;
  }

  public boolean isSuccess() {
    // Only code 0 counts as success in this stub, unlike Play Services, where every status code at
    // or below zero is a success.
    return mStatusCode == 0;
  }

  public int getStatusCode() {
    return mStatusCode;
  }

  public String getStatusMessage() {
    return mStatusMessage;
  }

  @Override
  public Status getStatus() {
    return this;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(mStatusCode);
    parcel.writeString(mStatusMessage);
    PendingIntent.writePendingIntentOrNullToParcel(mPendingIntent, parcel);
  }

  @Override
  public String toString() {
    return "Status{statusCode=" + mStatusCode + ", message=" + mStatusMessage + "}";
  }
}
