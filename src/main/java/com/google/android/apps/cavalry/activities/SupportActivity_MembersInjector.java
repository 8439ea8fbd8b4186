/*
 * Fills the seven dependency fields of a SupportActivity from javax.inject providers, as a Dagger
 * MembersInjector. The providers are passed in once, through create or the constructor, and kept
 * in final fields. Each later injectMembers call asks every provider for a value and writes it
 * straight into the matching field of the given activity. The static inject methods set one field
 * at a time from a provider the caller passes, so they need no injector instance. Because the
 * fields are assigned directly, SupportActivity must declare them non-private, which works because
 * both classes share a package.
 */
package com.google.android.apps.cavalry.activities;

import com.google.android.apps.cavalry.messaging.CloudMessenger;
import com.google.android.apps.cavalry.reporter.gmh.GmhReporter;
import com.google.android.apps.cavalry.user.GoogleAccounts;
import com.google.android.apps.cavalry.util.ActionableToastManager;
import com.google.android.apps.cavalry.util.Analytics;
import com.google.android.libraries.cavalry.components.DeviceState;
import com.google.android.libraries.cavalry.util.SupportedDevicesAndLocales;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportActivity_MembersInjector implements MembersInjector<SupportActivity> {
  /**
   * There is one provider per injected field, and only injectMembers reads them. Whether get()
   * returns a new or a shared object depends on how the binding is scoped, not on this class.
   */
  private final Provider<SupportedDevicesAndLocales> mSupportedDevicesAndLocalesProvider;

  private final Provider<GoogleAccounts> mGoogleAccountsProvider;

  private final Provider<DeviceState> mDeviceStateProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<GmhReporter> mGmhReporterProvider;

  private final Provider<CloudMessenger> mCloudMessengerProvider;

  private final Provider<ActionableToastManager> mToastManagerProvider;

  public SupportActivity_MembersInjector(
      Provider<SupportedDevicesAndLocales> mSupportedDevicesAndLocalesProvider,
      Provider<GoogleAccounts> mGoogleAccountsProvider,
      Provider<DeviceState> mDeviceStateProvider,
      Provider<Analytics> mAnalyticsProvider,
      Provider<GmhReporter> mGmhReporterProvider,
      Provider<CloudMessenger> mCloudMessengerProvider,
      Provider<ActionableToastManager> mToastManagerProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider is stored and
    // shows up as a NullPointerException the first time injectMembers calls get() on it.
    assert mSupportedDevicesAndLocalesProvider != null;
    this.mSupportedDevicesAndLocalesProvider = mSupportedDevicesAndLocalesProvider;
    assert mGoogleAccountsProvider != null;
    this.mGoogleAccountsProvider = mGoogleAccountsProvider;
    assert mDeviceStateProvider != null;
    this.mDeviceStateProvider = mDeviceStateProvider;
    assert mAnalyticsProvider != null;
    this.mAnalyticsProvider = mAnalyticsProvider;
    assert mGmhReporterProvider != null;
    this.mGmhReporterProvider = mGmhReporterProvider;
    assert mCloudMessengerProvider != null;
    this.mCloudMessengerProvider = mCloudMessengerProvider;
    assert mToastManagerProvider != null;
    this.mToastManagerProvider = mToastManagerProvider;
  }

  /**
   * This static factory only forwards its seven providers, in the same order, to the constructor.
   */
  public static MembersInjector<SupportActivity> create(
      Provider<SupportedDevicesAndLocales> mSupportedDevicesAndLocalesProvider,
      Provider<GoogleAccounts> mGoogleAccountsProvider,
      Provider<DeviceState> mDeviceStateProvider,
      Provider<Analytics> mAnalyticsProvider,
      Provider<GmhReporter> mGmhReporterProvider,
      Provider<CloudMessenger> mCloudMessengerProvider,
      Provider<ActionableToastManager> mToastManagerProvider) {
    return new SupportActivity_MembersInjector(
        mSupportedDevicesAndLocalesProvider,
        mGoogleAccountsProvider,
        mDeviceStateProvider,
        mAnalyticsProvider,
        mGmhReporterProvider,
        mCloudMessengerProvider,
        mToastManagerProvider);
  }

  @Override
  public void injectMembers(SupportActivity instance) {
    // A null activity is rejected before any provider is asked for a value, so no provider work
    // happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order with one get() per provider per call. If a get()
    // throws, the fields before it stay set and the later ones stay untouched.
    instance.mSupportedDevicesAndLocales = mSupportedDevicesAndLocalesProvider.get();
    instance.mGoogleAccounts = mGoogleAccountsProvider.get();
    instance.mDeviceState = mDeviceStateProvider.get();
    instance.mAnalytics = mAnalyticsProvider.get();
    instance.mGmhReporter = mGmhReporterProvider.get();
    instance.mCloudMessenger = mCloudMessengerProvider.get();
    instance.mToastManager = mToastManagerProvider.get();
  }

  /**
   * Sets one field without building an injector, asking the provider once. The instance is not
   * checked for null, so a null instance fails with a NullPointerException on the assignment.
   */
  public static void injectMSupportedDevicesAndLocales(
      SupportActivity instance,
      Provider<SupportedDevicesAndLocales> mSupportedDevicesAndLocalesProvider) {
    instance.mSupportedDevicesAndLocales = mSupportedDevicesAndLocalesProvider.get();
  }

  public static void injectMGoogleAccounts(
      SupportActivity instance, Provider<GoogleAccounts> mGoogleAccountsProvider) {
    instance.mGoogleAccounts = mGoogleAccountsProvider.get();
  }

  public static void injectMDeviceState(
      SupportActivity instance, Provider<DeviceState> mDeviceStateProvider) {
    instance.mDeviceState = mDeviceStateProvider.get();
  }

  public static void injectMAnalytics(
      SupportActivity instance, Provider<Analytics> mAnalyticsProvider) {
    instance.mAnalytics = mAnalyticsProvider.get();
  }

  public static void injectMGmhReporter(
      SupportActivity instance, Provider<GmhReporter> mGmhReporterProvider) {
    instance.mGmhReporter = mGmhReporterProvider.get();
  }

  public static void injectMCloudMessenger(
      SupportActivity instance, Provider<CloudMessenger> mCloudMessengerProvider) {
    instance.mCloudMessenger = mCloudMessengerProvider.get();
  }

  public static void injectMToastManager(
      SupportActivity instance, Provider<ActionableToastManager> mToastManagerProvider) {
    instance.mToastManager = mToastManagerProvider.get();
  }
}
