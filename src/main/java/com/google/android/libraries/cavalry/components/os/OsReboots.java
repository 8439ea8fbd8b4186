/*
 * Counts reboots within a rolling window, with one instance for the last day and one for the last
 * week, using a timestamp history kept in shared preferences. addNewReboot adds the current time
 * and commits the set with a cap on entries. A caller loads the set with getPrefs and passes it,
 * together with the current time, to refresh. refresh then counts the stored timestamps at or
 * after the start of the window. Counts that reach the cap are shown with a separate label.
 */
package com.google.android.libraries.cavalry.components.os;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.IntegerFacet;
import com.google.android.libraries.cavalry.preferences.SortedSetPreferences;

import java.util.SortedSet;
import java.util.concurrent.TimeUnit;

public class OsReboots extends IntegerFacet {

    // To avoid needing to persist an infinite number of reboots.
    private static final int MAX_ENTRIES = 100;

    /**
     * Window length in milliseconds: one day or seven days, depending on which factory built the
     * instance.
     */
    private final long mTimePeriod;

    private OsReboots(FacetId facetId, int friendlyName, long timePeriod) {
        super(facetId, friendlyName);
        mTimePeriod = timePeriod;
    }

    public static OsReboots inLastDay() {
        return new OsReboots(
                FacetId.OS_REBOOTS_IN_LAST_DAY,
                R.string.cav_os_reboots_in_last_day,
                TimeUnit.DAYS.toMillis(1));
    }

    public static OsReboots inLastWeek() {
        return new OsReboots(
                FacetId.OS_REBOOTS_IN_LAST_WEEK,
                R.string.cav_os_reboots_in_last_week,
                TimeUnit.DAYS.toMillis(7));
    }

    @Override
    public String friendlyValue(Resources res) {
        // At 100 or more, the count is formatted with the maxed-out string instead of the plain
        // number.
        return value < MAX_ENTRIES
                ? super.friendlyValue(res)
                : res.getString(R.string.cav_maxed_out_count, value);
    }

    static SortedSetPreferences<Long> getPrefs(SharedPreferences preferences) {
        return SortedSetPreferences.fromPreferences(preferences, "REBOOTS", Long.class)
                .or(new SortedSetPreferences<>());
    }

    /**
     * Records a reboot at the current time and persists the reboot history, keeping at most
     * {@value MAX_ENTRIES} entries.
     */
    public static boolean addNewReboot(SharedPreferences preferences) {
        long now = System.currentTimeMillis();
        SortedSetPreferences<Long> reboots = getPrefs(preferences);
        reboots.add(now);
        return reboots.commit(preferences, "REBOOTS", MAX_ENTRIES);
    }

    private int getRebootsSince(SortedSet<Long> reboots, long expirationTime) {
        // tailSet includes its boundary, so a reboot exactly at the window start is counted; with
        // curTime 1000 and a 300 ms window, timestamps from 700 upward count.
        SortedSet<Long> newRebootsSet = reboots.tailSet(expirationTime);
        return newRebootsSet.size();
    }

    void refresh(SortedSet<Long> reboots, long curTime) {
        value = getRebootsSince(reboots, curTime - mTimePeriod);
    }
}
