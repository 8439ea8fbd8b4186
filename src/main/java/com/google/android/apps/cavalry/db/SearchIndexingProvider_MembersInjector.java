/*
 * Writes a DbHelper from its provider into the dbHelper field of an existing
 * SearchIndexingProvider. injectMembers checks the target for null first, while injectDbHelper
 * writes the field directly.
 */
package com.google.android.apps.cavalry.db;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchIndexingProvider_MembersInjector
    implements MembersInjector<SearchIndexingProvider> {
  private final Provider<DbHelper> dbHelperProvider;

  public SearchIndexingProvider_MembersInjector(Provider<DbHelper> dbHelperProvider) {
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<SearchIndexingProvider> create(
      Provider<DbHelper> dbHelperProvider) {
    return new SearchIndexingProvider_MembersInjector(dbHelperProvider);
  }

  @Override
  public void injectMembers(SearchIndexingProvider instance) {
    // The check runs before the provider, so a null target never triggers a get() call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dbHelper = dbHelperProvider.get();
  }

  public static void injectDbHelper(
      SearchIndexingProvider instance, Provider<DbHelper> dbHelperProvider) {
    instance.dbHelper = dbHelperProvider.get();
  }
}
