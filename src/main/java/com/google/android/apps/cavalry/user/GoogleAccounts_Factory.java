/*
 * Builds GoogleAccounts objects for Dagger by calling the no-argument constructor and then the
 * members injector, so mContext is set before get() returns. Each get() call builds a new object.
 */
package com.google.android.apps.cavalry.user;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GoogleAccounts_Factory implements Factory<GoogleAccounts> {
  private final MembersInjector<GoogleAccounts> googleAccountsMembersInjector;

  public GoogleAccounts_Factory(MembersInjector<GoogleAccounts> googleAccountsMembersInjector) {
    // This null check runs only when assertions are enabled.
    assert googleAccountsMembersInjector != null;
    this.googleAccountsMembersInjector = googleAccountsMembersInjector;
  }

  @Override
  public GoogleAccounts get() {
    GoogleAccounts instance = new GoogleAccounts();
    googleAccountsMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GoogleAccounts> create(
      MembersInjector<GoogleAccounts> googleAccountsMembersInjector) {
    return new GoogleAccounts_Factory(googleAccountsMembersInjector);
  }
}
