/*
 * Fills the seven injected fields that DeviceHelpActivity inherits from CardsActivity, using the
 * same seven providers and assignments as the CardsActivity injector. The constructor or create
 * stores one provider per field, and each injectMembers call asks every provider for a value once
 * and writes it into the activity. Whether two activities share an object depends on each
 * provider's binding, not on this class.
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

public final class DeviceHelpActivity_MembersInjector implements MembersInjector<DeviceHelpActivity> {
  /**
   * Held for the injector's lifetime and reused for every activity it injects.
   */
  private final Provider<SupportedDevicesAndLocales> mSupportedDevicesAndLocalesProvider;
  private final Provider<GoogleAccounts> mGoogleAccountsProvider;
  private final Provider<DeviceState> mDeviceStateProvider;
  private final Provider<Analytics> mAnalyticsProvider;
  private final Provider<GmhReporter> mGmhReporterProvider;
  private final Provider<CloudMessenger> mCloudMessengerProvider;
  private final Provider<ActionableToastManager> mToastManagerProvider;

  public DeviceHelpActivity_MembersInjector(
      Provider<SupportedDevicesAndLocales> mSupportedDevicesAndLocalesProvider,
      Provider<GoogleAccounts> mGoogleAccountsProvider,
      Provider<DeviceState> mDeviceStateProvider,
      Provider<Analytics> mAnalyticsProvider,
      Provider<GmhReporter> mGmhReporterProvider,
      Provider<CloudMessenger> mCloudMessengerProvider,
      Provider<ActionableToastManager> mToastManagerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is
    // accepted and fails later, inside injectMembers.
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

  public static MembersInjector<DeviceHelpActivity> create(
      Provider<SupportedDevicesAndLocales> mSupportedDevicesAndLocalesProvider,
      Provider<GoogleAccounts> mGoogleAccountsProvider,
      Provider<DeviceState> mDeviceStateProvider,
      Provider<Analytics> mAnalyticsProvider,
      Provider<GmhReporter> mGmhReporterProvider,
      Provider<CloudMessenger> mCloudMessengerProvider,
      Provider<ActionableToastManager> mToastManagerProvider) {
    // Static factory with the same arguments and checks as the constructor.
    return new DeviceHelpActivity_MembersInjector(
        mSupportedDevicesAndLocalesProvider,
        mGoogleAccountsProvider,
        mDeviceStateProvider,
        mAnalyticsProvider,
        mGmhReporterProvider,
        mCloudMessengerProvider,
        mToastManagerProvider);
  }

  @Override
  public void injectMembers(DeviceHelpActivity instance) {
    // Rejects a null activity with a message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order; if a get throws, earlier fields stay set and later ones
    // are left as they were.
    instance.mSupportedDevicesAndLocales = mSupportedDevicesAndLocalesProvider.get();
    instance.mGoogleAccounts = mGoogleAccountsProvider.get();
    instance.mDeviceState = mDeviceStateProvider.get();
    instance.mAnalytics = mAnalyticsProvider.get();
    instance.mGmhReporter = mGmhReporterProvider.get();
    instance.mCloudMessenger = mCloudMessengerProvider.get();
    instance.mToastManager = mToastManagerProvider.get();
  }
}
