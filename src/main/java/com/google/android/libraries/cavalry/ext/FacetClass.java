package com.google.android.libraries.cavalry.ext;

import java.util.Collection;

/**
 * Classes of facets.
 *
 * Facets that are more stable are more valuable in narrowing down issues. The classifications here
 * provide a heuristic  based on how often the facet value may be expected to change.
 */
public enum FacetClass {
  // Facets which have a decisive impact on the issue.
  CRITICAL(1e6),
  // Facets which could provide direct information about the user or the device; for example,
  // device identifiers.
  UNIQUE(1e5),
  // Facets which persist until the device is hard reset.
  PERMANENT(1e4),
  // Facets which persist for at least weeks; for example, locale, app versions, etc.
  SEMI_PERMANENT(1e3),
  // Facets which persist for at least hours; for example, settings, Bluetooth
  // connectivity, etc.
  TEMPORARY(100),
  // Facets which change often in normal operation; for example, remaining
  // storage space, CPU load, etc.
  FLEETING(10);

  /**
   * Each class weighs ten times the next, so one higher class outweighs up to nine of the class
   * below.
   */
  private final long mValue;

  private FacetClass(double value) {
    // The double constructor argument converts exactly, because every weight is a whole power of
    // ten.
    this.mValue = (long) value;
  }

  /**
   * Sums the weight of every entry, duplicates included; CRITICAL is added once more when
   * hasCritical is true. For example, true with [TEMPORARY, FLEETING] gives 1,000,000 + 100 + 10 =
   * 1,000,110. An empty collection with false gives 0.
   */
  public static long getTotalValue(boolean hasCritical,
      Collection<FacetClass> facetClasses) {
    long totalValue = 0;
    for (FacetClass facetClass : facetClasses) {
      totalValue += facetClass.mValue;
    }
    if (hasCritical) {
      totalValue += FacetClass.CRITICAL.mValue;
    }
    return totalValue;
  }

}
