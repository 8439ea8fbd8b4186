/*
 * Gathers static helpers for file deletion, on/off description strings, argument reversal, version
 * and URL lookup, screenshots and the periodic tip notification alarm. The alarm helpers share one
 * broadcast PendingIntent aimed at NotificationService, matched by a fixed action and request code
 * 0. setupNotificationAlarm schedules it only when none exists yet, and cancelNotificationAlarm
 * looks up that same intent, cancels it and clears any shown tip. Calling cancel and then setup
 * therefore schedules afresh, provided notifications are enabled.
 */
package com.google.android.apps.cavalry.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.conditions.actions.Argument;
import com.google.android.apps.cavalry.conditions.actions.ArgumentType;
import com.google.android.apps.cavalry.notifications.NotificationService;
import com.google.android.apps.cavalry.preferences.DefaultPreferences;
import com.google.android.gms.googlehelp.GoogleHelp;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Utility to provide functions which are specific to Cavalry. */
public class AppUtil {

  private static final String LOG_TAG = AppUtil.class.getSimpleName();

  /** Upper limit of a single transaction, in bytes. */
  private static final long TRANSACTION_SIZE_MAX = 1000000;

  /** Max size to safely use in each transaction. */
  private static final long TRANSACTION_SIZE_SAFE = 800000;

  /**
   * Returns File.delete's result and logs only on success, so a missing file or a non-empty
   * directory yields false.
   */
  public static boolean delete(File f) {
    if (!f.delete()) {
      return false;
    }

    Log.d(LOG_TAG, "File deleted: " + f.toString());
    return true;
  }

  /**
   * Deletes depth first, because a directory must be empty before it can be removed; a path that
   * is already gone returns quietly.
   */
  public static void deleteRecursive(File f) throws IOException {
    if (!f.exists()) {
      return;
    }
    if (f.isDirectory()) {
      for (File child : f.listFiles()) {
        deleteRecursive(child);
      }
    }
    // Counts as success if the delete worked or the file vanished anyway, so only a file that
    // still exists afterwards throws.
    if (delete(f) || !f.exists()) {
      return;
    }

    throw new IOException("Failed to delete: " + f.toString());
  }

  public static String getTurnedFeatureOnOffDescription(
      Resources res, int stringId, boolean feature) {
    return getFeatureOnOffDescription(res, stringId, feature, true);
  }

  public static String getTurnFeatureOnOffDescription(
      Resources res, int stringId, boolean feature) {
    return getFeatureOnOffDescription(res, stringId, feature, false);
  }

  /**
   * Fills a two-argument format string with the localized on/off word and the feature name; past
   * selects the "turned" wording over the "turn" wording.
   */
  private static String getFeatureOnOffDescription(
      Resources res, int stringId, boolean feature, boolean past) {
    return res.getString(
        past
            ? R.string.turned_feature_on_off_description
            : R.string.turn_feature_on_off_description,
        feature ? res.getString(R.string.cav_on) : res.getString(R.string.cav_off),
        res.getString(stringId));
  }

  public static String getCheckBoxLabel(Resources res, int stringId) {
    return res.getString(R.string.switch_label_description, res.getString(stringId));
  }

  /**
   * Builds a new list of the same order and length in which each BOOLEAN argument is replaced by a
   * negated copy and every other argument is reused as is. For example, [true, "x"] becomes
   * [false, "x"].
   */
  public static List<Argument> getReverseBooleanArgs(List<Argument> applyArgs) {
    List<Argument> undoArgs = new ArrayList<Argument>();
    for (Argument arg : applyArgs) {
      if (arg.type == ArgumentType.BOOLEAN) {
        undoArgs.add(new Argument(!arg.getBoolean(), ArgumentType.BOOLEAN));
      } else {
        undoArgs.add(arg);
      }
    }
    return undoArgs;
  }

  /**
   * Reads this app's own versionCode, falling back to 0 when the package cannot be found;
   * getAboutUrl then omits the version.
   */
  public static int getPackageVersion(Context context) {
    PackageManager manager = context.getPackageManager();
    String packageName = context.getApplicationInfo().packageName;
    try {
      PackageInfo packageInfo = manager.getPackageInfo(packageName, 0);
      return packageInfo.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      return 0;
    }
  }

  public static String getAboutUrl(Context context) {
    String aboutUrl = context.getString(R.string.about_url);
    int version = getPackageVersion(context);
    if (version > 0) {
      aboutUrl += "&version=" + version;
    }
    return aboutUrl;
  }

