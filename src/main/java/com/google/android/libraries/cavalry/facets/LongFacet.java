package com.google.android.libraries.cavalry.facets;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;

/**
 * Long Facet- Generic Facet with generic type as Long
 * Extended GenericFacet
 */
public class LongFacet extends GenericFacet<Long> {
  public LongFacet(FacetId id, int friendlyNameId) {
    super(id, friendlyNameId, R.string.facet_int_value);
  }

  public LongFacet(FacetId id, int friendlyNameId, FacetRefresher<Long> refresher) {
    // Longs reuse the integer value format string, so that string must accept a Long argument.
    super(id, friendlyNameId, R.string.facet_int_value, refresher);
  }
}
