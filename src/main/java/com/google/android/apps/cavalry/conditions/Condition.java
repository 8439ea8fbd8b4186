/*
 * Holds one parsed rule: comparisons against device facets, the actions to offer, and display, tip
 * and metadata data. isApplicable is true only when every comparison holds. An importance score is
 * computed once in the constructor from the comparisons' facet classes and the critical flag, and
 * CompareByFacetClass orders conditions by it. fromProto builds an instance through
 * ProtoConditionParser, and the accessors fall back to defaults when optional proto parts are
 * absent.
 */
package com.google.android.apps.cavalry.conditions;

import android.text.TextUtils;

import com.google.android.apps.cavalry.conditions.actions.BoundAction;
import com.google.android.apps.cavalry.conditions.actions.DiagnosticAction;
import com.google.android.apps.cavalry.ext.ProductCategory;
import com.google.android.libraries.cavalry.components.DeviceState;
import com.google.android.libraries.cavalry.conditions.comparisons.BoundComparison;
import com.google.android.libraries.cavalry.conditions.comparisons.Comparison;
import com.google.android.libraries.cavalry.ext.FacetClass;
import com.google.cavalry.nano.Proto;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Locale;

/**
 * Contains arbitrary {@link BoundComparison} and {@link BoundAction}.
 */
public class Condition {

  public final String id;
  public final String title;
  public final String description;
  public final boolean critical;
  public final String ytVideoId;
  public final Collection<String> keywords;
  public final Collection<BoundComparison> comparisons;
  public final Proto.ConditionDisplay display;
  public final Proto.Tip tip;
  public final Proto.Metadata metadata;
  public final Collection<BoundAction> actions;
  /**
   * Computed only at construction, so later changes to the comparisons collection are not
   * reflected in the score.
   */
  private final long mImportance;

  Condition(
      String id,
      String title,
      String description,
      Collection<String> keywords,
      Collection<BoundComparison> comparisons,
      Collection<BoundAction> actions,
      boolean critical,
      String ytVideoId,
      Proto.ConditionDisplay display,
      Proto.Tip tip,
      Proto.Metadata metadata) {
    this.id = id;
    this.title = title;
    this.description = description;
    this.keywords = keywords;
    this.comparisons = comparisons;
    this.actions = actions;
    this.critical = critical;
    // comparisons must be non-null here, because calculateImportance iterates over it.
    this.mImportance = calculateImportance(this.comparisons, this.critical);
    this.ytVideoId = ytVideoId;
    // display and metadata are replaced by empty protos when null, so they are never null
    // afterwards; tip may still be null.
    this.display = display != null ? display : new Proto.ConditionDisplay();
    this.tip = tip;
    this.metadata = metadata != null ? metadata : new Proto.Metadata();
  }

  /**
   * Returns whether all comparisons are true.
   */
  public boolean isApplicable() {
    /* Check each BoundComparison encapsulated in the condition */
    for (BoundComparison comparison : comparisons) {
      /* If we hit a false, we're done */
      if (!comparison.isTrueSafe()) {
        return false;
      }
    }
    // With no comparisons the loop never runs, so an empty condition counts as applicable.
    return true;
  }

  public String getNotificationTitle() {
    // Falls back to the plain title when the notification title is null or empty.
    if (tip != null && tip.notification != null && !TextUtils.isEmpty(tip.notification.title)) {
      return tip.notification.title;
    }
    return title;
  }

  public String getNotificationBody() {
    if (tip != null && tip.notification != null) {
      // The body is returned as stored and may be null even when a notification is present.
      return tip.notification.body;
    }
    return null;
  }

  public ProductCategory getProductCategory() {
    // display is never null after construction, but product can be; in that case the category is
    // CATEGORY_UNKOWN.
    if (display != null && display.product != null) {
      return ProductCategory.fromProto(display.product.category);
    }
    return ProductCategory.CATEGORY_UNKOWN;
  }

  public boolean isAppLaunchable() {
    if (display != null && display.product != null) {
      return display.product.appIsLaunchable;
    }
    return false;
  }

  public boolean canDisplayThroughFilter(int display_as) {
    if (this.display != null) {
      if (this.display.filter != null) {
        // Filter 1 always shows, filter 2 shows only for a request of 2, and any other value
        // hides; for example, filter 2 with display_as 1 returns false. A missing filter shows.
        switch (this.display.filter.filter) {
          case 1:
            return true;
          case 2:
            /* Only shown when the requested filter is also 2 */
            return display_as == 2;
          default:
            return false;
        }
      }
    }
    return true;
  }

  private static long calculateImportance(
      Collection<BoundComparison> comparisons, boolean isCritical) {

    // One FacetClass per comparison, in iteration order, with duplicates kept.
    ArrayList<FacetClass> facetClasses = Lists.newArrayListWithCapacity(comparisons.size());
    for (BoundComparison comparison : comparisons) {
      facetClasses.add(
          comparison
              .facet
              .getId()
              .facetClass);
    }
    return FacetClass.getTotalValue(isCritical, facetClasses);
  }

  public boolean hasAction() {
    return actions != null && actions.size() > 0;
  }

  public boolean hasComparison() {
    return comparisons != null && comparisons.size() > 0;
  }

  public boolean isDiagnostic() {
    // Only the first action is checked, so a diagnostic action in a later position does not count.
    return hasAction() && actions.iterator().next().action instanceof DiagnosticAction;
  }

  public static class CompareByFacetClass implements Comparator<Condition> {
    /**
     * Negating the comparison sorts the highest importance first; equal scores compare as 0.
     */
    @Override
    public int compare(Condition conditionA, Condition conditionB) {
      /* Invert, so we get descending order */
      return -Long.compare(conditionA.mImportance, conditionB.mImportance);
    }
  }

  @Override
  public String toString() {
    StringBuilder str = new StringBuilder();
    // ANDs only the comparisons that could be evaluated. One that throws
    // ImpossibleToCompareException is marked "!!" and leaves result unchanged, so Yes, !!, No
    // yields NO and Yes, !! yields YES.
    boolean result = true;
    for (BoundComparison comparison : comparisons) {
      str.append(comparison);
      try {
        boolean compare_result = comparison.isTrue();
        result = result && compare_result;
        str.append(String.format(" -- %s\n", compare_result ? "Yes" : "No"));
      } catch (Comparison.ImpossibleToCompareException e) {
        str.append(" = !!\n");
      }
    }
    return String.format(Locale.getDefault(), "%s: %s\n%s--- %s",
        id,
        description,
        str.toString(),
        result ? "YES" : "NO");
  }

  public static Condition fromProto(Proto.Condition proto, DeviceState device_state)
      throws ProtoConditionParser.InvalidConditionProtoException {
    // All parsing happens in the parser's constructor, which throws InvalidConditionProtoException
    // on any bad comparison or action.
    return new ProtoConditionParser(proto, device_state).getCondition();
  }
}
