/*
 * Serializes and rebuilds the request of the call that fetches corpus handles registered for IME,
 * whose only field is a version code stored under field id 1000. writeRequest frames it in a
 * SafeParcel object header, and createFromParcel walks the fields up to that header's end, so both
 * sides must agree on the id.
 */
package com.google.android.gms.search.ime;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class GetCorpusHandlesRegisteredForIMECall_RequestCreator implements Parcelable.Creator<GetCorpusHandlesRegisteredForIMECall.Request> {
  public static final int CONTENT_DESCRIPTION = 0;

  static void writeRequest(GetCorpusHandlesRegisteredForIMECall.Request paramRequest, Parcel paramParcel, int paramInt) {
    int i = SafeParcelWriter.beginObjectHeader(paramParcel);
    SafeParcelWriter.writeInt(paramParcel, 1000, paramRequest.mVersionCode);
    SafeParcelWriter.finishObjectHeader(paramParcel, i);
  }

  @Override
  public GetCorpusHandlesRegisteredForIMECall.Request createFromParcel(Parcel paramParcel) {
    int i = 0;
    // The returned end position bounds the loop. Fields with unknown ids are skipped, and a
    // missing version field leaves the value at 0.
    int j = SafeParcelReader.validateObjectHeader(paramParcel);
    while (paramParcel.dataPosition() < j) {
      int k = SafeParcelReader.readHeader(paramParcel);
      switch (SafeParcelReader.getFieldId(k)) {
        default:
          SafeParcelReader.skipUnknownField(paramParcel, k);
          break;
      case 1000:
    	i = SafeParcelReader.readInt(paramParcel, k);
    	break;
      }
    }
    if (paramParcel.dataPosition() != j)
    	throw new SafeParcelReader.ParseException("Overread allowed size end=" + j, paramParcel);
    return new GetCorpusHandlesRegisteredForIMECall.Request(i);
  }

  @Override
  public GetCorpusHandlesRegisteredForIMECall.Request[] newArray(int paramInt) {
    return new GetCorpusHandlesRegisteredForIMECall.Request[paramInt];
  }
}
