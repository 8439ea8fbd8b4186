package com.google.android.apps.cavalry.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.preferences.CardPreferences;
import com.google.android.apps.common.inject.annotation.ApplicationContext;
import com.google.android.gms.appdatasearch.util.AppDataSearchDbOpenHelperBase;
import com.google.android.gms.appdatasearch.util.ContentProviderSpec;
import com.google.android.gms.appdatasearch.util.CorpusTableMapping;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Handles setup and initialization of the SQLite database (Cavalry.db) that stores all card info.
 */
@Singleton
public class DbHelper extends AppDataSearchDbOpenHelperBase {

  // The NO_ROW_ID value of -1 is known to be returned when an insert/update statement fails.
  public static final long NO_ROW_ID = -1;
  public static final String SQLITE_ROW_ID = "rowid";
  /**
   * A single projection item. SQLite's * leaves out the implicit rowid, so rowid is listed first
   * to return it with every column.
   */
  public static final String[] ALL_COLUMNS_INCLUDING_ROW_ID = {SQLITE_ROW_ID + ",*"};

  public static final String DATABASE_NAME = "Cavalry.db";
  /**
   * doOnUpgrade migrates only from 6 and 10. Any other older version, such as 8, drops and
   * recreates every table, and raising this needs a new case there.
   */
  public static final int DATABASE_VERSION = 11;

  // SQL for creating the tipcards table.
  private static final String SQL_CREATE_TIPS_TABLE = "CREATE TABLE tipcards"
      + " ("
      + "id TEXT PRIMARY KEY NOT NULL,"
      + "proto BLOB,"
      + "title TEXT NOT NULL,"
      + "description TEXT NOT NULL,"
      + "archived NUMERIC,"
      + "viewed NUMERIC,"
      + "displayed_notification NUMERIC,"
      + "keywords TEXT,"
      + "allow_global_search NUMERIC"
      + ")";

  // SQL for creating the actions_taken table.
  private static final String SQL_CREATE_ACTIONS_TAKEN_TABLE = "CREATE TABLE "
      + "actions_taken"
      + " ("
      + "log_id INTEGER PRIMARY KEY AUTOINCREMENT,"
      + "condition_id TEXT UNIQUE NOT NULL,"
      + "action BLOB NOT NULL,"
      + "undo BLOB NOT NULL"
      + ")";

  // SQL for creating the content_manifest table.
  private static final String SQL_CREATE_CONTENT_MANIFEST_TABLE = "CREATE TABLE "
      + "content_manifest"
      + " ("
      + "entry_name TEXT PRIMARY KEY NOT NULL,"
      + "location TEXT NOT NULL,"
      + "path TEXT NOT NULL,"
      + "message_digest TEXT NOT NULL"
      + ")";

  private static final String SQL_CREATE_TIPS_FEEDBACK_TABLE = "CREATE TABLE "
      + "tips_feedback"
      + " ("
      + "rownum INTEGER PRIMARY KEY AUTOINCREMENT,"
      + "feedback BLOB NOT NULL "
      + " ) ";

  // The SQL drop keyword followed by a trailing space.
  private static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS ";

  // Context for modifying SharedPrefs and resources
  private final Context mContext;

  // Sets up the CorpusTableMapping.
  private static CorpusTableMapping.Builder createCorpusMappingHelper(Context context) {
    // The tipcards id column is the document URI, so search results come back as tip ids.
    return CorpusTableMapping.builder()
        .table("tipcards")
        .uriColumn("id")
        .columnForSection(context.getString(R.string.search_section_id_title), "title")
        .columnForSection(context.getString(R.string.search_section_id_description),
            "description")
        .columnForSection(context.getString(R.string.search_section_id_keywords), "keywords");
  }

  private static CorpusTableMapping createLocalCorpusTableMapping(Context context) {
    return createCorpusMappingHelper(context)
        .corpus(context.getString(R.string.local_search_corpus_id))
        .build();
  }

