/*
 * Fills the injected fields of a TipCardHelper from Providers. injectMembers calls each of the six
 * providers once per call, in a fixed order, and assigns each result directly to its field. The
 * static inject methods set a single field the same way, for callers that inject one field alone.
 * All six providers are required at construction time.
 */
package com.google.android.apps.cavalry.helpcards;

import android.app.Activity;
import android.content.Context;

import com.google.android.apps.cavalry.db.ActionsTakenDao;
import com.google.android.apps.cavalry.db.TipCardsDao;
import com.google.android.apps.cavalry.util.ActionableToastManager;
import com.google.android.apps.cavalry.util.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TipCardHelper_MembersInjector implements MembersInjector<TipCardHelper> {
  private final Provider<Activity> mActivityProvider;
  private final Provider<Context> mContextProvider;
  private final Provider<TipCardsDao> mTipCardsDaoProvider;
  private final Provider<ActionsTakenDao> mActionsTakenDaoProvider;
  private final Provider<ActionableToastManager> mToastManagerProvider;
  private final Provider<Analytics> mAnalyticsProvider;

  /**
   * The assert checks run only when assertions are enabled; otherwise a null provider is stored
   * and fails later, when get is called on it.
   */
  public TipCardHelper_MembersInjector(Provider<Activity> mActivityProvider, Provider<Context> mContextProvider, Provider<TipCardsDao> mTipCardsDaoProvider, Provider<ActionsTakenDao> mActionsTakenDaoProvider, Provider<ActionableToastManager> mToastManagerProvider, Provider<Analytics> mAnalyticsProvider) {
    assert mActivityProvider != null;
    this.mActivityProvider = mActivityProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert mTipCardsDaoProvider != null;
    this.mTipCardsDaoProvider = mTipCardsDaoProvider;
    assert mActionsTakenDaoProvider != null;
    this.mActionsTakenDaoProvider = mActionsTakenDaoProvider;
    assert mToastManagerProvider != null;
    this.mToastManagerProvider = mToastManagerProvider;
    assert mAnalyticsProvider != null;
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  public static MembersInjector<TipCardHelper> create(Provider<Activity> mActivityProvider, Provider<Context> mContextProvider, Provider<TipCardsDao> mTipCardsDaoProvider, Provider<ActionsTakenDao> mActionsTakenDaoProvider, Provider<ActionableToastManager> mToastManagerProvider, Provider<Analytics> mAnalyticsProvider) {
    return new TipCardHelper_MembersInjector(mActivityProvider, mContextProvider, mTipCardsDaoProvider, mActionsTakenDaoProvider, mToastManagerProvider, mAnalyticsProvider);
  }

  @Override
  public void injectMembers(TipCardHelper instance) {
    // A null instance fails at once with a NullPointerException carrying a message, before any
    // provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mActivity is fetched before mContext, the reverse of their field order in TipCardHelper; the
    // providers are called in exactly this order.
    instance.mActivity = mActivityProvider.get();
    instance.mContext = mContextProvider.get();
    instance.mTipCardsDao = mTipCardsDaoProvider.get();
    instance.mActionsTakenDao = mActionsTakenDaoProvider.get();
    instance.mToastManager = mToastManagerProvider.get();
    instance.mAnalytics = mAnalyticsProvider.get();
  }

  /**
   * Sets only mActivity and leaves the other fields untouched; the sibling methods below do the
   * same for their one field.
   */
  public static void injectMActivity(TipCardHelper instance, Provider<Activity> mActivityProvider) {
    instance.mActivity = mActivityProvider.get();
  }

  public static void injectMContext(TipCardHelper instance, Provider<Context> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }

  public static void injectMTipCardsDao(TipCardHelper instance, Provider<TipCardsDao> mTipCardsDaoProvider) {
    instance.mTipCardsDao = mTipCardsDaoProvider.get();
  }

  public static void injectMActionsTakenDao(TipCardHelper instance, Provider<ActionsTakenDao> mActionsTakenDaoProvider) {
    instance.mActionsTakenDao = mActionsTakenDaoProvider.get();
  }

  public static void injectMToastManager(TipCardHelper instance, Provider<ActionableToastManager> mToastManagerProvider) {
    instance.mToastManager = mToastManagerProvider.get();
  }

  public static void injectMAnalytics(TipCardHelper instance, Provider<Analytics> mAnalyticsProvider) {
    instance.mAnalytics = mAnalyticsProvider.get();
  }
}
