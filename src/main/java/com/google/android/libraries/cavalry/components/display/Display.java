/*
 * Builds the display component from three facets read out of system settings through the Context's
 * ContentResolver: whether brightness mode is automatic, the brightness level as a normalized
 * percentage, and the screen-off timeout. Each refresher reads its setting afresh and turns a
 * missing setting into a fallback instead of an error: false for the mode, -1 for brightness and
 * -1 for the timeout.
 */
package com.google.android.libraries.cavalry.components.display;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.components.Component;
import com.google.android.libraries.cavalry.ext.ComponentId;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;
import com.google.android.libraries.cavalry.facets.FacetRefresher;
import com.google.android.libraries.cavalry.facets.NormalizedPercentFacet;
import com.google.android.libraries.cavalry.facets.TimeFacet;

public class Display extends Component {

  public Display() {
    super(ComponentId.DISPLAY, R.string.cav_display);

    addFacet(new BooleanFacet(FacetId.DISPLAY_BRIGHTNESS_AUTO, R.string.cav_display_auto_brightness,
        new FacetRefresher<Boolean>() {
          // Settings value for automatic brightness mode; any other stored mode, including manual,
          // yields false.
          private static final int AUTO = 1;
          @Override
          public Boolean refresh(Context ctx) {
            // The initial true never survives, since either the comparison or the catch overwrites
            // it.
            boolean autoBrightness = true;
            final ContentResolver contentResolver = ctx.getContentResolver();
            try {
              autoBrightness = AUTO ==
                  Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE);
            } catch (Settings.SettingNotFoundException e) {
              // treat setting not found as auto brightness off
              autoBrightness = false;
            }
            return autoBrightness;
          }
        }));


    addFacet(new NormalizedPercentFacet(
        FacetId.DISPLAY_BRIGHTNESS, R.string.cav_display_brightness,
        new FacetRefresher<Integer>() {
          // Upper end of the raw brightness range, passed with the reading to getNormalizedValue.
          private static final int BRIGHTNESS_MAX = 255;
          private static final int BRIGHTNESS_UNKNOWN = -1;
          @Override
          public Integer refresh(Context ctx) {
            final ContentResolver contentResolver = ctx.getContentResolver();
            int brightness = BRIGHTNESS_UNKNOWN;
            try {
              brightness =
                  Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
            } catch (Settings.SettingNotFoundException e) {
              // leave at BRIGHTNESS_UNKNOWN
            }
            // A missing setting reaches getNormalizedValue as -1 rather than ending the refresh
            // early.
            return NormalizedPercentFacet.getNormalizedValue(brightness, BRIGHTNESS_MAX);
          }
        }));

    addFacet(new TimeFacet(
        FacetId.DISPLAY_TIMEOUT, R.string.cav_display_timeout,
        new FacetRefresher<Long>() {
          private static final long TIMEOUT_UNKNOWN = -1L;
          @Override
          public Long refresh(Context ctx) {
            final ContentResolver contentResolver = ctx.getContentResolver();
            // The getLong overload with a default returns -1 instead of throwing when the setting
            // is absent, so no try block is needed here.
            return Settings.System.getLong(
                contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, TIMEOUT_UNKNOWN);
          }
        }));
  }
}
