/*
 * Builds CardPagerAdapter instances for dependency injection. get() constructs the adapter with a
 * FragmentManager from the provider, then passes it to the members injector to fill its injected
 * fields, so the adapter is only returned after both steps.
 */
package com.google.android.apps.cavalry.widgets;

import android.app.FragmentManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardPagerAdapter_Factory implements Factory<CardPagerAdapter> {
  private final MembersInjector<CardPagerAdapter> cardPagerAdapterMembersInjector;

  private final Provider<FragmentManager> fmProvider;

  public CardPagerAdapter_Factory(
      MembersInjector<CardPagerAdapter> cardPagerAdapterMembersInjector,
      Provider<FragmentManager> fmProvider) {
    assert cardPagerAdapterMembersInjector != null;
    this.cardPagerAdapterMembersInjector = cardPagerAdapterMembersInjector;
    assert fmProvider != null;
    this.fmProvider = fmProvider;
  }

  @Override
  public CardPagerAdapter get() {
    CardPagerAdapter instance = new CardPagerAdapter(fmProvider.get());
    // Field injection runs after construction, so mTipCardsDao is still null while the constructor
    // runs.
    cardPagerAdapterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CardPagerAdapter> create(
      MembersInjector<CardPagerAdapter> cardPagerAdapterMembersInjector,
      Provider<FragmentManager> fmProvider) {
    return new CardPagerAdapter_Factory(cardPagerAdapterMembersInjector, fmProvider);
  }
}