  /**
   * Only rows whose allow_global_search is exactly 1 enter the global corpus; rows with 0 or NULL
   * stay local only.
   */
  private static CorpusTableMapping createGlobalCorpusTableMapping(Context context) {
    return createCorpusMappingHelper(context)
        .corpus(context.getString(R.string.global_search_corpus_id))
        .condition("allow_global_search=1")
        .build();
  }

  private static String getContentProviderAuthority(Context context) {
    return context.getString(R.string.authority_search_indexing_provider);
  }

  private static final String LOG_TAG = DbHelper.class.getSimpleName();

  /**
   * Public constructor used by Dagger.
   */
  @Inject
  public DbHelper(@ApplicationContext Context context) {
    // The array order fixes the indexes read by getLocalCorpusTableMapping (0) and
    // getGlobalCorpusTableMapping (1); reordering swaps the two corpora.
    super(
        context,
        DATABASE_NAME,
        null,
        DATABASE_VERSION,
        // Provide a spec for the ContentProvider of the SQLite tables indexed in Icing. The tips
        // table is mapped to two corpora: a local one, and a global one limited to rows that
        // allow global search. Corpus definitions are kept in resource strings.
        new ContentProviderSpec(getContentProviderAuthority(context),
            new CorpusTableMapping[] {
                createLocalCorpusTableMapping(context),
                createGlobalCorpusTableMapping(context)
            }));
    this.mContext = context;
  }

  public CorpusTableMapping getLocalCorpusTableMapping() {
    return getContentProviderSpec().corpusTableMappings[0];
  }

  public CorpusTableMapping getGlobalCorpusTableMapping() {
    return getContentProviderSpec().corpusTableMappings[1];
  }

  /**
   * Reports whether the ContentProvider has been verified for indexing.
   *
   * @return false always.
   */
  @Override
  protected boolean isVerified() {
    return false;
  }

  @Override
  protected void doOnCreate(SQLiteDatabase database) {
    // Must create the same four tables that resetDatabase drops and the upgrade steps build. A new
    // table goes in all three places.
    database.execSQL(SQL_CREATE_TIPS_TABLE);
    database.execSQL(SQL_CREATE_ACTIONS_TAKEN_TABLE);
    database.execSQL(SQL_CREATE_CONTENT_MANIFEST_TABLE);
    database.execSQL(SQL_CREATE_TIPS_FEEDBACK_TABLE);
  }

  /**
   * Resets the database by dropping and re-creating all tables. This should only be called
   * in the case where a database upgrade is not possible.
   * @param database The database to reset.
   */
  private void resetDatabase(SQLiteDatabase database) {
    database.execSQL(SQL_DROP_TABLE + "tipcards");
    database.execSQL(SQL_DROP_TABLE + "actions_taken");
    database.execSQL(SQL_DROP_TABLE + "content_manifest");
    database.execSQL(SQL_DROP_TABLE + "tips_feedback");
    onCreate(database);
    // Runs after the tables are recreated, so the emptied tables are refilled on the next card
    // load.
    setCardsNeedReload();
  }

  /**
   * Clears the stored manifest state in SharedPreferences so that tip cards get reloaded.
   */
  void setCardsNeedReload() {
    CardPreferences.get(mContext).edit()
        .remove("MANIFEST_VERSION")
        .remove("MANIFEST_REPOSITORY")
        .remove("WEB_MANIFEST_LAST_MODIFIED")
        .remove("CARDS_MESSAGE_DIGEST")
        .apply();
  }

  @Override
  protected void doOnUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    Log.i(LOG_TAG, new StringBuilder(50).append("Upgrading database from ").append(oldVersion)
        .append(" to ").append(newVersion).toString());
    // Stays false unless every step for oldVersion completed; false leads to a full reset below.
    boolean upgrade = false;
    try {
      // Cases fall through in version order, so each old version runs every later step: 6 runs
      // both steps and 10 runs only the 10 to 11 step. A new step goes just above the
      // Integer.MAX_VALUE case.
      switch (oldVersion) {

        case 6:
          upgradeFrom6To10(database);
          // Fall through

        case 10:
          upgradeFrom10To11(database);
          // Fall through

        // Reaching this case by falling through means every upgrade step succeeded. Any
        // exception thrown above skips it and leaves upgrade false.
        case Integer.MAX_VALUE:
          upgrade = true;
          break;

        default:
          Log.e(LOG_TAG, new StringBuilder(39).append("Upgrade from ").append(oldVersion)
              .append(" not supported.").toString());
          break;
      }
    } catch (Throwable e) {
      // Any failure ends in a reset of all tables. This includes a partial run, such as 6 to 10
      // succeeding and then 10 to 11 failing.
      Log.e(LOG_TAG, "Error upgrading database", e);
    }

