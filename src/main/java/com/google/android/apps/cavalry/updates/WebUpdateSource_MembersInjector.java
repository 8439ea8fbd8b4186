/*
 * Fills the injected fields of a WebUpdateSource from one provider each, including mContext,
 * mManifestDao, mTipCardsDao and mAnalytics, which WebUpdateSource itself does not declare. The
 * factory calls injectMembers right after construction. Each call pulls values from the providers
 * again, so whether instances are shared depends on each provider's scope.
 */
package com.google.android.apps.cavalry.updates;

import android.content.Context;

import com.google.android.apps.cavalry.db.ContentManifestDao;
import com.google.android.apps.cavalry.db.TipCardsDao;
import com.google.android.apps.cavalry.util.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebUpdateSource_MembersInjector
    implements MembersInjector<WebUpdateSource> {
  private final Provider<Context> mContextProvider;
  private final Provider<ContentManifestDao> mManifestDaoProvider;
  private final Provider<TipCardsDao> mTipCardsDaoProvider;
  private final Provider<Analytics> mAnalyticsProvider;
  private final Provider<DeviceUpdateSource> deviceUpdateSourceProvider;

  public WebUpdateSource_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<ContentManifestDao> mManifestDaoProvider,
      Provider<TipCardsDao> mTipCardsDaoProvider,
      Provider<Analytics> mAnalyticsProvider,
      Provider<DeviceUpdateSource> deviceUpdateSourceProvider) {
    // These null checks run only when assertions are enabled; otherwise a null provider shows up
    // later as a NullPointerException inside injectMembers.
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert mManifestDaoProvider != null;
    this.mManifestDaoProvider = mManifestDaoProvider;
    assert mTipCardsDaoProvider != null;
    this.mTipCardsDaoProvider = mTipCardsDaoProvider;
    assert mAnalyticsProvider != null;
    this.mAnalyticsProvider = mAnalyticsProvider;
    assert deviceUpdateSourceProvider != null;
    this.deviceUpdateSourceProvider = deviceUpdateSourceProvider;
  }

  public static MembersInjector<WebUpdateSource> create(
      Provider<Context> mContextProvider,
      Provider<ContentManifestDao> mManifestDaoProvider,
      Provider<TipCardsDao> mTipCardsDaoProvider,
      Provider<Analytics> mAnalyticsProvider,
      Provider<DeviceUpdateSource> deviceUpdateSourceProvider) {
    return new WebUpdateSource_MembersInjector(
        mContextProvider,
        mManifestDaoProvider,
        mTipCardsDaoProvider,
        mAnalyticsProvider,
        deviceUpdateSourceProvider);
  }

  @Override
  public void injectMembers(WebUpdateSource instance) {
    // A null target fails here with a message, before any provider is called or any field is
    // assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = mContextProvider.get();
    instance.mManifestDao = mManifestDaoProvider.get();
    instance.mTipCardsDao = mTipCardsDaoProvider.get();
    instance.mAnalytics = mAnalyticsProvider.get();
    instance.deviceUpdateSource = deviceUpdateSourceProvider.get();
  }

  /**
   * Sets only deviceUpdateSource and leaves the other four fields untouched; it makes no null
   * check on the instance.
   */
  public static void injectDeviceUpdateSource(
      WebUpdateSource instance, Provider<DeviceUpdateSource> deviceUpdateSourceProvider) {
    instance.deviceUpdateSource = deviceUpdateSourceProvider.get();
  }
}
