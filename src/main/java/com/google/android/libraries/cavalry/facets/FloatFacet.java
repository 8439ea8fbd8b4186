/*
 * Base for facets that hold a Float value. It supplies a generic float display string and checks
 * conditions by passing the unboxed value to the comparison.
 */
package com.google.android.libraries.cavalry.facets;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.conditions.comparisons.Comparison;
import com.google.android.libraries.cavalry.ext.FacetId;

/**
 * Superclass for facets with float values.
 */
public abstract class FloatFacet extends GenericFacet<Float> {
  protected FloatFacet(FacetId id, int friendlyNameId) {
    super(id, friendlyNameId, R.string.facet_float_value);
  }

  @Override
  protected boolean meets(Comparison comparison) throws Comparison.ImpossibleToCompareException {
    // Unboxing throws NullPointerException if the value has never been set.
    return comparison.compare(value.floatValue());
  }
}
