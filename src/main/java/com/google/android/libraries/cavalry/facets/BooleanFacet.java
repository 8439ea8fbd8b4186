/*
 * Specializes GenericFacet for Boolean values, replacing the format-string friendly value with a
 * localized true or false word.
 */
package com.google.android.libraries.cavalry.facets;

import android.content.res.Resources;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;

/**
 * Boolean Facet derived from GenericFacet
 */
public class BooleanFacet extends GenericFacet<Boolean> {
    public BooleanFacet(FacetId id, int friendlyNameId) {
        super(id, friendlyNameId);
    }

    public BooleanFacet(FacetId id, int friendlyNameId, FacetRefresher<Boolean> refresher) {
        super(id, friendlyNameId, refresher);
    }

    @Override
    public String friendlyValue(Resources res) {
        // A null value, as before any refresh or permanent value, reads as false, so unboxing
        // never throws and the false string is shown.
        boolean boolValue = false;

        if (value != null) {
            boolValue = value;
        }

        return res.getString(boolValue ? R.string.cav_true : R.string.cav_false);
    }
}
