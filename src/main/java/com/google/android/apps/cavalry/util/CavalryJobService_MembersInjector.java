/*
 * Fills the six injected fields of a CavalryJobService through Dagger's MembersInjector contract.
 * The constructor keeps one provider per field. injectMembers calls get once on each provider, in
 * field order, and assigns each result directly to the service. Each static inject method sets one
 * field from a provider the caller supplies, and create builds the injector itself.
 */
package com.google.android.apps.cavalry.util;

import com.google.android.apps.cavalry.db.ContentManifestDao;
import com.google.android.apps.cavalry.db.TipCardsDao;
import com.google.android.apps.cavalry.updates.DeviceUpdateSource;
import com.google.android.apps.cavalry.updates.WebUpdateSource;
import com.google.android.libraries.cavalry.components.DeviceState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CavalryJobService_MembersInjector
    implements MembersInjector<CavalryJobService> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<DeviceUpdateSource> mDeviceUpdateSourceProvider;

  private final Provider<WebUpdateSource> mWebUpdateSourceProvider;

  private final Provider<ContentManifestDao> mManifestDaoProvider;

  private final Provider<DeviceState> mDeviceStateProvider;

  private final Provider<TipCardsDao> mTipCardsDaoProvider;

  /**
   * The null checks are assert statements, so they run only when assertions are enabled at
   * runtime.
   */
  public CavalryJobService_MembersInjector(
      Provider<Analytics> mAnalyticsProvider,
      Provider<DeviceUpdateSource> mDeviceUpdateSourceProvider,
      Provider<WebUpdateSource> mWebUpdateSourceProvider,
      Provider<ContentManifestDao> mManifestDaoProvider,
      Provider<DeviceState> mDeviceStateProvider,
      Provider<TipCardsDao> mTipCardsDaoProvider) {
    assert mAnalyticsProvider != null;
    this.mAnalyticsProvider = mAnalyticsProvider;
    assert mDeviceUpdateSourceProvider != null;
    this.mDeviceUpdateSourceProvider = mDeviceUpdateSourceProvider;
    assert mWebUpdateSourceProvider != null;
    this.mWebUpdateSourceProvider = mWebUpdateSourceProvider;
    assert mManifestDaoProvider != null;
    this.mManifestDaoProvider = mManifestDaoProvider;
    assert mDeviceStateProvider != null;
    this.mDeviceStateProvider = mDeviceStateProvider;
    assert mTipCardsDaoProvider != null;
    this.mTipCardsDaoProvider = mTipCardsDaoProvider;
  }

  @Override
  public void injectMembers(CavalryJobService instance) {
    // A null service is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so the matching fields in CavalryJobService must stay
    // non-private and in this package.
    instance.mAnalytics = mAnalyticsProvider.get();
    instance.mDeviceUpdateSource = mDeviceUpdateSourceProvider.get();
    instance.mWebUpdateSource = mWebUpdateSourceProvider.get();
    instance.mManifestDao = mManifestDaoProvider.get();
    instance.mDeviceState = mDeviceStateProvider.get();
    instance.mTipCardsDao = mTipCardsDaoProvider.get();
  }

  /**
   * A factory with the same parameters as the constructor, so arguments must be passed in the same
   * field order.
   */
  public static MembersInjector<CavalryJobService> create(
      Provider<Analytics> mAnalyticsProvider,
      Provider<DeviceUpdateSource> mDeviceUpdateSourceProvider,
      Provider<WebUpdateSource> mWebUpdateSourceProvider,
      Provider<ContentManifestDao> mManifestDaoProvider,
      Provider<DeviceState> mDeviceStateProvider,
      Provider<TipCardsDao> mTipCardsDaoProvider) {
    return new CavalryJobService_MembersInjector(
        mAnalyticsProvider,
        mDeviceUpdateSourceProvider,
        mWebUpdateSourceProvider,
        mManifestDaoProvider,
        mDeviceStateProvider,
        mTipCardsDaoProvider);
  }

  /**
   * The static inject methods each set a single field on an existing service, with no injector
   * instance needed.
   */
  public static void injectMAnalytics(
      CavalryJobService instance, Provider<Analytics> mAnalyticsProvider) {
    instance.mAnalytics = mAnalyticsProvider.get();
  }

  public static void injectMDeviceUpdateSource(
      CavalryJobService instance, Provider<DeviceUpdateSource> mDeviceUpdateSourceProvider) {
    instance.mDeviceUpdateSource = mDeviceUpdateSourceProvider.get();
  }

  public static void injectMWebUpdateSource(
      CavalryJobService instance, Provider<WebUpdateSource> mWebUpdateSourceProvider) {
    instance.mWebUpdateSource = mWebUpdateSourceProvider.get();
  }

  public static void injectMManifestDao(
      CavalryJobService instance, Provider<ContentManifestDao> mManifestDaoProvider) {
    instance.mManifestDao = mManifestDaoProvider.get();
  }

  public static void injectMDeviceState(
      CavalryJobService instance, Provider<DeviceState> mDeviceStateProvider) {
    instance.mDeviceState = mDeviceStateProvider.get();
  }

  public static void injectMTipCardsDao(
      CavalryJobService instance, Provider<TipCardsDao> mTipCardsDaoProvider) {
    instance.mTipCardsDao = mTipCardsDaoProvider.get();
  }
}
