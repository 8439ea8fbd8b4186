/*
 * Represents a numbered feature with string parameters in a Bundle; static helpers find a feature
 * by id in an array and add one to a list only when its id is new, and parceling goes through
 * FeatureCreator.
 */
package com.google.android.gms.appdatasearch;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public class Feature implements SafeParcelable {
    public static final FeatureCreator CREATOR;
    public final int id;
    final Bundle zzOu;
    final int mVersionCode;

    static {
        CREATOR = new FeatureCreator();
    }

    Feature(int id) {
        // Starts at version 1 with an empty Bundle, so zzr and getParameter have a Bundle to use.
        this(1, id, new Bundle());
    }

    Feature(int versionCode, int id, Bundle parameters) {
        this.mVersionCode = versionCode;
        this.id = id;
        this.zzOu = parameters;
    }

    /**
     * Linear scan returning the first element whose id matches, or null for a null array or no
     * match.
     */
    static Feature zza(int featureId, Feature[] features) {
        if (features == null) {
            return null;
        }
        for (int i = 0; i < features.length; i++) {
            if (features[i].id == featureId) {
                return features[i];
            }
        }
        return null;
    }

    /**
     * A null feature is ignored; a duplicate id, say 5, throws IllegalStateException with "Feature
     * 5 already exists" and leaves the list unchanged.
     */
    static void zza(List<Feature> list, Feature feature) {
        if (feature != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).id == feature.id) {
                    throw new IllegalStateException(new StringBuilder(26).append("Feature ").append(feature.id).append(" already exists").toString());
                }
            }
            list.add(feature);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getParameter(String key) {
        return this.zzOu.getString(key);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        FeatureCreator.zza(this, out, flags);
    }

    /**
     * Returns this so parameter puts can be chained.
     */
    Feature zzr(String key, String value) {
        this.zzOu.putString(key, value);
        return this;
    }
}
