/*
 * Serializes and rebuilds the response that carries a Status and the array of corpus handle
 * strings registered for IME, plus a version code. writeResponse writes id 1000 for the version, 1
 * for the status and 2 for the handles inside one object header. createFromParcel reads them back
 * by id in any order and passes them to the Response constructor as version, status, handles.
 */
package com.google.android.gms.search.ime;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class GetCorpusHandlesRegisteredForIMECall_ResponseCreator implements Parcelable.Creator<GetCorpusHandlesRegisteredForIMECall.Response> {
  public static final int CONTENT_DESCRIPTION = 0;

  static void writeResponse(GetCorpusHandlesRegisteredForIMECall.Response paramResponse, Parcel paramParcel, int paramInt) {
    int i = SafeParcelWriter.beginObjectHeader(paramParcel);
    SafeParcelWriter.writeInt(paramParcel, 1000, paramResponse.mVersionCode);
    // With false as the last argument, a null status or handle array is left out of the parcel
    // rather than written as null, and the reader then keeps its null default.
    SafeParcelWriter.writeParcelable(paramParcel, 1, paramResponse.status, paramInt, false);
    SafeParcelWriter.writeStringArray(paramParcel, 2, paramResponse.corpusHandlesRegisteredForIME, false);
    SafeParcelWriter.finishObjectHeader(paramParcel, i);
  }

  @Override
  public GetCorpusHandlesRegisteredForIMECall.Response createFromParcel(Parcel paramParcel) {
    int i = 0;
    Status status = null;
    String[] arrayOfString = null;
    int k = SafeParcelReader.validateObjectHeader(paramParcel);
    while (paramParcel.dataPosition() < k) {
      int m = SafeParcelReader.readHeader(paramParcel);
      switch (SafeParcelReader.getFieldId(m)) {
      default:
    	SafeParcelReader.skipUnknownField(paramParcel, m);
    	break;
      case 1000:
    	i = SafeParcelReader.readInt(paramParcel, m);
    	break;
      case 1:
    	status = SafeParcelReader.createParcelable(paramParcel, m, Status.CREATOR);
    	break;
      case 2:
    	arrayOfString = SafeParcelReader.createStringArray(paramParcel, m);
      }
    }
    // A position past the end the header declared means a field's length ran over the object, so
    // parsing fails instead of returning a partial response.
    if (paramParcel.dataPosition() != k)
    	throw new SafeParcelReader.ParseException("Overread allowed size end=" + k, paramParcel);
    return new GetCorpusHandlesRegisteredForIMECall.Response(i, status, arrayOfString);
  }
  
  @Override
  public GetCorpusHandlesRegisteredForIMECall.Response[] newArray(int paramInt) {
    GetCorpusHandlesRegisteredForIMECall.Response[] arrayOfResponse = new GetCorpusHandlesRegisteredForIMECall.Response[paramInt];
    return arrayOfResponse;
  }
  
}
