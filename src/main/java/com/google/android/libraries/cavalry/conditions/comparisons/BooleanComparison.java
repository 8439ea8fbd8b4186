/*
 * Matches a Boolean facet value against a fixed expected flag, refusing non-Boolean values with
 * ImpossibleToCompareException.
 */
package com.google.android.libraries.cavalry.conditions.comparisons;

/**
 * Comparisons based on boolean facets.
 */
public class BooleanComparison extends Comparison {
  boolean expected;
  public BooleanComparison(boolean expected) {
    this.expected = expected;
  }
  @Override
  public boolean compare(Object actual) throws ImpossibleToCompareException {
    if (!(actual instanceof Boolean)) {
      throw new ImpossibleToCompareException();
    }
    // True only when both flags match; null also throws above.
    return actual.equals(expected);
  }
  @Override
  public String toString() {
    return String.format("x is %s", expected ? "true" : "false");
  }
}
