/*
 * Serializes and rebuilds the response to an IME updates request: a version code under id 1000, a
 * Status under id 1 and a PIMEUpdateResponse under id 2, each nested parcelable written and read
 * through its own CREATOR. writeResponse opens an object header, writes the fields and closes the
 * header so its size is known. createFromParcel uses that size to know where to stop, dispatching
 * each field by id and skipping unknown ones.
 */
package com.google.android.gms.search.ime;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.PIMEUpdateResponse;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class GetIMEUpdatesCall_ResponseCreator implements Parcelable.Creator<GetIMEUpdatesCall.Response> {
  public static final int CONTENT_DESCRIPTION = 0;

  static void writeResponse(GetIMEUpdatesCall.Response paramResponse, Parcel paramParcel, int paramInt) {
    int i = SafeParcelWriter.beginObjectHeader(paramParcel);
    SafeParcelWriter.writeInt(paramParcel, 1000, paramResponse.mVersionCode);
    // paramInt passes the parcelable write flags down to the nested objects.
    SafeParcelWriter.writeParcelable(paramParcel, 1, paramResponse.status, paramInt, false);
    SafeParcelWriter.writeParcelable(paramParcel, 2, paramResponse.pimeUpdateResponse, paramInt, false);
    SafeParcelWriter.finishObjectHeader(paramParcel, i);
  }

  @Override
  public GetIMEUpdatesCall.Response createFromParcel(Parcel paramParcel) {
	PIMEUpdateResponse pimeUpdateResponse = null;
	Status status = null;
    int m = SafeParcelReader.validateObjectHeader(paramParcel);
    int n = 0;
    while (paramParcel.dataPosition() < m) {
    	int i1 = SafeParcelReader.readHeader(paramParcel);
      switch (SafeParcelReader.getFieldId(i1)) {
      default:
    	SafeParcelReader.skipUnknownField(paramParcel, i1);
    	break;
      case 1000:
    	n = SafeParcelReader.readInt(paramParcel, i1);
    	break;
      case 1:
    	status = SafeParcelReader.createParcelable(paramParcel, i1, Status.CREATOR);
    	break;
      case 2:
    	pimeUpdateResponse = (SafeParcelReader.createParcelable(paramParcel, i1, PIMEUpdateResponse.CREATOR));
      }
    }
    // A position past the declared end means the last field overran the object, so a
    // ParseException is thrown. Fields that never appear stay 0 or null.
    if (paramParcel.dataPosition() != m)
    	throw new SafeParcelReader.ParseException("Overread allowed size end=" + m, paramParcel);
    return new GetIMEUpdatesCall.Response(n, status, pimeUpdateResponse);
  }

  @Override
  public GetIMEUpdatesCall.Response[] newArray(int paramInt) {
    GetIMEUpdatesCall.Response[] arrayOfResponse = new GetIMEUpdatesCall.Response[paramInt];
    return arrayOfResponse;
  }

}
