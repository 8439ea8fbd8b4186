/*
 * Builds the locale component with one boolean facet whose value is not computed here but read on
 * each refresh from the shared Cavalry preferences under LOCALE_SUPPORTED.
 */
package com.google.android.libraries.cavalry.components.locale;

import android.content.Context;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.components.Component;
import com.google.android.libraries.cavalry.ext.ComponentId;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;
import com.google.android.libraries.cavalry.facets.FacetRefresher;
import com.google.android.libraries.cavalry.preferences.CavalryPreferences;

public class Locale extends Component {
  public Locale() {
    super(ComponentId.LOCALE, R.string.cav_locale);
    addFacet(new BooleanFacet(FacetId.LOCALE_SUPPORTED, R.string.cav_locale_supported,
        new FacetRefresher<Boolean>() {
          @Override
          public Boolean refresh(Context ctx) {
            // Reports false until something stores the flag, since false is the default for a
            // missing key.
            return CavalryPreferences.get(ctx).getBoolean(
                "LOCALE_SUPPORTED", false);
          }
        }));
  }
}
