/*
 * Sets an IcingConnector's mDbHelper field from a provider, either through injectMembers, which
 * rejects a null target, or through the static helper.
 */
package com.google.android.apps.cavalry.db;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IcingConnector_MembersInjector implements MembersInjector<IcingConnector> {
  private final Provider<DbHelper> mDbHelperProvider;

  public IcingConnector_MembersInjector(Provider<DbHelper> mDbHelperProvider) {
    assert mDbHelperProvider != null;
    this.mDbHelperProvider = mDbHelperProvider;
  }

  public static MembersInjector<IcingConnector> create(Provider<DbHelper> mDbHelperProvider) {
    return new IcingConnector_MembersInjector(mDbHelperProvider);
  }

  @Override
  public void injectMembers(IcingConnector instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDbHelper = mDbHelperProvider.get();
  }

  /**
   * This static form has no null check of its own, so a null instance ends in a
   * NullPointerException on the field write.
   */
  public static void injectMDbHelper(IcingConnector instance, Provider<DbHelper> mDbHelperProvider) {
    instance.mDbHelper = mDbHelperProvider.get();
  }
}
