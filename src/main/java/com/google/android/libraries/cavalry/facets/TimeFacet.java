package com.google.android.libraries.cavalry.facets;

import android.content.res.Resources;

import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.util.Util;

/**
 * TimeFacet represents facet class which returns time period string.
 * This is Subclass of Long Facet. Long represents milliseconds argument.
 */
public class TimeFacet extends LongFacet {

  public TimeFacet(FacetId id, int friendlyNameId) {
    super(id, friendlyNameId);
  }

  public TimeFacet(FacetId id, int friendlyNameId, FacetRefresher<Long> refresher) {
    super(id, friendlyNameId, refresher);
  }

  @Override
  public String friendlyValue(Resources res) {
    // The value is read as milliseconds and unboxed, so it must be set before display.
    return Util.getTimePeriodString(res, value);
  }
}
