package com.google.android.libraries.cavalry.conditions.comparisons;

import java.util.regex.Pattern;

/**
 * Comparisons that match a value's string form against a regular expression.
 */
public class RegExComparison extends Comparison {
  Pattern pattern;
  public RegExComparison(String regex) {
    // An invalid regex throws PatternSyntaxException, an IllegalArgumentException.
    this.pattern = Pattern.compile(regex);
  }
  @Override
  public boolean compare(Object actual) throws ImpossibleToCompareException {
    if (actual == null) {
      throw new ImpossibleToCompareException();
    }
    // The whole string must match.
    return pattern.matcher(actual.toString()).matches();
  }
  @Override
  public String toString() {
    return String.format("x matches /%s/", pattern.pattern());
  }
}
