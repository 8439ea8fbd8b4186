/*
 * Holds a version code and a list of Scope objects for Google sign-in, and parcels itself through
 * zzc. addScope grows the stored list in place for chaining, while getScopes returns a copy that
 * callers may change freely.
 */
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;

/**
 * Supports Google Sign-in for the SignInApi.
 */
public class GoogleSignInConfig implements SafeParcelable {
    public static final Parcelable.Creator<GoogleSignInConfig> CREATOR = new zzc();
    final int versionCode;
    private final ArrayList<Scope> scopes;

    public GoogleSignInConfig() {
        this(1, new ArrayList());
    }

    GoogleSignInConfig(int versionCode, ArrayList<Scope> scopes) {
        this.versionCode = versionCode;
        this.scopes = scopes;
    }

    public GoogleSignInConfig addScope(Scope scope) {
        // Null and equal scopes are skipped, so adding the same scope twice leaves one entry.
        if (scope != null && !this.scopes.contains(scope)) {
            this.scopes.add(scope);
        }
        return this;
    }

    public int describeContents() {
        return 0;
    }

    public ArrayList<Scope> getScopes() {
        return new ArrayList(this.scopes);
    }

    public void writeToParcel(Parcel dest, int flags) {
        zzc.zza(this, dest, flags);
    }
}
