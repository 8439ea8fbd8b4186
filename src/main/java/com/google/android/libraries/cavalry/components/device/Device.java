/*
 * Builds the device component by registering string and boolean facets, each paired either with a
 * refresher that reads a value when given a Context or with a fixed value. Brand and supported
 * status are computed on every refresh. The device id is read through the telephony service only
 * when READ_PHONE_STATE is granted, and is cached after its first non-null read. Manufacturer,
 * model and serial are taken from Build once, when the component is constructed, and
 * getRuntimePermissions declares the one permission the id needs.
 */
package com.google.android.libraries.cavalry.components.device;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.components.Component;
import com.google.android.libraries.cavalry.ext.ComponentId;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;
import com.google.android.libraries.cavalry.facets.FacetRefresher;
import com.google.android.libraries.cavalry.facets.StringFacet;
import com.google.android.libraries.cavalry.util.SupportedDevicesAndLocales;
import com.google.android.libraries.cavalry.util.Util;

import java.util.Collections;
import java.util.List;

public class Device extends Component {
  public Device() {
    super(ComponentId.DEVICE, R.string.cav_device);

    addFacet(new StringFacet(FacetId.DEVICE_BRAND, R.string.cav_device_brand,
        new FacetRefresher<String>() {
          @Override
          public String refresh(Context ctx) {
            return Build.BRAND;
          }
        }
    ));

    addFacet(new StringFacet(FacetId.DEVICE_ID, R.string.cav_device_id,
        new FacetRefresher<String>() {
          // Cached result of the first refresh with the permission granted; it stays null until then.
          private String value = null;

          @Override
          public String refresh(Context ctx) {
            final String value;
            // Once an id is cached, later refreshes skip the permission check entirely, so the
            // cached value is still returned after the permission is revoked.
            if (this.value != null) {
              value = this.value;
            } else if (!Util.hasRuntimePermission(ctx, Manifest.permission.READ_PHONE_STATE)) {
              Log.d("DeviceId", "Skipping refresh due to lacking permission: " +
                  Manifest.permission.READ_PHONE_STATE);
              // The empty string is not cached, so a permission granted later is picked up by the
              // next refresh.
              value = "";
            } else {
              final TelephonyManager telMgr =
                  (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
              // If getDeviceId returns null, the field stays null and the next refresh queries the
              // telephony service again.
              this.value = telMgr.getDeviceId();
              value = this.value;
            }
            return value;
          }
        }
    ));

    // These facets are given a fixed value from Build at construction instead of a refresher.
    addFacet(new StringFacet(FacetId.DEVICE_MANUFACTURER, R.string.cav_device_mfr)
        .withPermanentValue(Build.MANUFACTURER));

    addFacet(new StringFacet(FacetId.DEVICE_MODEL, R.string.cav_device_model)
        .withPermanentValue(Build.MODEL));
    addFacet(new StringFacet(FacetId.DEVICE_SERIAL, R.string.cav_device_serial)
        .withPermanentValue(Build.SERIAL));

    addFacet(new BooleanFacet(FacetId.DEVICE_SUPPORTED, R.string.cav_device_supported,
        new FacetRefresher<Boolean>() {
          @Override
          public Boolean refresh(Context ctx) {
            // A new SupportedDevicesAndLocales is built from the Context on every refresh, so
            // nothing is kept between calls.
            SupportedDevicesAndLocales supportedDevicesAndLocales =
                new SupportedDevicesAndLocales(ctx);
            return supportedDevicesAndLocales.isSupportedDevice();
          }
        })
    );
  }

  /**
   * Lists only READ_PHONE_STATE, the same permission checked before reading the device id.
   */
  @Override
  public List<String> getRuntimePermissions() {
    return Collections.singletonList(Manifest.permission.READ_PHONE_STATE);
  }
}
