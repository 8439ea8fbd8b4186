/*
 * Tests whether a numeric facet value lies in an interval. It widens Integer, Long, Float or
 * Double to double and checks it against a private Range with an inclusive flag for each end.
 * Constructors and static factories differ only in how they fill that Range; one-sided factories
 * use an infinite opposite bound. Any other value type throws ImpossibleToCompareException.
 */
package com.google.android.libraries.cavalry.conditions.comparisons;

/**
 * Floating-point comparisons.
 */

public class RangeComparison extends Comparison {

  private static class Range {
    /**
     * gt and lt are the lower and upper bounds; gte and lte make each end inclusive.
     */
    private double lt, gt;
    private boolean lte, gte;
    Range(double gt, boolean gte, double lt, boolean lte) {
      this.lt = lt; this.lte = lte;
      this.gt = gt; this.gte = gte;
    }
    /**
     * The open interior is checked first, then the endpoint flags decide. With gt=1, gte=true,
     * lt=5, lte=false, x=1 fails the first test, skips the both-inclusive branch, then 1>=1 && 1<5
     * gives true, while x=5 gives false.
     */
    boolean contains(double x) {
      if (x > this.gt && x < this.lt) {
        return true;
      }
      if (this.lte && this.gte) {
        return x >= this.gt && x <= this.lt;
      }
      if (this.lte) {
        return x > this.gt && x <= this.lt;
      }
      if (this.gte) {
        return x >= this.gt && x < this.lt;
      }
      return false;
    }

    @Override
    public String toString() {
      return String.format("%f %s x %s %f", gt, gte ? "<=" : "<", lte ? "<=" : "<", lt);
    }
  }

  private Range range;

  private RangeComparison(Range range) {
    this.range = range;
  }

  public RangeComparison(double equalTo) {
    // Both bounds equal and inclusive, so only x equal to the value passes: 3.0 against 3.0
    // succeeds through the both-inclusive branch.
    range = new Range(equalTo, true, equalTo, true);
  }

  public RangeComparison(double greaterThanOrEqualTo, double lessThanOrEqualTo) {
    range = new Range(greaterThanOrEqualTo, true, lessThanOrEqualTo, true);
  }

  public RangeComparison(double greaterThan, boolean greaterThanOrEqualTo,
      double lessThan, boolean lessThanOrEqualTo) {
    range = new Range(greaterThan, greaterThanOrEqualTo, lessThan, lessThanOrEqualTo);
  }

  public static RangeComparison greaterThan(double greaterThan) {
    return new RangeComparison(new Range(greaterThan, false,
        Double.POSITIVE_INFINITY, true));
  }

  public static RangeComparison lessThan(double lessThan) {
    return new RangeComparison(new Range(Double.NEGATIVE_INFINITY, true,
        lessThan, false));
  }

  public static RangeComparison greaterThanOrEqualTo(double greaterThanOrEqualTo) {
    return new RangeComparison(new Range(greaterThanOrEqualTo, true,
        Double.POSITIVE_INFINITY, true));
  }

  public static RangeComparison lessThanOrEqualTo(double lessThanOrEqualTo) {
    return new RangeComparison(new Range(Double.NEGATIVE_INFINITY, true,
        lessThanOrEqualTo, true));
  }

  @Override
  public boolean compare(Object value) throws ImpossibleToCompareException {
    // Boxed types are tried in turn; a Short, a null or a String falls through to the exception.
    if (value instanceof Double) {
      return range.contains((Double) value);
    } else if (value instanceof Integer) {
      return range.contains(((Integer) value).doubleValue());
    } else if (value instanceof Long) {
      return range.contains(((Long) value).doubleValue());
    } else if (value instanceof Float) {
      return range.contains(((Float) value).doubleValue());
    }
    throw new ImpossibleToCompareException();
  }

  @Override
  public String toString() {
    return range.toString();
  }
}
