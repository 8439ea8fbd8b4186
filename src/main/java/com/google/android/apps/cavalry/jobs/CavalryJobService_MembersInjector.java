/*
 * Fills the ten dependency fields of a CavalryJobService from javax.inject Providers through
 * Dagger's MembersInjector interface. The constructor, or the static create factory, stores one
 * Provider per field. Each injectMembers call then asks every Provider for a value and writes it
 * straight into the instance's fields, so those fields must be visible from this package. The
 * static inject methods do the same for a single field with a Provider the caller passes in,
 * without needing an injector object.
 */
package com.google.android.apps.cavalry.jobs;

import com.google.android.apps.cavalry.db.ContentManifestDao;
import com.google.android.apps.cavalry.db.IcingConnector;
import com.google.android.apps.cavalry.db.TipCardsDao;
import com.google.android.apps.cavalry.db.TipsFeedbackDao;
import com.google.android.apps.cavalry.messaging.CloudMessenger;
import com.google.android.apps.cavalry.updates.DeviceUpdateSource;
import com.google.android.apps.cavalry.updates.WebUpdateSource;
import com.google.android.apps.cavalry.util.Analytics;
import com.google.android.libraries.cavalry.components.DeviceState;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The only state held is the ten final Provider references, which never change after construction,
 * so one injector can serve any number of CavalryJobService instances.
 */
