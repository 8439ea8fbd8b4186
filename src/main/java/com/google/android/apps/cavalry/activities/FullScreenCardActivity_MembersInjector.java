/*
 * Fills the injectable fields of a FullScreenCardActivity, including ones it inherits, from eight
 * javax.inject providers passed to create or the constructor. injectMembers calls get() once per
 * field at injection time, so each field receives whatever its provider yields at that moment. The
 * two static helpers each set just one of the activity's own fields from a provider supplied by
 * the caller.
 */
package com.google.android.apps.cavalry.activities;

import com.google.android.apps.cavalry.messaging.CloudMessenger;
import com.google.android.apps.cavalry.reporter.gmh.GmhReporter;
import com.google.android.apps.cavalry.user.GoogleAccounts;
import com.google.android.apps.cavalry.util.ActionableToastManager;
import com.google.android.apps.cavalry.util.Analytics;
import com.google.android.apps.cavalry.widgets.CardPagerAdapter;
import com.google.android.libraries.cavalry.components.DeviceState;
import com.google.android.libraries.cavalry.util.SupportedDevicesAndLocales;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullScreenCardActivity_MembersInjector implements MembersInjector<FullScreenCardActivity> {
  private final Provider<SupportedDevicesAndLocales> mSupportedDevicesAndLocalesProvider;
  private final Provider<GoogleAccounts> mGoogleAccountsProvider;
  private final Provider<DeviceState> mDeviceStateProvider;
  private final Provider<Analytics> mAnalyticsProvider;
  private final Provider<GmhReporter> mGmhReporterProvider;
  private final Provider<CloudMessenger> mCloudMessengerProvider;
  private final Provider<ActionableToastManager> mToastManagerProvider;
  private final Provider<CardPagerAdapter> mPagerAdapterProvider;

  public FullScreenCardActivity_MembersInjector(
      Provider<SupportedDevicesAndLocales> mSupportedDevicesAndLocalesProvider, 
      Provider<GoogleAccounts> mGoogleAccountsProvider, 
      Provider<DeviceState> mDeviceStateProvider, 
      Provider<Analytics> mAnalyticsProvider, 
      Provider<GmhReporter> mGmhReporterProvider, 
      Provider<CloudMessenger> mCloudMessengerProvider, 
      Provider<ActionableToastManager> mToastManagerProvider, 
      Provider<CardPagerAdapter> mPagerAdapterProvider) {  
    // Java assert statements run only when assertions are enabled. With them off, a null provider
    // is stored anyway and fails with a NullPointerException at its first get() in injectMembers.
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
    assert mPagerAdapterProvider != null;
    this.mPagerAdapterProvider = mPagerAdapterProvider;
  }

  /**
   * Takes the same eight providers in the same order and only forwards them to the constructor, so
   * it holds the same rules as the constructor.
   */
  public static MembersInjector<FullScreenCardActivity> create(
      Provider<SupportedDevicesAndLocales> mSupportedDevicesAndLocalesProvider, 
      Provider<GoogleAccounts> mGoogleAccountsProvider, 
      Provider<DeviceState> mDeviceStateProvider, 
      Provider<Analytics> mAnalyticsProvider, 
      Provider<GmhReporter> mGmhReporterProvider, 
      Provider<CloudMessenger> mCloudMessengerProvider, 
      Provider<ActionableToastManager> mToastManagerProvider, 
      Provider<CardPagerAdapter> mPagerAdapterProvider) {  
    return new FullScreenCardActivity_MembersInjector(
        mSupportedDevicesAndLocalesProvider, 
        mGoogleAccountsProvider, 
        mDeviceStateProvider, 
        mAnalyticsProvider, 
        mGmhReporterProvider, 
        mCloudMessengerProvider, 
        mToastManagerProvider, 
        mPagerAdapterProvider);
  }

  @Override
  public void injectMembers(FullScreenCardActivity instance) {
    // The null check comes before any get() call, so a null instance leaves every provider unused
    // and no field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSupportedDevicesAndLocales = mSupportedDevicesAndLocalesProvider.get();  
    instance.mGoogleAccounts = mGoogleAccountsProvider.get();  
    instance.mDeviceState = mDeviceStateProvider.get();  
    ((SupportActivity) instance).mAnalytics = mAnalyticsProvider.get();  
    instance.mGmhReporter = mGmhReporterProvider.get();  
    instance.mCloudMessenger = mCloudMessengerProvider.get();  
    instance.mToastManager = mToastManagerProvider.get();  
    // The activity declares its own mAnalytics, which hides the field reached through the
    // SupportActivity cast above. Both fields are therefore set, each by a separate get() call,
    // and whether they hold the same object depends on the provider.
    instance.mAnalytics = mAnalyticsProvider.get();  
    instance.mPagerAdapter = mPagerAdapterProvider.get();
  }

  /**
   * Sets only the activity's own mAnalytics field, not the SupportActivity one, and leaves every
   * other field unchanged.
   */
  public static void injectMAnalytics(FullScreenCardActivity instance, Provider<Analytics> mAnalyticsProvider) {
    instance.mAnalytics = mAnalyticsProvider.get();
  }

  /**
   * Sets only mPagerAdapter; the other seven injectable fields keep whatever values they already
   * had.
   */
  public static void injectMPagerAdapter(FullScreenCardActivity instance, Provider<CardPagerAdapter> mPagerAdapterProvider) {
    instance.mPagerAdapter = mPagerAdapterProvider.get();
  }
}
