/*
 * Callback that computes a facet's fresh value from a Context.
 */
package com.google.android.libraries.cavalry.facets;

import android.content.Context;

public interface FacetRefresher<T> {
    T refresh(Context context);
}
