/*
 * Keeps a SQLite manifest that maps each content entry name to where its file lives (the APK
 * assets or a private internal directory), together with a path and an MD5 digest. registerEntry
 * adds or replaces rows, and removeEntriesNotInManifest prunes rows whose names are absent from a
 * given manifest. The readers resolve a name to an open file descriptor or a digest, or list
 * entries for one location. Every public database method calls open first so mDatabase is set, and
 * removeOldInternalStorageDirectories deletes two obsolete private directories.
 */
package com.google.android.apps.cavalry.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.android.apps.cavalry.util.AppUtil;
import com.google.cavalry.nano.ContentManifest;
import com.google.common.annotations.VisibleForTesting;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Data access object for the content manifest table. */
@Singleton
public class ContentManifestDao extends BaseDao {

  private static final String LOG_TAG = ContentManifestDao.class.getSimpleName();

  public static final String TABLE_NAME = "content_manifest";

  public static final String COLUMN_NAME_ENTRY_NAME = "entry_name";
  public static final String COLUMN_NAME_LOCATION = "location";
  public static final String COLUMN_NAME_PATH = "path";
  public static final String COLUMN_NAME_MESSAGE_DIGEST = "message_digest";

  @Inject
  public ContentManifestDao() {}

  /** Locations on disk where content entries can be stored. */
  public enum Location {
    /** In the APK's assets directory. */
    ASSETS,

    /** In the app's internal storage directory. */
    INTERNAL_STORAGE
  }

  /** Returns the internal storage directory for downloaded content. */
  public File getInternalStorageDirectory() {
    // getDir creates the directory when it is missing.
    return mContext.getDir("content", Context.MODE_PRIVATE);
  }

  /** Remove old directories used for internal or card storage. */
  public boolean removeOldInternalStorageDirectories() {
    // getDir creates each directory if absent, so a missing old directory is created and then
    // deleted rather than skipped.
    File[] directories =
        new File[] {
          mContext.getDir("temp_content", Context.MODE_PRIVATE),
          mContext.getDir("card_content", Context.MODE_PRIVATE)
        };
    boolean errors = false;
    // A failure on one directory is logged and the loop moves on, so the second directory is still
    // attempted; the method returns false if either deletion failed.
    for (File directory : directories) {
      try {
        AppUtil.deleteRecursive(directory);
      } catch (IOException e) {
        Log.e(LOG_TAG, "Failed to delete old content directory: " + directory.getName(), e);
        errors = true;
      }
    }
    return !errors;
  }

  /** Gets the asset file descriptor for the given location and path. */
  private AssetFileDescriptor getAssetFd(Location location, String path) throws IOException {
    switch (location) {
      case ASSETS:
        // For ASSETS, the path is relative to the APK assets root. openFd throws IOException for
        // assets that can't be opened as a descriptor, such as compressed ones.
        return mContext.getAssets().openFd(path);
      case INTERNAL_STORAGE:
        File dir = getInternalStorageDirectory();
        // Internal-storage paths resolve under getInternalStorageDirectory. The descriptor covers
        // the whole file, from offset 0 with unknown length.
        ParcelFileDescriptor parcelFileDescriptor =
            ParcelFileDescriptor.open(new File(dir, path), ParcelFileDescriptor.MODE_READ_ONLY);
        return new AssetFileDescriptor(parcelFileDescriptor, 0, AssetFileDescriptor.UNKNOWN_LENGTH);
      default:
        // Only reachable if a Location constant exists without a case above.
        throw new IOException("Unsupported location type: " + location);
    }
  }

  /** Creates a query for entries by filename. */
  private Cursor cursorForEntryWithName(String entryName) {
    // Null columns selects every column, and the name is bound as a selection argument rather than
    // concatenated.
    return mDatabase.query(
        TABLE_NAME,
        /* columns= */ null,
        COLUMN_NAME_ENTRY_NAME + " = ?",
        /* selectionArgs= */ new String[] {entryName},
        /* groupBy= */ null,
        /* having= */ null,
        /* orderBy= */ null);
  }

  private String getEntryNameFromCursor(Cursor cursor) {
    int columnIndex = cursor.getColumnIndexOrThrow(COLUMN_NAME_ENTRY_NAME);
    return cursor.getString(columnIndex);
  }

  private Location getLocationFromCursor(Cursor cursor) {
    int columnIndex = cursor.getColumnIndexOrThrow(COLUMN_NAME_LOCATION);
    // valueOf throws IllegalArgumentException unless the stored text is exactly a Location
    // constant name, which is the form registerEntry writes via toString.
    return Location.valueOf(cursor.getString(columnIndex));
  }

  private String getPathFromCursor(Cursor cursor) {
    int columnIndex = cursor.getColumnIndexOrThrow(COLUMN_NAME_PATH);
    return cursor.getString(columnIndex);
  }

  private String getMessageDigestFromCursor(Cursor cursor) {
    int columnIndex = cursor.getColumnIndexOrThrow(COLUMN_NAME_MESSAGE_DIGEST);
    return cursor.getString(columnIndex);
  }

