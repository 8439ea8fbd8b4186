/*
 * Content provider that answers every query from the tip cards table in DbHelper's readable
 * database and refuses all writes; dbHelper is filled by injectSelf through the application
 * component, and query depends on it being set.
 */
package com.google.android.apps.cavalry.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.android.apps.cavalry.inject.CavalryApplicationComponent;
import com.google.android.apps.cavalry.inject.CavalryContentProvider;

import javax.inject.Inject;

/**
 * Read-only provider named by DbHelper's ContentProviderSpec, through which the search index reads
 * the tip cards table.
 */
public class SearchIndexingProvider extends CavalryContentProvider {
  @Inject DbHelper dbHelper;

  @Override
  public void injectSelf(CavalryApplicationComponent component) {
    component.inject(this);
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    // The URI is ignored, so every URI reads the same table; the caller's projection, selection,
    // arguments and sort order pass straight through, with no grouping or having clause.
    return dbHelper.getReadableDatabase().query(TipCardsDao.TABLE_NAME, projection, selection,
        selectionArgs, null, null, sortOrder);
  }

  @Override
  public String getType(Uri uri) {
    // No MIME type is reported for any URI.
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    // Insert, delete and update all throw UnsupportedOperationException.
    throw new UnsupportedOperationException();
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }
}
