/*
 * Turns a typed argument list into a boolean, range or regular-expression comparison. It picks a
 * constructor or factory by testing the argument type sequence with Argument.isTypes, and throws
 * IllegalArgumentException when no supported shape matches.
 */
package com.google.android.apps.cavalry.conditions.comparisons;

import com.google.android.apps.cavalry.conditions.actions.Argument;
import com.google.android.apps.cavalry.conditions.actions.ArgumentType;
import com.google.android.libraries.cavalry.conditions.comparisons.BooleanComparison;
import com.google.android.libraries.cavalry.conditions.comparisons.RangeComparison;
import com.google.android.libraries.cavalry.conditions.comparisons.RegExComparison;

import java.util.List;

/** A helper class to instantiate comparisons from arguments lists. */
public class ComparisonHelper {

  public static BooleanComparison getBoolean(List<Argument> args) {
    if (!Argument.isTypes(args, ArgumentType.BOOLEAN)) {
      throw new IllegalArgumentException();
    }
    return new BooleanComparison(args.get(0).getBoolean());
  }

  public static RangeComparison getRange(List<Argument> args) {
    // Shapes are tested from this four-value form down to the shorter forms, and the order
    // matters. A list matching none of them falls through to the throw at the end.
    if (Argument.isTypes(
        args, ArgumentType.DOUBLE, ArgumentType.BOOLEAN, ArgumentType.DOUBLE, ArgumentType.BOOLEAN)) {
      return new RangeComparison(
          args.get(0).getDouble(),
          args.get(1).getBoolean(),
          args.get(2).getDouble(),
          args.get(3).getBoolean());
    }
    if (Argument.isTypes(args, ArgumentType.DOUBLE)) {
      return new RangeComparison(args.get(0).getDouble());
    }
    if (Argument.isTypes(args, ArgumentType.DOUBLE, ArgumentType.DOUBLE)) {
      return new RangeComparison(args.get(0).getDouble(), args.get(1).getDouble());
    }
    // A number plus two flags: the first flag picks greater or less, and the second adds equality.
    // For example, (5.0, true, false) gives greaterThan(5.0) and (5.0, false, true) gives
    // lessThanOrEqualTo(5.0).
    if (Argument.isTypes(args, ArgumentType.DOUBLE, ArgumentType.BOOLEAN, ArgumentType.BOOLEAN)) {
      double number = args.get(0).getDouble();
      boolean greaterThan = args.get(1).getBoolean();
      boolean equalTo = args.get(2).getBoolean();
      if (greaterThan) {
        return equalTo
            ? RangeComparison.greaterThanOrEqualTo(number)
            : RangeComparison.greaterThan(number);
      } else {
        return equalTo ? RangeComparison.lessThanOrEqualTo(number) : RangeComparison.lessThan(number);
      }
    }
    // The two-value form is always strict: (3.0, false) gives lessThan(3.0) and (3.0, true) gives
    // greaterThan(3.0).
    if (Argument.isTypes(args, ArgumentType.DOUBLE, ArgumentType.BOOLEAN)) {
      double number = args.get(0).getDouble();
      boolean greaterThan = args.get(1).getBoolean();
      return greaterThan ? RangeComparison.greaterThan(number) : RangeComparison.lessThan(number);
    }
    // Reached for any other type sequence, for example a list whose first argument is a BOOLEAN or
    // STRING rather than a DOUBLE.
    throw new IllegalArgumentException();
  }

  public static RegExComparison getRegEx(List<Argument> args) {
    if (!Argument.isTypes(args, ArgumentType.STRING)) {
      throw new IllegalArgumentException();
    }
    return new RegExComparison(args.get(0).getString());
  }
}
