/*
 * Builds the operating-system component: fingerprint, root status, version and API level are fixed
 * at construction, uptime readings come from SystemClock on each refresh, and two facets count
 * reboots in the last day and week. Reboot timestamps live in the shared preferences as a sorted
 * set under REBOOTS, which addNewReboot appends to and commits with the MAX_ENTRIES cap. The
 * counting facets read that set and count entries at or after the current time minus their window,
 * taking the time from the clock field.
 */
package com.google.android.libraries.cavalry.components.os;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.components.Component;
import com.google.android.libraries.cavalry.ext.ComponentId;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;
import com.google.android.libraries.cavalry.facets.FacetRefresher;
import com.google.android.libraries.cavalry.facets.IntegerFacet;
import com.google.android.libraries.cavalry.facets.StringFacet;
import com.google.android.libraries.cavalry.facets.TimeFacet;
import com.google.android.libraries.cavalry.preferences.CavalryPreferences;
import com.google.android.libraries.cavalry.preferences.SortedSetPreferences;

import java.util.SortedSet;
import java.util.concurrent.TimeUnit;

public class Os extends Component {
  /**
   * Cap passed when committing reboot timestamps; a count at or above it is shown with the
   * maxed-out string instead of the plain number.
   */
  static final int MAX_ENTRIES = 100;

  private static final String LOG_TAG = Os.class.getSimpleName();

  /**
   * Refreshers take the current time through this field, which is package-visible and not final,
   * so it can be replaced.
   */
  Clock clock = new Clock() {
    @Override
    public long getCurrentTimeMillis() {
      return System.currentTimeMillis();
    }
   };

  public Os() {
    super(ComponentId.OS, R.string.cav_os);

    addFacet(new StringFacet(FacetId.OS_FINGERPRINT, R.string.cav_os_fingerprint)
      .withPermanentValue(Build.FINGERPRINT));
    addFacet(new BooleanFacet(FacetId.OS_ROOT, R.string.cav_os_rooted)
      .withPermanentValue(OsRooted.determineRootStatus()));
    // uptimeMillis stops during deep sleep, while elapsedRealtime in the next facet keeps counting
    // through it.
    addFacet(new TimeFacet(FacetId.OS_UPTIME, R.string.cav_os_uptime,
        new FacetRefresher<Long>() {
          @Override
          public Long refresh(Context ctx) {
            return SystemClock.uptimeMillis();
          }
        }));
    addFacet(new TimeFacet(FacetId.OS_UPTIME_REALTIME, R.string.cav_os_uptime_realtime,
        new FacetRefresher<Long>() {
          @Override
          public Long refresh(Context ctx) {
            return SystemClock.elapsedRealtime();
          }
        }));
    addFacet(new StringFacet(FacetId.OS_VERSION, R.string.cav_os_version)
        .withPermanentValue(Build.VERSION.RELEASE));
    addFacet(new IntegerFacet(FacetId.OS_VERSION_API, R.string.cav_os_version_api)
        .withPermanentValue(Build.VERSION.SDK_INT));
    // Both reboot facets read the same stored set and differ only in the length of their window.
    addFacet(inLastDay());
    addFacet(inLastWeek());
  }

  private OsReboots inLastDay() {
    return new OsReboots(FacetId.OS_REBOOTS_IN_LAST_DAY, R.string.cav_os_reboots_in_last_day,
        TimeUnit.DAYS.toMillis(1));
  }

  private OsReboots inLastWeek() {
    return new OsReboots(FacetId.OS_REBOOTS_IN_LAST_WEEK, R.string.cav_os_reboots_in_last_week,
        TimeUnit.DAYS.toMillis(7));
  }

  class OsReboots extends IntegerFacet {
    /**
     * timePeriod is the look-back window in milliseconds; one day is 86400000.
     */
    private OsReboots(FacetId id, int friendlyNameId, final long timePeriod) {
      super(id, friendlyNameId,
          new FacetRefresher<Integer>() {
            @Override
            public Integer refresh(Context ctx) {
              final long curTime = clock.getCurrentTimeMillis();
              // An app whose flags include FLAG_EXTERNAL_STORAGE is treated as unable to track
              // reboots, and the facet reports null instead of a count.
              final boolean supportsOsReboots = (ctx.getApplicationInfo().flags
                  & ApplicationInfo.FLAG_EXTERNAL_STORAGE) == 0;
              final Integer integer;
              if (supportsOsReboots) {
                final SharedPreferences prefs = CavalryPreferences.get(ctx);
                final SortedSet<Long> reboots = SortedSetPreferences
                    .fromPreferences(prefs, "REBOOTS", Long.class)
                    .or(new SortedSetPreferences<Long>());
                // At curTime 1000000000 with a one-day window, the cutoff is 913600000 and every
                // stored timestamp at or above it is counted.
                integer = getRebootsSince(reboots, curTime - timePeriod);
              } else {
                Log.w(LOG_TAG, "Cavalry cannot track Os Reboots for "
                    + "applications installed on external storage. Add android:"
                    + "installLocation=\"internalOnly\" to your manifest tag to "
                    + "force your app to be installed on internal storage if you "
                    + "want to track them.");
                integer = null;
              }
              return integer;
            }
          });
    }

    @Override
    public String friendlyValue(Resources res) {
        // A count of 100 or more is formatted with the maxed-out string and the count as its
        // argument; a count of 42 goes through the parent's formatting.
        return (value < MAX_ENTRIES) ? super.friendlyValue(res)
            : res.getString(R.string.cav_maxed_out_count, value);
    }
  }

  /**
   * Stamps with System.currentTimeMillis directly, since this static method has no access to the
   * instance clock field.
   */
  public static boolean addNewReboot(SharedPreferences prefs) {
    final long timestamp = System.currentTimeMillis();
    return addNewRebootHelper(prefs, timestamp);
  }

  /**
   * Loads the existing set, adds the timestamp and writes it back under REBOOTS with the
   * MAX_ENTRIES cap, returning the commit's result; a duplicate timestamp adds nothing because a
   * set holds each value once.
   */
  static boolean addNewRebootHelper(SharedPreferences prefs, long timestamp) {
    final SortedSetPreferences<Long> reboots = getPrefs(prefs);
    reboots.add(timestamp);

    return reboots.commit(prefs, "REBOOTS", Os.MAX_ENTRIES);
  }

  /**
   * When fromPreferences yields nothing, an empty set is used, so the first reboot starts a new
   * list.
   */
  private static SortedSetPreferences<Long> getPrefs(SharedPreferences prefs) {
    return SortedSetPreferences.fromPreferences(prefs, "REBOOTS", Long.class)
        .or(new SortedSetPreferences<Long>());
  }

  private static int getRebootsSince(SortedSet<Long> reboots, long timestamp) {
    // tailSet is inclusive, so a reboot stamped exactly at the cutoff is counted.
    final SortedSet<Long> matching = reboots.tailSet(timestamp);
    return matching.size();
  }

  /**
   * Source of wall-clock milliseconds for computing the reboot-window cutoff.
   */
  interface Clock {
    long getCurrentTimeMillis();
  }
}
