/*
 * Declares the device-assist component with a single boolean facet, whose value is read from the
 * default preferences each time the facet is refreshed with a Context.
 */
package com.google.android.apps.cavalry.components.deviceassist;

import android.content.Context;

import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.preferences.DefaultPreferences;
import com.google.android.libraries.cavalry.components.Component;
import com.google.android.libraries.cavalry.ext.ComponentId;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;
import com.google.android.libraries.cavalry.facets.FacetRefresher;

/**
 * {@link Component} for device assist features.
 */
public class DeviceAssistComponent extends Component {

  public DeviceAssistComponent() {
    super(ComponentId.DEVICE_ASSIST, R.string.app_name);

    addFacet(
        new BooleanFacet(
            FacetId.DEVICE_ASSIST_NOTIFICATIONS_ENABLED,
            R.string.cav_device_assist_component_notifications,
            new FacetRefresher<Boolean>() {
              @Override
              public Boolean refresh(Context context) {
                // Each refresh rereads the stored setting rather than keeping an earlier value, so
                // a preference change shows up on the next refresh.
                return DefaultPreferences.notificationsEnabled(context);
              }
            }));
  }
}