  public static void openUrl(Context context, String url) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(url));
    context.startActivity(intent);
  }

  /**
   * Captures a screenshot using the Google Help library, then scales it down as necessary to fit
   * within TRANSACTION_SIZE_SAFE bytes.
   */
  @Nullable
  public static Bitmap getScreenshot(Activity activity) {
    Bitmap bitmap = null;
    try {
      bitmap = GoogleHelp.getScreenshot(activity);
      if (bitmap != null && bitmap.getByteCount() > TRANSACTION_SIZE_SAFE) {
        // Compute new dimensions based on bytes per pixel and new scale factor.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int pixels = width * height;
        // Whole-number bytes per pixel, e.g. 4 for a 1080x1920 image of 8,294,400 bytes.
        int bpp = bitmap.getByteCount() / pixels;
        // Area shrinks with the square of the scale, hence the root: sqrt(800000 / 8294400) ≈
        // 0.3105 gives 335x596, or 798,640 bytes. The int truncation below keeps the result from
        // rounding up past the limit.
        double newScaleFactor = Math.sqrt(TRANSACTION_SIZE_SAFE / ((double) bpp * pixels));
        bitmap =
            Bitmap.createScaledBitmap(
                bitmap, (int) (width * newScaleFactor), (int) (height * newScaleFactor), true);
      }
    } catch (Exception exception) {
      Log.w("Failed to capture screenshot.", exception);
      bitmap = null;
    }

    return bitmap;
  }

  /**
   * Sets the shared action on the caller's intent itself, so a later getBroadcast with that intent
   * matches. FLAG_NO_CREATE makes this return null when no such pending intent exists, which is
   * how callers test whether the alarm is set.
   */
  private static PendingIntent getPendingNotificationIntent(Context context, Intent intent) {
    intent.setAction("com.google.android.libraries.cavalry.DISPLAY_NOTIFICATION");
    return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE);
  }

  public static void cancelNotificationAlarm(Context context) {
    AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    Intent intent = new Intent(context, NotificationService.class);
    PendingIntent alarmIntent = getPendingNotificationIntent(context, intent);
    if (alarmIntent != null) {
      alarmMgr.cancel(alarmIntent);
      alarmIntent.cancel();
    }

    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // Clears a displayed tip even when no alarm was found.
    notificationManager.cancel(NotificationService.NOTIFICATION_ID_TIPS);
  }

  public static void setupNotificationAlarm(Context context) {
    if (!DefaultPreferences.notificationsEnabled(context)) {
      return;
    }

    Intent intent = new Intent(context, NotificationService.class);
    PendingIntent alarmIntent = getPendingNotificationIntent(context, intent);
    if (alarmIntent != null) {
      // The alarm is already set.
      return;
    }

    // The intent already carries the action set by the lookup above, so later lookups find this
    // pending intent.
    alarmIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    Calendar calendar = Calendar.getInstance();
    long now = calendar.getTimeInMillis();
    // Day, hour and minute are each applied only when non-negative; a negative resource keeps that
    // field's current value.
    int day = context.getResources().getInteger(R.integer.tip_notification_start_day_of_week);
    if (day >= 0) {
      calendar.set(Calendar.DAY_OF_WEEK, day);
    }
    int hour = context.getResources().getInteger(R.integer.tip_notification_start_hour_of_day);
    if (hour >= 0) {
      calendar.set(Calendar.HOUR_OF_DAY, hour);
    }
    int min = context.getResources().getInteger(R.integer.tip_notification_start_minute);
    if (min >= 0) {
      calendar.set(Calendar.MINUTE, min);
    }
    int minStart = context.getResources().getInteger(R.integer.tip_notification_min_start_ms);
    // Example: at Wednesday 15:00 with Monday and 10:00 configured, the calendar lands on Monday
    // 10:00 of the current week, which is already past, so one week is added. The step comes from
    // the coarsest field that was set: a week for a day, a day for an hour, otherwise an hour.
    if (calendar.getTimeInMillis() < now + minStart) {
      // The result so far is too early, so advance to the next instance of it.
      if (day >= 0) {
        calendar.add(Calendar.WEEK_OF_YEAR, 1);
      } else if (hour >= 0) {
        calendar.add(Calendar.DAY_OF_WEEK, 1);
      } else {
        calendar.add(Calendar.HOUR_OF_DAY, 1);
      }
    }
    int interval = context.getResources().getInteger(R.integer.tip_notification_interval_ms);
    // RTC does not wake the device; the first trigger is the computed time and later ones follow
    // every interval ms.
    alarmMgr.setRepeating(
        AlarmManager.RTC,
        calendar.getTimeInMillis(),
        interval,
        alarmIntent);
    Log.i(
        LOG_TAG,
        "Set periodic notifications to trigger every "
            + interval
            + " ms starting: "
            + calendar.getTime().toString());
  }
}
