/*
 * Holds the signed-in account's email, display name, photo URL, provider id and ID token, and
 * moves them through a Parcel via zzd or through JSON. toJson writes only the non-null fields, and
 * fromJsonString reads the same keys back, including the key "tokenId" for the ID token. The
 * provider is stored as its raw id string and turned into an IdProvider on each getIdProvider
 * call.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.zzv;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores information about the signed in account. Returned by the SignInAPI.
 */
public class SignInAccount implements SafeParcelable {
    public static final Parcelable.Creator<SignInAccount> CREATOR = new zzd();
    private String email;
    private String idToken;
    final int versionCode;
    private String displayName;
    private Uri photoUrl;
    private String providerId;

    /**
     * Email passes through zzv.zzd with the message "Email cannot be empty."; every other field is
     * stored as given and may be null.
     */
    SignInAccount(int versionCode, String providerId, String idToken, String email, String displayName,
            Uri photoUrl) {
        this.versionCode = versionCode;
        this.email = zzv.zzd(email, "Email cannot be empty.");
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.providerId = providerId;
        this.idToken = idToken;
    }

    /**
     * Always uses version 1; a null provider becomes a null provider id, which getIdProvider later
     * converts again.
     */
    public static SignInAccount create(IdProvider provider, String idToken, String email,
            String displayName, Uri photoUrl) {
        return new SignInAccount(1, provider != null ? provider.getProviderId() : null, idToken, email,
                displayName, photoUrl);
    }

    /**
     * Only "email" is read with getString, so JSON without it throws JSONException and the method
     * returns null; other keys are optional and default to null.
     */
    public static SignInAccount fromJsonString(String jsonString) {
        Uri photoUrl;
        try {
            JSONObject json = new JSONObject(jsonString);
            String photoUriString = json.optString("photoUrl", null);
            // An empty photoUrl string counts as no photo, mirroring toJsonObject, which omits a
            // null photo.
            if (TextUtils.isEmpty(photoUriString)) {
                photoUrl = null;
            } else {
                photoUrl = Uri.parse(photoUriString);
            }
            return create(IdProvider.fromProviderId(json.optString("providerId", null)),
                    json.optString("tokenId", null), json.getString("email"), json.optString("displayName", null),
                    photoUrl);
        } catch (JSONException e) {
            // The input may hold an ID token, so it is not logged.
            Log.w("SignInAccount", "Illegal json string");
            return null;
        }
    }

    /**
     * Optional fields that are null are left out, so reading the result back with fromJsonString
     * gives null for them again.
     */
    private JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("email", getEmail());
            if (getDisplayName() != null) {
                json.put("displayName", getDisplayName());
            }
            if (getPhotoUrl() != null) {
                json.put("photoUrl", getPhotoUrl().toString());
            }
            // A provider id that IdProvider.fromProviderId maps to null is left out of the JSON,
            // so it is lost on a round trip.
            if (getIdProvider() != null) {
                json.put("providerId", getIdProvider().getProviderId());
            }
            if (getIdToken() != null) {
                json.put("tokenId", getIdToken());
            }
            return json;
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked so that toJson declares no
            // exception.
            throw new RuntimeException(e);
        }
    }

    public int describeContents() {
        return 0;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getEmail() {
        return this.email;
    }

    public IdProvider getIdProvider() {
        return IdProvider.fromProviderId(this.providerId);
    }

    public String getIdToken() {
        return this.idToken;
    }

    public Uri getPhotoUrl() {
        return this.photoUrl;
    }

    /**
     * Returns the raw stored id, unlike getIdProvider, which converts it on each call.
     */
    String getProviderId() {
        return this.providerId;
    }

    public String toJson() {
        return toJsonObject().toString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        zzd.zza(this, dest, flags);
    }
}
