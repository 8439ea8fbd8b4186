/*
 * Fills the four dependency fields that UpdateSource reads during an update (context, manifest
 * DAO, tip cards DAO, analytics) from Dagger providers. The constructor or create() captures one
 * Provider per dependency, and injectMembers calls get() on each and assigns the results, so an
 * UpdateSource needs that call before any update runs.
 */
package com.google.android.apps.cavalry.updates;

import android.content.Context;

import com.google.android.apps.cavalry.db.ContentManifestDao;
import com.google.android.apps.cavalry.db.TipCardsDao;
import com.google.android.apps.cavalry.util.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateSource_MembersInjector implements MembersInjector<UpdateSource> {
  private final Provider<Context> mContextProvider;
  private final Provider<ContentManifestDao> mManifestDaoProvider;
  private final Provider<TipCardsDao> mTipCardsDaoProvider;
  private final Provider<Analytics> mAnalyticsProvider;

  public UpdateSource_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<ContentManifestDao> mManifestDaoProvider,
      Provider<TipCardsDao> mTipCardsDaoProvider,
      Provider<Analytics> mAnalyticsProvider) {
    // These asserts reject a null provider only when the JVM runs with assertions enabled;
    // otherwise a null provider surfaces later, as an exception at its get() call.
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert mManifestDaoProvider != null;
    this.mManifestDaoProvider = mManifestDaoProvider;
    assert mTipCardsDaoProvider != null;
    this.mTipCardsDaoProvider = mTipCardsDaoProvider;
    assert mAnalyticsProvider != null;
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  public static MembersInjector<UpdateSource> create(
      Provider<Context> mContextProvider,
      Provider<ContentManifestDao> mManifestDaoProvider,
      Provider<TipCardsDao> mTipCardsDaoProvider,
      Provider<Analytics> mAnalyticsProvider) {
    return new UpdateSource_MembersInjector(
        mContextProvider, mManifestDaoProvider, mTipCardsDaoProvider, mAnalyticsProvider);
  }

  @Override
  public void injectMembers(UpdateSource instance) {
    // A null instance fails here, before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried again on every injectMembers call, so the values assigned are
    // whatever get() returns at that moment.
    instance.mContext = mContextProvider.get();
    instance.mManifestDao = mManifestDaoProvider.get();
    instance.mTipCardsDao = mTipCardsDaoProvider.get();
    instance.mAnalytics = mAnalyticsProvider.get();
  }

  /**
   * Each static injector sets just one field, for callers that inject fields one at a time; unlike
   * injectMembers, these do not check the instance for null.
   */
  public static void injectMContext(
      UpdateSource instance, Provider<Context> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }

  public static void injectMManifestDao(
      UpdateSource instance, Provider<ContentManifestDao> mManifestDaoProvider) {
    instance.mManifestDao = mManifestDaoProvider.get();
  }

  public static void injectMTipCardsDao(
      UpdateSource instance, Provider<TipCardsDao> mTipCardsDaoProvider) {
    instance.mTipCardsDao = mTipCardsDaoProvider.get();
  }

  public static void injectMAnalytics(
      UpdateSource instance, Provider<Analytics> mAnalyticsProvider) {
    instance.mAnalytics = mAnalyticsProvider.get();
  }
}
