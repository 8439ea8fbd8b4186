/*
 * Fills the four injected fields of a DeviceUpdateSource, which are the context, manifest DAO, tip
 * cards DAO and analytics, from one provider each. create wraps the providers in an injector, and
 * injectMembers asks each provider once per call and assigns the results in a fixed order.
 */
package com.google.android.apps.cavalry.updates;

import android.content.Context;

import com.google.android.apps.cavalry.db.ContentManifestDao;
import com.google.android.apps.cavalry.db.TipCardsDao;
import com.google.android.apps.cavalry.util.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceUpdateSource_MembersInjector
    implements MembersInjector<DeviceUpdateSource> {
  private final Provider<Context> mContextProvider;

  private final Provider<ContentManifestDao> mManifestDaoProvider;

  private final Provider<TipCardsDao> mTipCardsDaoProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  public DeviceUpdateSource_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<ContentManifestDao> mManifestDaoProvider,
      Provider<TipCardsDao> mTipCardsDaoProvider,
      Provider<Analytics> mAnalyticsProvider) {
    // Each assert runs only when assertions are enabled; without them a null provider is stored
    // and fails on the first injection.
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert mManifestDaoProvider != null;
    this.mManifestDaoProvider = mManifestDaoProvider;
    assert mTipCardsDaoProvider != null;
    this.mTipCardsDaoProvider = mTipCardsDaoProvider;
    assert mAnalyticsProvider != null;
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  @Override
  public void injectMembers(DeviceUpdateSource instance) {
    // A null instance is rejected before any provider is called, so no dependency is fetched for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The update methods read these fields, such as mContext for preferences and assets and
    // mManifestDao for registering entries, so injection must finish before any update runs.
    instance.mContext = mContextProvider.get();
    instance.mManifestDao = mManifestDaoProvider.get();
    instance.mTipCardsDao = mTipCardsDaoProvider.get();
    instance.mAnalytics = mAnalyticsProvider.get();
  }

  public static MembersInjector<DeviceUpdateSource> create(
      Provider<Context> mContextProvider,
      Provider<ContentManifestDao> mManifestDaoProvider,
      Provider<TipCardsDao> mTipCardsDaoProvider,
      Provider<Analytics> mAnalyticsProvider) {
    return new DeviceUpdateSource_MembersInjector(
        mContextProvider,
        mManifestDaoProvider,
        mTipCardsDaoProvider,
        mAnalyticsProvider);
  }
}
