package com.google.android.libraries.cavalry.facets;

import android.content.res.Resources;

import com.google.android.libraries.cavalry.conditions.comparisons.Comparison;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.common.base.Joiner;

import java.util.List;

/**
 * Generic Facet- Subclass of GenericFacet
 * Represents facets that have List<T> as the type
 *
 * @param <T> type of the List
 */
public class GenericListFacet<T> extends GenericFacet<List<T>> {

    public GenericListFacet(FacetId id, int friendlyNameId) {
        super(id, friendlyNameId);
    }

    public GenericListFacet(FacetId id, int friendlyNameId, FacetRefresher<List<T>> refresher) {
        super(id, friendlyNameId, refresher);
    }

    @Override
    protected boolean meets(Comparison comparison) throws Comparison.ImpossibleToCompareException {
        // For List facets, we iterate over each and return if any list item matches the comparison
        for (T t : value) {
            // Items are compared by their toString() form, so the comparison receives strings
            // rather than T.
            if (comparison.compare(t.toString())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String friendlyValue(Resources res) {
        // The resources are not used; the value is shown as its items, one per line.
        return this.toString();
    }

    @Override
    public String toString() {
        if (value == null) {
            return super.toString();
        }
        // Joiner rejects null items, so the list must hold none for this to succeed.
        return Joiner.on("\n").join(value);
    }
}
