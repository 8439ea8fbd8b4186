/*
 * Sets the single injected field of GoogleAccounts, its context, from the given provider.
 */
package com.google.android.apps.cavalry.user;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleAccounts_MembersInjector implements MembersInjector<GoogleAccounts> {
  private final Provider<Context> mContextProvider;

  public GoogleAccounts_MembersInjector(Provider<Context> mContextProvider) {
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<GoogleAccounts> create(Provider<Context> mContextProvider) {
    return new GoogleAccounts_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(GoogleAccounts instance) {
    // A null target fails with a message before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = mContextProvider.get();
  }

  /**
   * Sets the same field without the null check, so a null instance throws a NullPointerException
   * with no message.
   */
  public static void injectMContext(GoogleAccounts instance, Provider<Context> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }
}
