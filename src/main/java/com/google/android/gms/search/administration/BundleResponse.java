/*
 * A parcelable result that holds a Status and a Bundle. It is built either empty with version 1 or
 * from values read back by its zza creator, which also does all of its writing.
 */
package com.google.android.gms.search.administration;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class BundleResponse implements Result, SafeParcelable
{
    public static final zza CREATOR = new zza();
    public Bundle zzbxY;
    final int mVersionCode;
    public Status status;

    public BundleResponse()
    {
        mVersionCode = 1;
    }

    BundleResponse(int i, Status status1, Bundle bundle)
    {
        mVersionCode = i;
        status = status1;
        zzbxY = bundle;
    }

    public int describeContents()
    {
        return 0;
    }

    public Status getStatus()
    {
        return status;
    }

    /**
     * zza writes the version as field 1000, the status as field 1 and the bundle as field 2.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        zza.zza(this, parcel, i);
    }
}
