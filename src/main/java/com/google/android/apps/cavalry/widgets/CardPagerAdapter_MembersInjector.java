/*
 * Fills CardPagerAdapter's injected field from a provider: injectMembers sets mTipCardsDao on a
 * non-null instance, and the static helper does the same with a caller-supplied provider.
 */
package com.google.android.apps.cavalry.widgets;

import com.google.android.apps.cavalry.db.TipCardsDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardPagerAdapter_MembersInjector implements MembersInjector<CardPagerAdapter> {
  private final Provider<TipCardsDao> mTipCardsDaoProvider;

  public CardPagerAdapter_MembersInjector(Provider<TipCardsDao> mTipCardsDaoProvider) {
    assert mTipCardsDaoProvider != null;
    this.mTipCardsDaoProvider = mTipCardsDaoProvider;
  }

  public static MembersInjector<CardPagerAdapter> create(
      Provider<TipCardsDao> mTipCardsDaoProvider) {
    return new CardPagerAdapter_MembersInjector(mTipCardsDaoProvider);
  }

  @Override
  public void injectMembers(CardPagerAdapter instance) {
    // Rejects a null instance up front with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTipCardsDao = mTipCardsDaoProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check, so a null instance fails on the field write.
   */
  public static void injectMTipCardsDao(
      CardPagerAdapter instance, Provider<TipCardsDao> mTipCardsDaoProvider) {
    instance.mTipCardsDao = mTipCardsDaoProvider.get();
  }
}
