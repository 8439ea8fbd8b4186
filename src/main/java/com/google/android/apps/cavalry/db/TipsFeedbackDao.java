package com.google.android.apps.cavalry.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.android.apps.cavalry.feedback.TipInteraction;
import com.google.android.apps.cavalry.jobs.CavalryJobScheduler;
import com.google.android.apps.cavalry.jobs.JobId;
import com.google.android.apps.cavalry.preferences.DefaultPreferences;

import java.util.List;

import javax.inject.Inject;

/**
 * Tips feedback database implementation.
 */
public class TipsFeedbackDao extends BaseDao {
    private static final String LOG_TAG = TipsFeedbackDao.class.getSimpleName();

    /**
     * Table name
     */
    public static final String TABLE_NAME = "tips_feedback";

    /**
     * Row number column
     */
    public static final String COLUMN_NAME_ROWNUM = "rownum";

    /**
     * The proto feedback column
     */
    public static final String COLUMN_NAME_FEEDBACK_PROTO = "feedback";

    /**
     * Max row num query
     */
    static final String MAX_ROWNUM_QUERY = "SELECT max( rownum ) FROM tips_feedback";


    /**
     * Row number to limit the query
     */
    static final String ROWNUM_LIMIT = "rownum <= ? ";

    @Inject
    CavalryJobScheduler mJobScheduler;

    /**
     * Fields are set only after construction by the members injector, so mContext cannot be used
     * inside this constructor.
     */
    @Inject
    public TipsFeedbackDao() {
    }

    /**
     * Persist TipInteraction into database.
     */
    public void saveFeedback(TipInteraction ti) {
        // When data collection is disabled, nothing is stored and no send job is scheduled.
        if (!DefaultPreferences.dataCollectionEnabled(mContext)) {
            Log.d(LOG_TAG, "Not saving tip interaction because data collection for " +
                    "recommending tips is disabled");
            return;
        }
        open();
        Log.d(LOG_TAG, "Saving tip: " + ti);

        // Save feedback proto bytes under the FEEDBACK_PROTO column.
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME_FEEDBACK_PROTO, ti.toProtoBytes());
        mDatabase.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);

        // Schedule the job that sends the stored feedback.
        mJobScheduler.schedule(JobId.JOB_SEND_TIPS_FEEDBACK);
    }

    /**
     * Get a list of serialized TipInteraction protos
     * This is a blocking method
     * You will need to pass in the ArrayList in order to mutate it with the results.
     * returns the max rownum read
     */
    public long readInteractions(List<byte[]> newInteractions) {
        // Results are appended to the caller's list, and existing entries are kept.
        if (newInteractions == null) {
            throw new IllegalArgumentException("interactions cannot be null");
        }

        open();

        Cursor mCursor = null;

        long ret = 0;

        try {
            // First Get the max rownum
            mCursor = mDatabase.rawQuery(MAX_ROWNUM_QUERY, null);

            if (mCursor.moveToFirst()) {
                // The maximum rownum is read before the rows. Rows saved after this point are left
                // for a later read, and passing the returned value to clearInteractions deletes
                // only what was read here.
                ret = mCursor.getLong(0);
                closeCursor(mCursor);
                mCursor = null;
            } else {
                Log.i(LOG_TAG, "No Tip Interactions");
                return 0;
            }
            // Now do the query
            mCursor = mDatabase.query(TABLE_NAME, new String[] {
                            COLUMN_NAME_FEEDBACK_PROTO
                    },
                    ROWNUM_LIMIT, new String[] {Long.valueOf(ret).toString()}, null, null,
                    null, null);

            while (mCursor.moveToNext()) {
                // The query sets no ORDER BY, so the blobs come back in whatever order the
                // database yields.
                byte[] buf = mCursor.getBlob(0);
                // Unfortunately this is a lot of temp buffers.
                newInteractions.add(buf);
            }
        } finally {
            closeCursor(mCursor);
        }
        return ret;
    }

    /**
     * Delete all rows whose rownum is at most rownum
     */
    public void clearInteractions(long rownum) {
        open();
        // Deletes every row with rownum at or below the given value, matching the bound returned
        // by readInteractions.
        int res = mDatabase.delete(TABLE_NAME, ROWNUM_LIMIT,
                new String[] {Long.valueOf(rownum).toString()});
        Log.i(LOG_TAG, "Deleted " + res + " rows from " + TABLE_NAME);
    }

    /**
     * Perform a full delete of all interactions.
     */
    public void dropAllInteractions() {
        open();
        mDatabase.delete(TABLE_NAME, null, null);
        Log.i(LOG_TAG, "Dropped all tip interactions");
    }

    /**
     * Get the number of tips interactions that haven't been flushed.
     */
    public long getRemainingInteractionCount() {
        open();
        // Counts all stored rows, including any already read but not yet cleared.
        return DatabaseUtils.queryNumEntries(mDatabase, TABLE_NAME);
    }

}
