/*
 * Base facet holding an id, a name resource, a value format resource and a mutable value of type
 * T. The value is either set with withPermanentValue or replaced on each refresh by the optional
 * FacetRefresher, and canRefresh tells callers which applies. friendlyValue formats the value into
 * the value resource. valueSetAndMeets guards comparisons so a null value never reaches meets,
 * which subclasses override.
 */
package com.google.android.libraries.cavalry.facets;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.conditions.comparisons.Comparison;
import com.google.android.libraries.cavalry.ext.FacetId;

/**
 * Generic Facet- Subclass of Facet
 * With generic types
 */
public abstract class GenericFacet<T> implements Facet {

  protected final FacetId id;
  protected final int friendlyNameId;
  protected final int friendlyValueId;
  protected T value;
  protected FacetRefresher<T> facetRefresher;

  protected GenericFacet(FacetId id, int friendlyNameId) {
    // Without a value resource the generic format string is used, and with no refresher the value
    // stays null until withPermanentValue sets it.
    this(id, friendlyNameId, R.string.facet_generic, null);
  }

  protected GenericFacet(FacetId id, int friendlyNameId, FacetRefresher<T> refresher) {
    this(id, friendlyNameId, R.string.facet_generic, refresher);
  }

  protected GenericFacet(FacetId id, int friendlyNameId, int friendlyValueId) {
    this(id, friendlyNameId, friendlyValueId, null);
  }

  protected GenericFacet(FacetId id, int friendlyNameId, int friendlyValueId, FacetRefresher<T> refresher) {
    this.id = id;
    this.friendlyNameId = friendlyNameId;
    this.friendlyValueId = friendlyValueId;
    facetRefresher = refresher;
  }

  /**
   * Sets a value on the facet. A later {@link #refresh(Context)} replaces it if a
   * {@link #facetRefresher} is set.
   */
  public GenericFacet<T> withPermanentValue(T value) {
    this.value = value;
    return this;
  }

  public FacetId getId() {
    return id;
  }

  public String friendlyName(Resources res) {
    return res.getString(friendlyNameId);
  }

  public String friendlyValue(Resources res) {
    return res.getString(friendlyValueId, value);
  }

  public Object getValueObject() {
    return value;
  }

  public void refresh(Context context) {
    if (facetRefresher != null) {
      // The value is replaced even when the refresher returns null, which then makes
      // valueSetAndMeets return false.
      value = facetRefresher.refresh(context);
    }
  }

  @Override
  public String toString() {
    return value == null ? String.format("%s is NULL", id) : String.format("%s is %s", id, value.toString());
  }

  @Override
  public boolean valueSetAndMeets(Comparison comparison) throws Comparison.ImpossibleToCompareException {
    // The short-circuit keeps meets from seeing null, so overrides may dereference value directly.
    return value != null && meets(comparison);
  }

  protected boolean meets(Comparison comparison) throws Comparison.ImpossibleToCompareException {
    return comparison.compare(value);
  }

  @Override
  public boolean canRefresh() {
    return facetRefresher != null;
  }
}