public final class CavalryJobService_MembersInjector
    implements MembersInjector<CavalryJobService> {
  /**
   * Whether repeated injections get the same object or a new one depends on the Provider's
   * binding, because get() is called again on every injectMembers call.
   */
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<DeviceUpdateSource> mDeviceUpdateSourceProvider;

  private final Provider<WebUpdateSource> mWebUpdateSourceProvider;

  private final Provider<ContentManifestDao> mManifestDaoProvider;

  private final Provider<DeviceState> mDeviceStateProvider;

  private final Provider<TipCardsDao> mTipCardsDaoProvider;

  private final Provider<CavalryJobScheduler> mSchedulerProvider;

  private final Provider<CloudMessenger> mCloudMessengerProvider;

  private final Provider<IcingConnector> mIcingConnectorProvider;

  private final Provider<TipsFeedbackDao> mTipsFeedbackDaoProvider;

  public CavalryJobService_MembersInjector(
      Provider<Analytics> mAnalyticsProvider,
      Provider<DeviceUpdateSource> mDeviceUpdateSourceProvider,
      Provider<WebUpdateSource> mWebUpdateSourceProvider,
      Provider<ContentManifestDao> mManifestDaoProvider,
      Provider<DeviceState> mDeviceStateProvider,
      Provider<TipCardsDao> mTipCardsDaoProvider,
      Provider<CavalryJobScheduler> mSchedulerProvider,
      Provider<CloudMessenger> mCloudMessengerProvider,
      Provider<IcingConnector> mIcingConnectorProvider,
      Provider<TipsFeedbackDao> mTipsFeedbackDaoProvider) {
    // These asserts only run when assertions are enabled; otherwise a null Provider is stored and
    // fails later with a NullPointerException inside injectMembers.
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
    assert mSchedulerProvider != null;
    this.mSchedulerProvider = mSchedulerProvider;
    assert mCloudMessengerProvider != null;
    this.mCloudMessengerProvider = mCloudMessengerProvider;
    assert mIcingConnectorProvider != null;
    this.mIcingConnectorProvider = mIcingConnectorProvider;
    assert mTipsFeedbackDaoProvider != null;
    this.mTipsFeedbackDaoProvider = mTipsFeedbackDaoProvider;
  }

  /**
   * Every parameter has a distinct Provider type, so passing the arguments in the wrong order
   * fails to compile instead of crossing fields.
   */
  public static MembersInjector<CavalryJobService> create(
      Provider<Analytics> mAnalyticsProvider,
      Provider<DeviceUpdateSource> mDeviceUpdateSourceProvider,
      Provider<WebUpdateSource> mWebUpdateSourceProvider,
      Provider<ContentManifestDao> mManifestDaoProvider,
      Provider<DeviceState> mDeviceStateProvider,
      Provider<TipCardsDao> mTipCardsDaoProvider,
      Provider<CavalryJobScheduler> mSchedulerProvider,
      Provider<CloudMessenger> mCloudMessengerProvider,
      Provider<IcingConnector> mIcingConnectorProvider,
      Provider<TipsFeedbackDao> mTipsFeedbackDaoProvider) {
    return new CavalryJobService_MembersInjector(
        mAnalyticsProvider,
        mDeviceUpdateSourceProvider,
        mWebUpdateSourceProvider,
        mManifestDaoProvider,
        mDeviceStateProvider,
        mTipCardsDaoProvider,
        mSchedulerProvider,
        mCloudMessengerProvider,
        mIcingConnectorProvider,
        mTipsFeedbackDaoProvider);
  }

  @Override
  public void injectMembers(CavalryJobService instance) {
    // The null check runs before any Provider is asked for a value, so injecting into null creates
    // no dependencies.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned one at a time in this order; if a Provider's get() throws, the fields
    // above it are already set and the ones below keep their previous values.
    instance.mAnalytics = mAnalyticsProvider.get();
    instance.mDeviceUpdateSource = mDeviceUpdateSourceProvider.get();
    instance.mWebUpdateSource = mWebUpdateSourceProvider.get();
    instance.mManifestDao = mManifestDaoProvider.get();
    instance.mDeviceState = mDeviceStateProvider.get();
    instance.mTipCardsDao = mTipCardsDaoProvider.get();
    instance.mScheduler = mSchedulerProvider.get();
    instance.mCloudMessenger = mCloudMessengerProvider.get();
    instance.mIcingConnector = mIcingConnectorProvider.get();
    instance.mTipsFeedbackDao = mTipsFeedbackDaoProvider.get();
  }

  /**
   * There is no null check here, and under Java's assignment rules the Provider's get() still runs
   * before a null instance raises a NullPointerException.
   */
  public static void injectMAnalytics(
      CavalryJobService instance, Provider<Analytics> mAnalyticsProvider) {
    instance.mAnalytics = mAnalyticsProvider.get();}

  public static void injectMDeviceUpdateSource(
      CavalryJobService instance, Provider<DeviceUpdateSource> mDeviceUpdateSourceProvider) {
    instance.mDeviceUpdateSource = mDeviceUpdateSourceProvider.get();}

  public static void injectMWebUpdateSource(
      CavalryJobService instance, Provider<WebUpdateSource> mWebUpdateSourceProvider) {
    instance.mWebUpdateSource = mWebUpdateSourceProvider.get();}

  public static void injectMManifestDao(
      CavalryJobService instance, Provider<ContentManifestDao> mManifestDaoProvider) {
    instance.mManifestDao = mManifestDaoProvider.get();}

  public static void injectMDeviceState(
      CavalryJobService instance, Provider<DeviceState> mDeviceStateProvider) {
    instance.mDeviceState = mDeviceStateProvider.get();}

  public static void injectMTipCardsDao(
      CavalryJobService instance, Provider<TipCardsDao> mTipCardsDaoProvider) {
    instance.mTipCardsDao = mTipCardsDaoProvider.get();}

  public static void injectMScheduler(
      CavalryJobService instance, Provider<CavalryJobScheduler> mSchedulerProvider) {
    instance.mScheduler = mSchedulerProvider.get();}

  public static void injectMCloudMessenger(
      CavalryJobService instance, Provider<CloudMessenger> mCloudMessengerProvider) {
    instance.mCloudMessenger = mCloudMessengerProvider.get();}

  public static void injectMIcingConnector(
      CavalryJobService instance, Provider<IcingConnector> mIcingConnectorProvider) {
    instance.mIcingConnector = mIcingConnectorProvider.get();}

  public static void injectMTipsFeedbackDao(
      CavalryJobService instance, Provider<TipsFeedbackDao> mTipsFeedbackDaoProvider) {
    instance.mTipsFeedbackDao = mTipsFeedbackDaoProvider.get();}
}
