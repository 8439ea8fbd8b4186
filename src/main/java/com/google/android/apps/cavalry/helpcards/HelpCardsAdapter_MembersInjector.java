/*
 * Fills the five injected fields of a HelpCardsAdapter, each from its own Provider. injectMembers
 * sets all five in one call; the static inject methods set one field each. Every assignment calls
 * get() on its provider, so whether adapters share an inflater, DAO or helper depends only on how
 * that provider is bound. The providers are fixed at construction and never replaced.
 */
package com.google.android.apps.cavalry.helpcards;

import android.view.LayoutInflater;

import com.google.android.apps.cavalry.db.ActionsTakenDao;
import com.google.android.apps.cavalry.db.TipCardsDao;
import com.google.android.apps.cavalry.util.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpCardsAdapter_MembersInjector implements MembersInjector<HelpCardsAdapter> {
  private final Provider<LayoutInflater> mInflaterProvider;
  private final Provider<Analytics> mAnalyticsProvider;
  private final Provider<TipCardsDao> mTipCardsDaoProvider;
  private final Provider<ActionsTakenDao> mActionsTakenDaoProvider;
  private final Provider<TipCardHelper> mTipCardHelperProvider;

  /**
   * The null checks are asserts and run only when assertions are enabled; otherwise a null
   * provider is stored and surfaces as a NullPointerException at the first injection.
   */
  public HelpCardsAdapter_MembersInjector(Provider<LayoutInflater> mInflaterProvider, Provider<Analytics> mAnalyticsProvider, Provider<TipCardsDao> mTipCardsDaoProvider, Provider<ActionsTakenDao> mActionsTakenDaoProvider, Provider<TipCardHelper> mTipCardHelperProvider) {
    assert mInflaterProvider != null;
    this.mInflaterProvider = mInflaterProvider;
    assert mAnalyticsProvider != null;
    this.mAnalyticsProvider = mAnalyticsProvider;
    assert mTipCardsDaoProvider != null;
    this.mTipCardsDaoProvider = mTipCardsDaoProvider;
    assert mActionsTakenDaoProvider != null;
    this.mActionsTakenDaoProvider = mActionsTakenDaoProvider;
    assert mTipCardHelperProvider != null;
    this.mTipCardHelperProvider = mTipCardHelperProvider;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<HelpCardsAdapter> create(Provider<LayoutInflater> mInflaterProvider, Provider<Analytics> mAnalyticsProvider, Provider<TipCardsDao> mTipCardsDaoProvider, Provider<ActionsTakenDao> mActionsTakenDaoProvider, Provider<TipCardHelper> mTipCardHelperProvider) {
    return new HelpCardsAdapter_MembersInjector(mInflaterProvider, mAnalyticsProvider, mTipCardsDaoProvider, mActionsTakenDaoProvider, mTipCardHelperProvider);
  }

  @Override
  public void injectMembers(HelpCardsAdapter instance) {
    // A null instance is rejected before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, each from a fresh get() call per injection.
    instance.mInflater = mInflaterProvider.get();
    instance.mAnalytics = mAnalyticsProvider.get();
    instance.mTipCardsDao = mTipCardsDaoProvider.get();
    instance.mActionsTakenDao = mActionsTakenDaoProvider.get();
    instance.mTipCardHelper = mTipCardHelperProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field methods do not check the instance, so a null instance
   * ends in a plain NullPointerException without the message above.
   */
  public static void injectMInflater(HelpCardsAdapter instance, Provider<LayoutInflater> mInflaterProvider) {
    instance.mInflater = mInflaterProvider.get();
  }

  public static void injectMAnalytics(HelpCardsAdapter instance, Provider<Analytics> mAnalyticsProvider) {
    instance.mAnalytics = mAnalyticsProvider.get();
  }

  public static void injectMTipCardsDao(HelpCardsAdapter instance, Provider<TipCardsDao> mTipCardsDaoProvider) {
    instance.mTipCardsDao = mTipCardsDaoProvider.get();
  }

  public static void injectMActionsTakenDao(HelpCardsAdapter instance, Provider<ActionsTakenDao> mActionsTakenDaoProvider) {
    instance.mActionsTakenDao = mActionsTakenDaoProvider.get();
  }

  public static void injectMTipCardHelper(HelpCardsAdapter instance, Provider<TipCardHelper> mTipCardHelperProvider) {
    instance.mTipCardHelper = mTipCardHelperProvider.get();
  }
}
