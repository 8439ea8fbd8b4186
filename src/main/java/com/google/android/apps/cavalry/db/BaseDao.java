package com.google.android.apps.cavalry.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.google.android.apps.common.inject.annotation.ApplicationContext;

import javax.inject.Inject;

/** Contains basic functionality of database interfaces. */
public abstract class BaseDao {

  @ApplicationContext @Inject Context mContext;

  @Inject DbHelper mDbHelper;
  /**
   * Stays null until open() is called; each DAO method calls open() first before touching it.
   */
  SQLiteDatabase mDatabase = null;

  /**
   * Opens connection to database.
   *
   * @throws SQLiteException if no database can be obtained
   */
  public void open() throws SQLiteException {
    // Fetched again on every open(), so callers always use the handle just obtained.
    mDatabase = mDbHelper.getWritableDatabase();
    if (mDatabase == null) {
      throw new SQLiteException("Could not get database");
    }
  }

  /**
   * Closes the given cursor, if it's not null. Safe to call in a finally block.
   *
   * <p>Subclasses should use this method instead of closing cursors themselves, since this method
   * is null-safe.
   */
  protected void closeCursor(Cursor cursor) {
    // Allows a cursor that was never assigned because the query threw.
    if (cursor != null) {
      cursor.close();
    }
  }
}
