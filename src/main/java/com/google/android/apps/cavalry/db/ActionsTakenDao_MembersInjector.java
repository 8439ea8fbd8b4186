/*
 * Fills an ActionsTakenDao's context and database helper fields from two providers, matching the
 * MembersInjector type that ActionsTakenDao_Factory takes.
 */
package com.google.android.apps.cavalry.db;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionsTakenDao_MembersInjector implements MembersInjector<ActionsTakenDao> {
  private final Provider<Context> mContextProvider;
  private final Provider<DbHelper> mDbHelperProvider;

  public ActionsTakenDao_MembersInjector(
      Provider<Context> mContextProvider, Provider<DbHelper> mDbHelperProvider) {
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert mDbHelperProvider != null;
    this.mDbHelperProvider = mDbHelperProvider;
  }

  public static MembersInjector<ActionsTakenDao> create(
      Provider<Context> mContextProvider, Provider<DbHelper> mDbHelperProvider) {
    return new ActionsTakenDao_MembersInjector(mContextProvider, mDbHelperProvider);
  }

  @Override
  public void injectMembers(ActionsTakenDao instance) {
    // A null instance fails fast with a descriptive message instead of a bare NullPointerException
    // on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether instances are shared depends on how the
    // providers are bound.
    instance.mContext = mContextProvider.get();
    instance.mDbHelper = mDbHelperProvider.get();
  }
}
