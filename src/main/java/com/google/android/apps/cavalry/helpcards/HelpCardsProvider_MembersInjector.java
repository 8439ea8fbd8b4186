/*
 * Sets HelpCardsProvider's tipCardsDao from a Provider. injectMembers rejects a null instance with
 * a message; the static injectTipCardsDao does no such check.
 */
package com.google.android.apps.cavalry.helpcards;

import com.google.android.apps.cavalry.db.TipCardsDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpCardsProvider_MembersInjector implements MembersInjector<HelpCardsProvider> {
  private final Provider<TipCardsDao> tipCardsDaoProvider;

  public HelpCardsProvider_MembersInjector(Provider<TipCardsDao> tipCardsDaoProvider) {
    assert tipCardsDaoProvider != null;
    this.tipCardsDaoProvider = tipCardsDaoProvider;
  }

  public static MembersInjector<HelpCardsProvider> create(Provider<TipCardsDao> tipCardsDaoProvider) {
    return new HelpCardsProvider_MembersInjector(tipCardsDaoProvider);
  }

  @Override
  public void injectMembers(HelpCardsProvider instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per injection, so sharing a DAO between instances depends on the
    // provider's binding.
    instance.tipCardsDao = tipCardsDaoProvider.get();
  }

  public static void injectTipCardsDao(HelpCardsProvider instance, Provider<TipCardsDao> tipCardsDaoProvider) {
    instance.tipCardsDao = tipCardsDaoProvider.get();
  }
}
