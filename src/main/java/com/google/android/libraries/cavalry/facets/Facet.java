package com.google.android.libraries.cavalry.facets;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.cavalry.conditions.comparisons.Comparison;
import com.google.android.libraries.cavalry.ext.FacetId;

/**
 * Interface consisting all variables and methods related to Facet
 */
public interface Facet {

  /**
   * Returns the Id of the facet
   */
  FacetId getId();

  /**
   * Returns the friendly name of the Facet
   */
  String friendlyName(Resources res);

  /**
   * Returns the friendly value of the Facet
   */
  String friendlyValue(Resources res);

  /**
   * Returns the value object of the Facet
   */
  Object getValueObject();

  /**
   * Implementations here return false for an unset value without consulting the comparison.
   */
  boolean valueSetAndMeets(Comparison comparison) throws Comparison.ImpossibleToCompareException;

  void refresh(Context context);

  /**
   * When this is false, refresh() leaves the value as it is.
   */
  boolean canRefresh();

}
