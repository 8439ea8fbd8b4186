/*
 * Integer facet whose friendly value is rendered through the integer value format resource, unless
 * a subclass passes its own format through the protected constructors.
 */
package com.google.android.libraries.cavalry.facets;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;

/**
 * Integer Facet represents facet class which has Integer as generic type.
 * This extends GenericFacet.
 */
public class IntegerFacet extends GenericFacet<Integer> {
  public IntegerFacet(FacetId id, int friendlyNameId) {
    super(id, friendlyNameId, R.string.facet_int_value);
  }

  public IntegerFacet(FacetId id, int friendlyNameId, FacetRefresher<Integer> refresher) {
    super(id, friendlyNameId, R.string.facet_int_value, refresher);
  }

  /**
   * Lets subclasses substitute a different format resource; without a refresher the value stays
   * null until it is set.
   */
  protected IntegerFacet(FacetId id, int friendlyNameId, int friendlyValueId) {
    super(id, friendlyNameId, friendlyValueId);
  }

  protected IntegerFacet(FacetId id, int friendlyNameId, int friendlyValueId, FacetRefresher<Integer> refresher) {
    super(id, friendlyNameId, friendlyValueId, refresher);
  }
}
