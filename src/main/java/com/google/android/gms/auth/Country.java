/*
 * Parcelable pair of a country name and code, with a version code. Its CountryCreator does both
 * the writing and the reading.
 */
package com.google.android.gms.auth;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class Country implements SafeParcelable {
    public static final CountryCreator CREATOR = new CountryCreator();
    /**
     * The name and code are public and mutable. The no-argument constructor leaves both null.
     */
    public String mName;
    public String mCode;
    final int mVersionCode;

    /**
     * Fixes the version at 1 for locally built instances.
     */
    public Country() {
        this.mVersionCode = 1;
    }

    Country(int versionCode, String name, String code) {
        this.mVersionCode = versionCode;
        this.mName = name;
        this.mCode = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getVersionCode() {
        return this.mVersionCode;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        CountryCreator.writeCountry(this, out, flags);
    }
}