  /**
   * Opens an asset file descriptor for the given entry name.
   *
   * <p>This method expects the database manifest to already be populated with a matching entry. If
   * there is no entry, it returns {@code null}.
   *
   * @throws FileNotFoundException if the file of the entry cannot be opened.
   */
  public AssetFileDescriptor getEntryAssetFileDescriptor(String entryName)
      throws FileNotFoundException {
    open();
    AssetFileDescriptor assetFileDescriptor = null;
    Cursor cursor = cursorForEntryWithName(entryName);
    try {
      // Only the first matching row is used: a successful open breaks out of the loop, and a
      // failure on that row throws rather than trying later rows.
      while (cursor.moveToNext()) {
        Location location = getLocationFromCursor(cursor);
        String path = getPathFromCursor(cursor);
        try {
          assetFileDescriptor = getAssetFd(location, path);
          break;
        } catch (IOException e) {
          Log.e(
              LOG_TAG,
              "Could not open entry: "
                  + entryName
                  + " (location = "
                  + location
                  + ", path = "
                  + path
                  + ")",
              e);
          // The IOException is logged with its cause, then rethrown as FileNotFoundException to
          // fit the declared signature; the finally block still closes the cursor.
          throw new FileNotFoundException("Could not open entry: " + entryName);
        }
      }
    } finally {
      closeCursor(cursor);
    }
    // Null here means no row matched the name, and the caller receives null rather than an
    // exception.
    if (assetFileDescriptor == null) {
      Log.e(LOG_TAG, "No entry with name: " + entryName);
    }
    return assetFileDescriptor;
  }

  /** Gets the MD5 digest for the given entry. */
  public String getEntryMessageDigest(String entryName) {
    open();
    String messageDigest = null;
    Cursor cursor = null;
    try {
      cursor = cursorForEntryWithName(entryName);
      // The loop with break reads only the first row; the digest stays null if the name is
      // unknown.
      while (cursor.moveToNext()) {
        messageDigest = getMessageDigestFromCursor(cursor);
        break;
      }
    } finally {
      closeCursor(cursor);
    }
    return messageDigest;
  }

  /** Adds an entry to the manifest database. */
  public void registerEntry(ContentManifest.Entry entry, Location location, String path) {
    open();
    ContentValues contentValues = new ContentValues();
    // The entry's own path becomes the lookup key, while the path argument is where the file
    // actually sits within the location.
    contentValues.put(COLUMN_NAME_ENTRY_NAME, entry.path);
    contentValues.put(COLUMN_NAME_LOCATION, location.toString());
    contentValues.put(COLUMN_NAME_PATH, path);
    contentValues.put(COLUMN_NAME_MESSAGE_DIGEST, entry.md5Digest);
    // With CONFLICT_REPLACE, a row that clashes with an existing one on a unique constraint
    // replaces it instead of failing.
    long row =
        mDatabase.insertWithOnConflict(
            TABLE_NAME, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    // insertWithOnConflict returns -1 on failure, which is raised here as an SQLiteException
    // naming the entry, location and path.
    if (row == -1) {
      throw new SQLiteException(
          "Failed to insert entry: \""
              + entry.path
              + "\" in "
              + location.toString()
              + " at \""
              + path
              + "\"");
    }
  }

  /** Removes the entries which aren't in the given manifest. */
  public void removeEntriesNotInManifest(ContentManifest.Manifest manifest) {
    open();
    // Builds one ? placeholder per manifest entry. For example, three entries give entry_name NOT
    // IN (?, ?, ?), with their paths as the arguments.
    String[] args = new String[manifest.entry.length];
    StringBuilder stringBuilder = new StringBuilder();
    for (int i = 0; i < args.length; i++) {
      args[i] = manifest.entry[i].path;
      stringBuilder.append(i == 0 ? "?" : ", ?");
    }
    // An empty manifest yields NOT IN (), which SQLite accepts and which matches every row, so all
    // rows are deleted.
    String whereClause = COLUMN_NAME_ENTRY_NAME + " NOT IN (" + stringBuilder + ")";
    mDatabase.delete(TABLE_NAME, whereClause, args);
  }

  /** Creates a query for all entries in the given manifest location. */
  private Cursor cursorForEntriesInLocation(Location location) {
    return mDatabase.query(
        TABLE_NAME,
        DbHelper.ALL_COLUMNS_INCLUDING_ROW_ID,
        COLUMN_NAME_LOCATION + " = ?",
        new String[] {location.toString()},
        null,
        null,
        null);
  }

  @VisibleForTesting
  public List<ContentManifest.Entry> getAllEntries(Location location) {
    open();
    List<ContentManifest.Entry> entries = new ArrayList<>();
    Cursor cursor = null;
    try {
      cursor = cursorForEntriesInLocation(location);
      while (cursor.moveToNext()) {
        ContentManifest.Entry entry = new ContentManifest.Entry();
        entry.path = getEntryNameFromCursor(cursor);
        entry.md5Digest = getMessageDigestFromCursor(cursor);
        entries.add(entry);
      }
    } finally {
      closeCursor(cursor);
    }
    return entries;
  }

  /** Reports all files saved in the given location. */
  public Set<String> getAllSavedFilesAtLocation(Location location) {
    open();
    // A HashSet drops duplicates, so two entries stored at the same path count once.
    Set<String> savedFiles = new HashSet<>();
    Cursor cursor = null;
    try {
      cursor = cursorForEntriesInLocation(location);
      while (cursor.moveToNext()) {
        savedFiles.add(getPathFromCursor(cursor));
      }
    } finally {
      closeCursor(cursor);
    }
    return savedFiles;
  }
}
