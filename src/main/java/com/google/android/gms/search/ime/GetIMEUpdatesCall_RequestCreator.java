/*
 * Serializes and rebuilds the request for IME updates: a version code (id 1000), the maximum
 * number of updates to return (id 1) and an iteration token as bytes (id 2). writeRequest and
 * createFromParcel must use the same ids. The reader accepts the fields in any order and skips ids
 * it does not know.
 */
package com.google.android.gms.search.ime;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class GetIMEUpdatesCall_RequestCreator implements Parcelable.Creator<GetIMEUpdatesCall.Request> {
  public static final int CONTENT_DESCRIPTION = 0;

  static void writeRequest(GetIMEUpdatesCall.Request paramRequest, Parcel paramParcel, int paramInt) {
    int i = SafeParcelWriter.beginObjectHeader(paramParcel);
    SafeParcelWriter.writeInt(paramParcel, 1000, paramRequest.mVersionCode);
    SafeParcelWriter.writeInt(paramParcel, 1, paramRequest.maxNumUpdates);
    // A null token is omitted rather than written, so it reads back as null.
    SafeParcelWriter.writeByteArray(paramParcel, 2, paramRequest.iterToken, false);
    SafeParcelWriter.finishObjectHeader(paramParcel, i);
  }

  @Override
  public GetIMEUpdatesCall.Request createFromParcel(Parcel paramParcel) {
    int i = 0;
    byte[] arrayOfByte = null;
    int k = SafeParcelReader.validateObjectHeader(paramParcel);
    // m holds the version code and i the update limit, matching the constructor order of version,
    // limit, token. Both default to 0, and the token defaults to null when it is absent.
    int m = 0;
    while (paramParcel.dataPosition() < k) {
      int n = SafeParcelReader.readHeader(paramParcel);
      switch (SafeParcelReader.getFieldId(n)) {
      default:
    	SafeParcelReader.skipUnknownField(paramParcel, n);
    	break;
      case 1000:
    	m = SafeParcelReader.readInt(paramParcel, n);
    	break;
      case 1:
    	i = SafeParcelReader.readInt(paramParcel, n);
    	break;
      case 2:
    	arrayOfByte = SafeParcelReader.createByteArray(paramParcel, n);
      }
    }
    if (paramParcel.dataPosition() != k)
    	throw new SafeParcelReader.ParseException("Overread allowed size end=" + k, paramParcel);    
    return new GetIMEUpdatesCall.Request(m, i, arrayOfByte);
  }

  @Override
  public GetIMEUpdatesCall.Request[] newArray(int paramInt) {
    return new GetIMEUpdatesCall.Request[paramInt];
  }
}
