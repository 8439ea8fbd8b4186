/*
 * Fills the context and database-helper fields of an already built ContentManifestDao, calling
 * each provider's get() once per injection.
 */
package com.google.android.apps.cavalry.db;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentManifestDao_MembersInjector implements MembersInjector<ContentManifestDao> {
  private final Provider<Context> mContextProvider;
  private final Provider<DbHelper> mDbHelperProvider;

  public ContentManifestDao_MembersInjector(
      Provider<Context> mContextProvider, Provider<DbHelper> mDbHelperProvider) {
    // These null checks are assert statements, so they only take effect when the runtime has
    // assertions enabled.
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert mDbHelperProvider != null;
    this.mDbHelperProvider = mDbHelperProvider;
  }

  public static MembersInjector<ContentManifestDao> create(
      Provider<Context> mContextProvider, Provider<DbHelper> mDbHelperProvider) {
    return new ContentManifestDao_MembersInjector(mContextProvider, mDbHelperProvider);
  }

  @Override
  public void injectMembers(ContentManifestDao instance) {
    // A null target fails fast, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = mContextProvider.get();
    instance.mDbHelper = mDbHelperProvider.get();
  }
}
