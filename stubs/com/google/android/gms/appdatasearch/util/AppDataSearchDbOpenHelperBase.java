// Stand-in for the Play Services search database helper base: a SQLiteOpenHelper whose tables
// feed search corpora.
package com.google.android.gms.appdatasearch.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.gms.search.queries.internal.SearchQueriesService;

/**
 * Opens the database and registers the corpora of its ContentProviderSpec with the search index,
 * which reads them through the spec's content provider.
 * Subclasses create and upgrade the tables in doOnCreate and doOnUpgrade.
 */
public abstract class AppDataSearchDbOpenHelperBase extends SQLiteOpenHelper {

  private final String mPackageName;
  private final ContentResolver mContentResolver;
  private final ContentProviderSpec mContentProviderSpec;

  public AppDataSearchDbOpenHelperBase(Context context, String name,
      SQLiteDatabase.CursorFactory factory, int version, ContentProviderSpec contentProviderSpec) {
    super(context, name, factory, version);
    mPackageName = context.getPackageName();
    mContentResolver = context.getContentResolver();
    mContentProviderSpec = contentProviderSpec;
    SearchQueriesService.registerCorpora(mPackageName, mContentResolver,
        contentProviderSpec.authority, contentProviderSpec.corpusTableMappings);
  }

  public ContentProviderSpec getContentProviderSpec() {
    return mContentProviderSpec;
  }

  /** Whether the content provider has been verified for indexing. */
  protected abstract boolean isVerified();

  protected abstract void doOnCreate(SQLiteDatabase database);

  protected abstract void doOnUpgrade(SQLiteDatabase database, int oldVersion, int newVersion);

  @Override
  public void onCreate(SQLiteDatabase database) {
    doOnCreate(database);
  }

  @Override
  public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    doOnUpgrade(database, oldVersion, newVersion);
  }

  /**
   * Tells the index that the table of the corpus changed; the index reads its rows again.
   *
   * @return true if the corpus was re-indexed
   */
  public boolean onTableChanged(CorpusTableMapping mapping) {
    return SearchQueriesService.indexCorpus(
        mPackageName, mContentResolver, mContentProviderSpec.authority, mapping);
  }
}
