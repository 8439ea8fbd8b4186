/*
 * Reports whether the locale is supported as a boolean facet, using a flag stored in the library's
 * shared preferences.
 */
package com.google.android.libraries.cavalry.components.locale;

import android.content.Context;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;
import com.google.android.libraries.cavalry.preferences.CavalryPreferences;

class LocaleSupported extends BooleanFacet {
    LocaleSupported() {
        super(FacetId.LOCALE_SUPPORTED, R.string.cav_locale_supported);
    }

    public void refresh(Context ctx) {
        // If the flag was never written, the value falls back to false.
        value = CavalryPreferences.get(ctx).getBoolean("LOCALE_SUPPORTED", false);
    }
}