    if (upgrade) {
      Log.i(LOG_TAG, "Upgrade succeeded");
      setCardsNeedReload();
    } else {
      Log.i(LOG_TAG, "Could not perform upgrade, resetting database");
      resetDatabase(database);
    }
  }

  /**
   * Expects the version 6 tipcards table to have exactly the seven backupColumns, in that order,
   * because they are filled from SELECT *. Copied rows get NULL for the two new columns, so they
   * stay out of the global corpus.
   */
  private void upgradeFrom6To10(SQLiteDatabase database) throws SQLException {
    String tipCardsTable = "tipcards";
    String tipCardsTableTemp = tipCardsTable + "_temp";
    // SQL to create version 10 of the 'tipcards' table (create new table before dropping the old
    // one, so as to minimize the risk of SQL exceptions being thrown).
    String sqlCreateTipCardsTable10Temp = "CREATE TABLE " + tipCardsTableTemp + " ("
        + "id TEXT PRIMARY KEY NOT NULL,"
        + "proto BLOB,"
        + "title TEXT NOT NULL,"
        + "description TEXT NOT NULL,"
        + "archived NUMERIC,"
        + "viewed NUMERIC,"
        + "displayed_notification NUMERIC,"
        + "keywords TEXT,"
        + "allow_global_search NUMERIC"
        + ")";
    // Version 6 columns to copy to the temp table.
    String backupColumns = "(id, proto, title, description, archived, viewed, keywords)";
    // Created outside the try, so a failure here comes after tipcards has already been migrated.
    String sqlCreateContentManifestTable10 = "CREATE TABLE content_manifest ("
        + "entry_name TEXT PRIMARY KEY NOT NULL,"
        + "location TEXT NOT NULL,"
        + "path TEXT NOT NULL,"
        + "message_digest TEXT NOT NULL"
        + ")";

    // Try the actual upgrade.
    try {
      // Create a temporary 'tipcards' table.
      database.execSQL(sqlCreateTipCardsTable10Temp);

      // Copy the old table (version 6, backed up columns only).
      database.execSQL("INSERT INTO "
          + tipCardsTableTemp + " " + backupColumns
          + " SELECT * FROM " + tipCardsTable);

      // Remove and rename the temp table.
      database.execSQL(SQL_DROP_TABLE + tipCardsTable);
      database.execSQL("ALTER TABLE " + tipCardsTableTemp + " RENAME TO " + tipCardsTable);
    } finally {
      // On success the temp table was already renamed, so this does nothing. On failure it removes
      // the partial copy before the exception reaches doOnUpgrade.
      database.execSQL(SQL_DROP_TABLE + tipCardsTableTemp);
    }

    // Create the new content_manifest table.
    database.execSQL(sqlCreateContentManifestTable10);
  }

  private void upgradeFrom10To11(SQLiteDatabase database) throws SQLException {
    String sqlCreateTipsFeedbackTable11 = "CREATE TABLE tips_feedback"
        + " ("
        + "rownum INTEGER PRIMARY KEY AUTOINCREMENT,"
        + "feedback BLOB NOT NULL "
        + " )";

    database.execSQL(sqlCreateTipsFeedbackTable11);
  }

  @Override
  public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    Log.i(LOG_TAG, new StringBuilder(52).append("Downgrading database from ").append(oldVersion)
        .append(" to ").append(newVersion).toString());
    // Any downgrade discards all stored data and forces a card reload.
    resetDatabase(database);
  }
}
