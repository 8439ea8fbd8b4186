/*
 * Fills the seven injected fields of a CardsActivity from seven Dagger providers. The constructor
 * or create stores one provider per field, and each injectMembers call asks every provider for a
 * value once and writes it straight into the activity, in field order. The same providers are
 * reused for every activity this injector handles, so whether two activities share an object
 * depends on how each provider's binding is scoped, not on this class.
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

public final class CardsActivity_MembersInjector implements MembersInjector<CardsActivity> {
  /**
   * One provider per injected field of the activity; the fields are final, so an injector stays
   * tied to the providers it was built with.
   */
  private final Provider<SupportedDevicesAndLocales> mSupportedDevicesAndLocalesProvider;
  private final Provider<GoogleAccounts> mGoogleAccountsProvider;
  private final Provider<DeviceState> mDeviceStateProvider;
  private final Provider<Analytics> mAnalyticsProvider;
  private final Provider<GmhReporter> mGmhReporterProvider;
  private final Provider<CloudMessenger> mCloudMessengerProvider;
  private final Provider<ActionableToastManager> mToastManagerProvider;

  public CardsActivity_MembersInjector(
      Provider<SupportedDevicesAndLocales> mSupportedDevicesAndLocalesProvider,
      Provider<GoogleAccounts> mGoogleAccountsProvider,
      Provider<DeviceState> mDeviceStateProvider,
      Provider<Analytics> mAnalyticsProvider,
      Provider<GmhReporter> mGmhReporterProvider,
      Provider<CloudMessenger> mCloudMessengerProvider,
      Provider<ActionableToastManager> mToastManagerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and only fails later, as a NullPointerException inside injectMembers.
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

  public static MembersInjector<CardsActivity> create(
      Provider<SupportedDevicesAndLocales> mSupportedDevicesAndLocalesProvider,
      Provider<GoogleAccounts> mGoogleAccountsProvider,
      Provider<DeviceState> mDeviceStateProvider,
      Provider<Analytics> mAnalyticsProvider,
      Provider<GmhReporter> mGmhReporterProvider,
      Provider<CloudMessenger> mCloudMessengerProvider,
      Provider<ActionableToastManager> mToastManagerProvider) {
    // Static factory with the same arguments and checks as the constructor.
    return new CardsActivity_MembersInjector(
        mSupportedDevicesAndLocalesProvider,
        mGoogleAccountsProvider,
        mDeviceStateProvider,
        mAnalyticsProvider,
        mGmhReporterProvider,
        mCloudMessengerProvider,
        mToastManagerProvider);
  }

  @Override
  public void injectMembers(CardsActivity instance) {
    // Rejects a null activity with a message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get may build or look up a dependency; if one throws, the fields already assigned keep
    // their new values and the later ones keep their old ones.
    instance.mSupportedDevicesAndLocales = mSupportedDevicesAndLocalesProvider.get();
    instance.mGoogleAccounts = mGoogleAccountsProvider.get();
    instance.mDeviceState = mDeviceStateProvider.get();
    instance.mAnalytics = mAnalyticsProvider.get();
    instance.mGmhReporter = mGmhReporterProvider.get();
    instance.mCloudMessenger = mCloudMessengerProvider.get();
    instance.mToastManager = mToastManagerProvider.get();
  }
}
