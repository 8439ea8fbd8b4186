/*
 * Reports whether the GPS location provider is enabled as a boolean facet, refreshed from a
 * location manager that the caller supplies.
 */
package com.google.android.libraries.cavalry.components.location;

import android.location.LocationManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;

class LocationGpsEnabled extends BooleanFacet {

    LocationGpsEnabled() {

        super(FacetId.LOCATION_GPS_ENABLED, R.string.cav_location_gps_enabled);
    }

    void refresh(LocationManager locationManager) {

        value = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
