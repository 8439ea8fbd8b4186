/*
 * Builds a DbHelper in two steps: the context from its provider goes to the constructor, then the
 * members injector fills any injectable fields on the new object.
 */
package com.google.android.apps.cavalry.db;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbHelper_Factory implements Factory<DbHelper> {
  private final MembersInjector<DbHelper> dbHelperMembersInjector;
  private final Provider<Context> contextProvider;

  public DbHelper_Factory(
      MembersInjector<DbHelper> dbHelperMembersInjector, Provider<Context> contextProvider) {
    // Like the other null checks here, these asserts only run with assertions enabled.
    assert dbHelperMembersInjector != null;
    this.dbHelperMembersInjector = dbHelperMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DbHelper get() {
    // Construction must finish before injectMembers, which needs an existing object to write into.
    DbHelper instance = new DbHelper(contextProvider.get());
    dbHelperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DbHelper> create(
      MembersInjector<DbHelper> dbHelperMembersInjector, Provider<Context> contextProvider) {
    return new DbHelper_Factory(dbHelperMembersInjector, contextProvider);
  }
}
