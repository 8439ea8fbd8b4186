package com.google.android.libraries.cavalry.conditions.comparisons;

import android.util.Log;

import com.google.android.libraries.cavalry.facets.Facet;

/**
 * Facet paired with comparison to check.
 */
public class BoundComparison {

  private static final String LOG_TAG = BoundComparison.class.getSimpleName();

  public final Facet facet;
  public final Comparison comparison;

  public BoundComparison(Facet facet, Comparison comparison) {
    this.facet = facet;
    this.comparison = comparison;
  }

  /**
   * Return true if the bound comparison is true (and valid).
   */
  public boolean isTrue() throws Comparison.ImpossibleToCompareException {
    // make sure the comparison is sensible; will throw exception if it isn't
    // an unavailable Facet will return false
    return facet.valueSetAndMeets(comparison);
  }

  /**
   * Return true if the bound comparison is true, and valid, swallowing any errors.
   * This provides an error-free entry point to this functionality for non-critical flows.
   */
  public boolean isTrueSafe() {
    // Starts false, so an invalid comparison counts as not met.
    boolean result = false;
    try {
      result = this.isTrue();
    } catch (Comparison.ImpossibleToCompareException e) {
      // The failure is logged with the facet and comparison, then dropped.
      Log.e(LOG_TAG, "Invalid comparison: " + this.toString(), e);
    }
    return result;
  }

  @Override
  public String toString() {
    return String.format("%s; %s", facet, comparison);
  }
}
