package com.google.android.libraries.cavalry.facets;

import com.google.android.libraries.cavalry.ext.FacetId;

/**
 * String Facet represents facet class which has String as generic type.
 * This extends GenericFacet.
 */
public class StringFacet extends GenericFacet<String> {
    public StringFacet(FacetId id, int friendlyNameId) {
        // Without a refresher, the value comes only from withPermanentValue and is shown through
        // the generic value string.
        super(id, friendlyNameId);
    }

    public StringFacet(FacetId id, int friendlyNameId, FacetRefresher<String> refresher) {
        super(id, friendlyNameId, refresher);
    }
}
