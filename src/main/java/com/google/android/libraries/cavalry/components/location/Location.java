/*
 * Builds the location component with a GPS-enabled flag taken from the LocationManager and a
 * location mode read from secure settings. The mode facet overrides friendlyValue to map the
 * stored integer onto one of four string resources, so the raw setting is shown as a readable
 * label.
 */
package com.google.android.libraries.cavalry.components.location;

import android.content.Context;
import android.content.res.Resources;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.components.Component;
import com.google.android.libraries.cavalry.ext.ComponentId;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;
import com.google.android.libraries.cavalry.facets.FacetRefresher;
import com.google.android.libraries.cavalry.facets.IntegerFacet;

public class Location extends Component {
  public Location() {
    super(ComponentId.LOCATION, R.string.cav_location);
    addFacet(new BooleanFacet(FacetId.LOCATION_GPS_ENABLED, R.string.cav_location_gps_enabled,
        new FacetRefresher<Boolean>() {
          @Override
          public Boolean refresh(Context ctx) {
            // Each refresh asks the LocationManager for the GPS provider's current state.
            return ((LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE))
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
          }
        })
    );
    addFacet(new IntegerFacet(FacetId.LOCATION_MODE, R.string.cav_location_mode,
         new FacetRefresher<Integer>() {
           @Override
           public Integer refresh(Context ctx) {
             // Starts at 0, the value of LOCATION_MODE_OFF, and the empty catch leaves it there,
             // so a missing setting reads as off.
             int gpsMode = 0;
             try {
               gpsMode = Settings.Secure.getInt(
                   ctx.getContentResolver(),
                   Settings.Secure.LOCATION_MODE);
             } catch (Settings.SettingNotFoundException e) {}
             return gpsMode;
           }
         }) {
       @Override
       public String friendlyValue(Resources res) {
         final int resId;
         switch (value) {
           case Settings.Secure.LOCATION_MODE_SENSORS_ONLY:
             resId = R.string.cav_location_mode_sensors_only;
             break;
           case Settings.Secure.LOCATION_MODE_BATTERY_SAVING:
             resId = R.string.cav_location_mode_battery_saving;
             break;
           case Settings.Secure.LOCATION_MODE_HIGH_ACCURACY:
             resId = R.string.cav_location_mode_high_accuracy;
             break;
           // Off and any unrecognised mode share the off label, so resId is assigned on every path
           // before getString.
           case Settings.Secure.LOCATION_MODE_OFF:
           default:
             resId = R.string.cav_location_mode_off;
         }
         return res.getString(resId);
       }
    });
  }
}
