/*
 * Fills CardFragment's three injected fields, its analytics, tip card DAO and card helper, from
 * providers kept since construction. injectMembers sets all three in that order and throws
 * NullPointerException for a null fragment. The static create builds an injector, and the static
 * per-field methods set one field from a provider passed in, without the null check.
 */
package com.google.android.apps.cavalry.fragments;

import com.google.android.apps.cavalry.db.TipCardsDao;
import com.google.android.apps.cavalry.helpcards.TipCardHelper;
import com.google.android.apps.cavalry.util.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardFragment_MembersInjector implements MembersInjector<CardFragment> {
  private final Provider<Analytics> mAnalyticsProvider;
  private final Provider<TipCardsDao> mTipCardsDaoProvider;
  private final Provider<TipCardHelper> mTipCardHelperProvider;

  public CardFragment_MembersInjector(
      Provider<Analytics> mAnalyticsProvider,
      Provider<TipCardsDao> mTipCardsDaoProvider,
      Provider<TipCardHelper> mTipCardHelperProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails at its first get().
    assert mAnalyticsProvider != null;
    this.mAnalyticsProvider = mAnalyticsProvider;
    assert mTipCardsDaoProvider != null;
    this.mTipCardsDaoProvider = mTipCardsDaoProvider;
    assert mTipCardHelperProvider != null;
    this.mTipCardHelperProvider = mTipCardHelperProvider;
  }

  @Override
  public void injectMembers(CardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether fragments share an instance depends on how each
    // provider is scoped.
    instance.mAnalytics = mAnalyticsProvider.get();
    instance.mTipCardsDao = mTipCardsDaoProvider.get();
    instance.mTipCardHelper = mTipCardHelperProvider.get();
  }

  public static MembersInjector<CardFragment> create(
      Provider<Analytics> mAnalyticsProvider,
      Provider<TipCardsDao> mTipCardsDaoProvider,
      Provider<TipCardHelper> mTipCardHelperProvider) {
    return new CardFragment_MembersInjector(
        mAnalyticsProvider, mTipCardsDaoProvider, mTipCardHelperProvider);
  }

  public static void injectMAnalytics(CardFragment instance, Provider<Analytics> mAnalyticsProvider) {
    instance.mAnalytics = mAnalyticsProvider.get();
  }

  public static void injectMTipCardsDao(CardFragment instance, Provider<TipCardsDao> mTipCardsDaoProvider) {
    instance.mTipCardsDao = mTipCardsDaoProvider.get();
  }

  public static void injectMTipCardHelper(CardFragment instance, Provider<TipCardHelper> mTipCardHelperProvider) {
    instance.mTipCardHelper = mTipCardHelperProvider.get();
  }
}
