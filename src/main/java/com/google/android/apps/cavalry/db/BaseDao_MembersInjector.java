/*
 * Sets the injected context and DbHelper fields on any BaseDao from two providers. It can set both
 * together through injectMembers, or one at a time through the static helpers, which take the
 * provider as a parameter.
 */
package com.google.android.apps.cavalry.db;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDao_MembersInjector implements MembersInjector<BaseDao> {
  private final Provider<Context> mContextProvider;
  private final Provider<DbHelper> mDbHelperProvider;

  public BaseDao_MembersInjector(
      Provider<Context> mContextProvider, Provider<DbHelper> mDbHelperProvider) {
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert mDbHelperProvider != null;
    this.mDbHelperProvider = mDbHelperProvider;
  }

  public static MembersInjector<BaseDao> create(
      Provider<Context> mContextProvider, Provider<DbHelper> mDbHelperProvider) {
    return new BaseDao_MembersInjector(mContextProvider, mDbHelperProvider);
  }

  @Override
  public void injectMembers(BaseDao instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields must be set before open is used, since open calls mDbHelper.getWritableDatabase.
    instance.mContext = mContextProvider.get();
    instance.mDbHelper = mDbHelperProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers don't check for a null instance, so a null instance
   * throws a plain NullPointerException on the field write.
   */
  public static void injectMContext(BaseDao instance, Provider<Context> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }

  public static void injectMDbHelper(BaseDao instance, Provider<DbHelper> mDbHelperProvider) {
    instance.mDbHelper = mDbHelperProvider.get();
  }
}
