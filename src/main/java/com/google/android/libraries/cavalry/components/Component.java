package com.google.android.libraries.cavalry.components;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;

import com.google.android.libraries.cavalry.ext.ComponentId;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.Facet;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A high-level class to group "Facets" of the device into manageable chunks.
 */
public abstract class Component {
    /** Internal ID for this component */
    private ComponentId id;
    /** String resource id for the friendly name of the component */
    private int resourceId;

    /** Facets that belong to this component */
    private SparseArray<Facet> facets;

    /**
     * Facets start empty; subclasses register theirs with addFacet in their constructors.
     */
    protected Component(ComponentId id, int resourceId) {
        this.facets = new SparseArray<>();
        this.id = id;
        this.resourceId = resourceId;
    }

    /**
     * Given a {@link Context}, refreshes the data in the facets in this component.
     *
     * @param ctx Some context
     */
    public void refresh(Context ctx) {
        // SparseArray iterates in ascending facet ID order, so facets refresh in that order. An
        // exception from one facet stops the remaining facets of this component.
        for (int i = 0; i < facets.size(); ++i) {
            facets.valueAt(i).refresh(ctx);
        }
    }

    /**
     * Gets the friendly name of the component to display to users.
     *
     * @return Friendly name.
     */
    public String friendlyName(Resources res) {
        return res.getString(resourceId);
    }

    /**
     * Get this component's internal ID.
     *
     * @return Internal ID of this component.
     */
    public ComponentId getId() {
        return id;
    }

    /**
     * Adds a facet to this component.
     *
     * @param facet Facet to add.
     */
    protected void addFacet(Facet facet) {
        // Keyed by facet ID, so adding a second facet with the same ID replaces the first.
        facets.put(facet.getId().asInteger(), facet);
    }

    /**
     * Gets a facet by its ID, or null if not found.
     *
     * @param facetId FacetId to find.
     * @return The facet or null if not found.
     */
    public Facet getFacet(FacetId facetId) {
        return facets.get(facetId.asInteger());
    }

    /**
     * Returns a list of facets belonging to this component.
     *
     * @return List of facets (possibly empty).
     */
    public List<Facet> getFacets() {
        // Builds a new list on each call, so sorting or changing it leaves this component's facets
        // untouched.
        List<Facet> facetList = Lists.newArrayListWithCapacity(facets.size());
        for (int i = 0; i < facets.size(); ++i) {
            facetList.add(facets.valueAt(i));
        }
        return facetList;
    }

    /**
     * Returns a list of facets belonging to this component, sorted by friendly name.
     *
     * @return List of facets (possibly empty).
     */
    public List<Facet> getSortedFacets(final Resources res) {
        List<Facet> facets = getFacets();
        Collections.sort(facets, new Comparator<Facet>() {
            @Override
            public int compare(Facet facet1, Facet facet2) {
                // Plain String.compareTo on the localized names: case-sensitive code-unit order,
                // not locale-aware collation.
                return facet1.friendlyName(res).compareTo(facet2.friendlyName(res));
            }
        });
        return facets;
    }

    /**
     * Gets a list of runtime permissions that are required to get top quality signals for
     * this component.
     * @return List of runtime permissions (empty list if none).
     */
    public List<String> getRuntimePermissions() {
        // Default is none; subclasses override this to list the permissions their facets need.
        return Collections.emptyList();
    }
}
