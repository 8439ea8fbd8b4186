/*
 * Persists undoable condition actions in a SQLite table, storing each action and its undo as
 * serialized proto blobs alongside the condition id, and reads them back as ActionTaken objects.
 * logActions writes rows and trims the table, getActionLog returns every row, and removeFromLog
 * deletes one row using the log id that logActions stored on the object. Each public method calls
 * open first so mDatabase is set before use.
 */
package com.google.android.apps.cavalry.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.apps.cavalry.conditions.actions.BoundAction;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Interface for condition actions logs table. */
@Singleton
public class ActionsTakenDao extends BaseDao {

  public static final String TABLE_NAME = "actions_taken";

  public static final String COLUMN_NAME_LOG_ID = "log_id";
  public static final String COLUMN_NAME_CONDITION_ID = "condition_id";
  public static final String COLUMN_NAME_ACTION_PROTO = "action";
  public static final String COLUMN_NAME_UNDO_PROTO = "undo";

  public static final int MAX_ENTRIES = 50;
  /**
   * Keeps only the rows with the 50 highest log ids and deletes the rest. With 53 rows holding ids
   * 1 to 53, ids 1, 2 and 3 are removed.
   */
  private static final String SQL_CLEAN_TO_MAX_ENTRIES =
      "DELETE FROM "
          + TABLE_NAME
          + " WHERE "
          + COLUMN_NAME_LOG_ID
          + " NOT IN (SELECT "
          + COLUMN_NAME_LOG_ID
          + " FROM "
          + TABLE_NAME
          + " ORDER BY "
          + COLUMN_NAME_LOG_ID
          + " DESC LIMIT "
          + MAX_ENTRIES
          + ")";

  @Inject
  public ActionsTakenDao() {}

  /** Inserts the undoable actions taken into the log and trims it to the maximum size. */
  public void logActions(List<ActionTaken> actionsTaken) {
    open();
    for (ActionTaken actionTaken : actionsTaken) {
      // Rows lacking a condition id, action or undo are skipped, and their logId is left unchanged
      // (NO_LOG_ID for objects built with the public constructor).
      if (actionTaken.isUndoable()) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME_CONDITION_ID, actionTaken.conditionId);
        values.put(COLUMN_NAME_ACTION_PROTO, actionTaken.action.toProtoBytes());
        values.put(COLUMN_NAME_UNDO_PROTO, actionTaken.undo.toProtoBytes());
        // The returned row id is written back onto the caller's object so removeFromLog can later
        // delete this exact row. A failed insert returns -1, the same value as NO_LOG_ID.
        actionTaken.logId =
            mDatabase.insertWithOnConflict(
                TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
      }
    }
    // Trimming runs on every call, even when no row was inserted.
    mDatabase.execSQL(SQL_CLEAN_TO_MAX_ENTRIES);
  }

  /** Creates a ActionTaken object from the data in a cursor. */
  private ActionTaken getActionTakenFromCursor(Cursor cursor) {
    String conditionId = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME_CONDITION_ID));
    byte[] actionProtoBytes = cursor.getBlob(cursor.getColumnIndexOrThrow(COLUMN_NAME_ACTION_PROTO));
    BoundAction action = BoundAction.fromProtoBytes(actionProtoBytes);
    byte[] undoProtoBytes = cursor.getBlob(cursor.getColumnIndexOrThrow(COLUMN_NAME_UNDO_PROTO));
    BoundAction undo = BoundAction.fromProtoBytes(undoProtoBytes);
    // log_id is read with getInt, so the value is narrowed to int before being stored as a long.
    long logId = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_NAME_LOG_ID));
    return new ActionTaken(logId, conditionId, action, undo);
  }

  /** Retrieves the full action log from the database. */
  public List<ActionTaken> getActionLog() {
    open();
    List<ActionTaken> actionLog = new ArrayList<>();
    Cursor cursor = null;
    try {
      cursor =
          mDatabase.query(
              TABLE_NAME, DbHelper.ALL_COLUMNS_INCLUDING_ROW_ID, null, null, null, null, null);
      // moveToFirst is false on an empty table, leaving the returned list empty. No ORDER BY is
      // given, so rows come in whatever order the query yields.
      if (cursor.moveToFirst()) {
        do {
          ActionTaken undoStep = getActionTakenFromCursor(cursor);
          if (undoStep != null) {
            actionLog.add(undoStep);
          }
        } while (cursor.moveToNext());
      }
    } finally {
      closeCursor(cursor);
    }
    return actionLog;
  }

  /** Remove a given action taken from the log table. */
  public void removeFromLog(ActionTaken actionTaken) {
    open();
    // The log id is concatenated into the where clause rather than bound as an argument.
    mDatabase.delete(TABLE_NAME, COLUMN_NAME_LOG_ID + "=" + actionTaken.logId, null);
  }
}
