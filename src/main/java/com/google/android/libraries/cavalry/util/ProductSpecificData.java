/*
 * Collects product specific data into a Bundle of strings. The constructor stores a random UUID
 * under the message id, putComponents copies every non-null facet value of each component keyed by
 * the facet id name, and putPsd adds or removes single entries. Callers read the result either as
 * the live Bundle or as a newly built string map.
 */
package com.google.android.libraries.cavalry.util;

import android.os.Bundle;

import com.google.android.libraries.cavalry.components.Component;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.ext.ProductSpecificDataId;
import com.google.android.libraries.cavalry.facets.Facet;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Helper class that holds product specific data as string key/value pairs.
 * <p>
 * Each instance gets its own random message id.
 */
public class ProductSpecificData {

    // Product specific data entries
    private Bundle bundle;

    public ProductSpecificData() {
        bundle = new Bundle();
        putPsd(ProductSpecificDataId.MSG_ID, UUID.randomUUID().toString());
    }

    public ProductSpecificData putComponents(Collection<Component> components) {
        for (Component component : components) {
            putComponent(component);
        }
        return this;
    }

    private ProductSpecificData putComponent(Component component) {
        for (Facet facet : component.getFacets()) {
            FacetId facetId = facet.getId();

            if (facet.getValueObject() != null) {
                // Facets with a null value are skipped, so an earlier entry for the same id is
                // left in place.
                bundle.putString(facetId.name(), facet.getValueObject().toString());
            }
        }

        return this;
    }


    public ProductSpecificData putPsd(ProductSpecificDataId productSpecificDataId, Object value) {

        // A null value deletes the key instead of storing null, keeping every entry a non-null
        // string.
        if (value == null) {
            bundle.remove(productSpecificDataId.toString());
        } else {
            bundle.putString(productSpecificDataId.toString(), value.toString());
        }

        return this;
    }


    public Bundle getBundle() {
        return bundle;
    }


    public Map<String, String> getMap() {
        return bundleToMap(bundle);
    }

    private Map<String, String> bundleToMap(Bundle bundle) {
        Map<String, String> map = new HashMap<>();

        // Values are converted with toString, so a non-string value put directly into the returned
        // Bundle still comes through.
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value != null) {
                map.put(key, value.toString());
            }
        }

        return map;
    }
}
