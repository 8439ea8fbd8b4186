package com.google.android.libraries.cavalry.conditions.comparisons;

/**
 * Base class for arbitrary comparisons between facet values and constants.
 */
public abstract class Comparison {
  /**
   * A non-static inner class, so it can only be created inside a Comparison instance.
   */
  public class ImpossibleToCompareException extends Exception {

  }
  /**
   * Perform comparison.  If comparison is impossible (wrong types, etc) throw exception.
   * @return true if comparison succeeds
   */
  public abstract boolean compare(Object value) throws ImpossibleToCompareException;
}
