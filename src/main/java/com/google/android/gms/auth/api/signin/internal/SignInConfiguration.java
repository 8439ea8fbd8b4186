/*
 * Holds the settings for one sign-in request: a consumer package name, an optional server client
 * id and API key, and optional EmailSignInConfig, GoogleSignInConfig and FacebookSignInConfig
 * objects. It can be written to and read from a parcel. The public constructor fills in only the
 * package name and sets version 2. The zza, zzbg and zzbh setters then fill the other fields one
 * at a time and return this, so calls can be chained. Parceling is handled by zzj, which writes
 * through the getters and rebuilds the object through the package-private constructor.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.EmailSignInConfig;
import com.google.android.gms.auth.api.signin.FacebookSignInConfig;
import com.google.android.gms.auth.api.signin.GoogleSignInConfig;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.zzv;

public final class SignInConfiguration implements SafeParcelable {
    /**
     * zzj reads fields by the same numbers that writeToParcel gives them, so the two must change
     * together.
     */
    public static final Creator<SignInConfiguration> CREATOR = new zzj();
    /**
     * Written as parcel field 1. The public constructor sets it to 2, while a parcel read restores
     * whatever number was written, or 0 if the field was absent.
     */
    final int versionCode;
    private String zzTL;
    private final String zzTG;
    private EmailSignInConfig zzTI;
    private FacebookSignInConfig zzTK;
    private GoogleSignInConfig zzTJ;
    private String zzTH;

    SignInConfiguration(int versionCode, String consumerPackageName, String serverClientId, EmailSignInConfig emailSignInConfig, GoogleSignInConfig googleSignInConfig, FacebookSignInConfig facebookSignInConfig, String apiKey) {
        this.versionCode = versionCode;
        // Only the package name goes through zzv.zzcf. Every other argument is stored as given, so
        // null configs, ids and keys are allowed here.
        this.zzTG = zzv.zzcf(consumerPackageName);
        this.zzTH = serverClientId;
        this.zzTI = emailSignInConfig;
        this.zzTJ = googleSignInConfig;
        this.zzTK = facebookSignInConfig;
        this.zzTL = apiKey;
    }

    public SignInConfiguration(String consumerPackageName) {
        this(2, consumerPackageName, null, null, null, null, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getServerClientId() {
        return this.zzTH;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All field numbering lives in zzj.zza, so this class never touches the parcel itself.
        zzj.zza(this, dest, flags);
    }

    public SignInConfiguration zza(EmailSignInConfig config) {
        this.zzTI = zzv.zzb(config, "EmailSignInConfig cannot be null.");
        return this;
    }

    public SignInConfiguration zza(FacebookSignInConfig config) {
        this.zzTK = zzv.zzb(config, "FacebookSignInConfig cannot be null.");
        return this;
    }

    public SignInConfiguration zza(GoogleSignInConfig config) {
        this.zzTJ = zzv.zzb(config, "GoogleSignInConfig cannot be null.");
        return this;
    }

    public SignInConfiguration zzbg(String serverClientId) {
        // Passes the id through zzv.zzd before storing it, whereas zzbh stores its argument with
        // no check.
        this.zzTH = zzv.zzd(serverClientId, "Server client id cannot be empty.");
        return this;
    }

    public SignInConfiguration zzbh(String apiKey) {
        this.zzTL = apiKey;
        return this;
    }

    public String zziY() {
        return this.zzTG;
    }

    public EmailSignInConfig zziZ() {
        return this.zzTI;
    }

    public GoogleSignInConfig zzja() {
        return this.zzTJ;
    }

    public FacebookSignInConfig zzjb() {
        return this.zzTK;
    }

    public String zzjc() {
        return this.zzTL;
    }
}
