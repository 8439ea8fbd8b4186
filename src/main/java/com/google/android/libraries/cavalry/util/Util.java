/*
 * Static helpers for permission checks, time formatting and screenshot capture.
 * getTimePeriodString splits milliseconds into days, hours, minutes and seconds, then picks the
 * shortest resource template that still shows the largest non-zero unit. getScreenshot obtains an
 * image through GoogleHelp and, above a byte threshold, scales it down so it fits in a parcel.
 */
package com.google.android.libraries.cavalry.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.gms.googlehelp.GoogleHelp;
import com.google.android.libraries.cavalry.R;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

/**
 * Util methods for Cavalry
 */
public class Util {

  /**
   * Screenshots larger than this many bytes are scaled down to about this size.
   */
  private static final long TRANSACTION_SIZE_SAFE = 800000L;
  private static final long TRANSACTION_SIZE_MAX = 1000000L;

  private static final String LOG_TAG = Util.class.getSimpleName();

  /**
   * Returns whether the permission is granted; always true before API 23.
   */
  public static boolean hasRuntimePermission(Context context, String permission) {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
  }

  private static String getTimePeriodString(Resources resources, int days, int hours, int mins, int secs) {
    String secsString = resources.getQuantityString(R.plurals.secs, secs, secs);
    // Once a larger unit is shown, every smaller one is too, even at zero: 1 day and 5 seconds
    // reads as days, 0 hours, 0 minutes and 5 seconds.
    if (days > 0) {
      String daysString = resources.getQuantityString(R.plurals.days, days, days);
      String hoursString = resources.getQuantityString(R.plurals.hours, hours, hours);
      String minString = resources.getQuantityString(R.plurals.mins, mins, mins);
      return resources.getString(R.string.time_period, daysString, hoursString, minString, secsString);
    } else if (hours > 0) {
      String hoursString = resources.getQuantityString(R.plurals.hours, hours, hours);
      String minString = resources.getQuantityString(R.plurals.mins, mins, mins);
      return resources.getString(R.string.time_period_no_days, hoursString, minString, secsString);
    } else if (mins > 0) {
      String minString = resources.getQuantityString(R.plurals.mins, mins, mins);
      return resources.getString(R.string.time_period_no_hours, minString, secsString);
    }

    // Under a minute only the seconds string is returned.
    return secsString;
  }

  /**
   * Converts time duration in milliseconds to days, hours, minutes, seconds string via resources.
   */
  public static String getTimePeriodString(Resources resources, long millis) {
    long days = TimeUnit.MILLISECONDS.toDays(millis);
    long hours = TimeUnit.MILLISECONDS.toHours(millis);
    long mins = TimeUnit.MILLISECONDS.toMinutes(millis);
    long secs = TimeUnit.MILLISECONDS.toSeconds(millis);
    // Each total is reduced by the next larger unit's total, leaving remainders; for 90061000 ms
    // this gives 1 day, 25-24=1 hour, 1501-1500=1 minute and 90061-90060=1 second.
    secs -= TimeUnit.MINUTES.toSeconds(mins);
    mins -= TimeUnit.HOURS.toMinutes(hours);
    hours -= TimeUnit.DAYS.toHours(days);
    return getTimePeriodString(resources, new BigDecimal(days).intValue(),
      new BigDecimal(hours).intValue(), new BigDecimal(mins).intValue(), new BigDecimal(secs).intValue());
  }

  /**
   * Gets a screenshot from the given activity.
   */
  @Nullable
  public static Bitmap getScreenshot(Activity activity) {
    Bitmap bitmap = null;

    try {
      bitmap = GoogleHelp.getScreenshot(activity);

      // Scale bitmap if it is too big to fit in parcelable.
      if (bitmap != null && bitmap.getByteCount() > TRANSACTION_SIZE_SAFE) {
        int pixels = bitmap.getWidth() * bitmap.getHeight();
        double newByteCountPerPixel = (double) TRANSACTION_SIZE_SAFE / pixels;
        double bytesPerPixel = (double) (bitmap.getByteCount() / pixels);
        // Scaling both sides by the square root of the byte ratio scales the pixel count, and so
        // the byte count, by that ratio; 1,600,000 bytes at 4 bytes per pixel gives a factor of
        // sqrt(0.5), about 0.71.
        double scalingConstant = Math.sqrt(newByteCountPerPixel / bytesPerPixel);
        int newWidth = (int) (bitmap.getWidth() * scalingConstant);
        int newHeight = (int) (bitmap.getHeight() * scalingConstant);
        bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
      }
    } catch (Exception e) {
      Log.w(LOG_TAG, "Failed to capture screenshot: " + e.toString());
      // Any failure, including one during scaling, yields null instead of a partial or unscaled
      // result.
      bitmap = null;
    }

    return bitmap;
  }
}
