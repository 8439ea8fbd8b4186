/*
 * Holds results keyed by URI plus an optional error message: zzOp keys the found URIs, zzOq maps
 * each tag to a Bundle of URIs, and zzOr maps each section name to a Bundle of URI to content
 * string; writing to a Parcel goes through DocumentResultsCreator.
 */
package com.google.android.gms.appdatasearch;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class DocumentResults implements SafeParcelable {
    public static final DocumentResultsCreator CREATOR;
    final String mErrorMessage;
    final int mVersionCode;
    final Bundle zzOp;
    final Bundle zzOr;
    final Bundle zzOq;

    static {
        CREATOR = new DocumentResultsCreator();
    }

    DocumentResults(int versionCode, String errorMsg, Bundle foundUris, Bundle tagUris, Bundle sectionContents) {
        this.mVersionCode = versionCode;
        this.mErrorMessage = errorMsg;
        this.zzOp = foundUris;
        this.zzOq = tagUris;
        this.zzOr = sectionContents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getErrorMessage() {
        return this.mErrorMessage;
    }

    /**
     * Counts the keys in zzOp, which must be non-null; a parcel without field 2 leaves it null.
     */
    public int getNumResults() {
        return this.zzOp.size();
    }

    /**
     * Returns null when either level is missing, for example getSectionContent("a", "title") with
     * no "title" Bundle in zzOr.
     */
    public String getSectionContent(String uri, String section) {
        String str = null;
        if (this.zzOr == null) {
            return str;
        }
        Bundle bundle = this.zzOr.getBundle(section);
        if (bundle == null) {
            return str;
        }
        return bundle.getString(uri);
    }

    public boolean hasError() {
        return this.mErrorMessage != null;
    }

    /**
     * A URI counts as tagged when its key is present in the tag's nested Bundle; the mapped value
     * is never checked.
     */
    public boolean hasTag(String uri, String tag) {
        boolean found = false;
        if (this.zzOq == null) {
            return found;
        }
        Bundle bundle = this.zzOq.getBundle(tag);
        if (bundle == null) {
            return found;
        }
        return bundle.containsKey(uri);
    }

    public boolean isUriFound(String uri) {
        return this.zzOp.containsKey(uri);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        DocumentResultsCreator.zza(this, out, flags);
    }
}
