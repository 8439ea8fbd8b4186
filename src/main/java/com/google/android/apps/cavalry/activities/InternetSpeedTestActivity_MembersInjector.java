/*
 * Implements MembersInjector for InternetSpeedTestActivity by holding one Provider for each of its
 * two @Inject fields. injectMembers fills both fields from fresh get() calls, and the static
 * helpers fill a single field.
 */
package com.google.android.apps.cavalry.activities;

import com.google.android.apps.cavalry.util.Analytics;
import com.google.android.libraries.cavalry.components.DeviceState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InternetSpeedTestActivity_MembersInjector
    implements MembersInjector<InternetSpeedTestActivity> {
  private final Provider<DeviceState> mDeviceStateProvider;
  private final Provider<Analytics> mAnalyticsProvider;

  public InternetSpeedTestActivity_MembersInjector(
      Provider<DeviceState> mDeviceStateProvider, Provider<Analytics> mAnalyticsProvider) {
    // These null checks run only when Java assertions are enabled.
    assert mDeviceStateProvider != null;
    this.mDeviceStateProvider = mDeviceStateProvider;
    assert mAnalyticsProvider != null;
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  @Override
  public void injectMembers(InternetSpeedTestActivity instance) {
    // A null instance is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again; whether the same object comes back depends on the
    // provider's scope.
    instance.mDeviceState = mDeviceStateProvider.get();
    instance.mAnalytics = mAnalyticsProvider.get();
  }

  public static MembersInjector<InternetSpeedTestActivity> create(
      Provider<DeviceState> mDeviceStateProvider, Provider<Analytics> mAnalyticsProvider) {
    return new InternetSpeedTestActivity_MembersInjector(mDeviceStateProvider, mAnalyticsProvider);
  }

  /**
   * Unlike injectMembers, the per-field helpers do not null-check the instance.
   */
  public static void injectMDeviceState(
      InternetSpeedTestActivity instance, Provider<DeviceState> mDeviceStateProvider) {
    instance.mDeviceState = mDeviceStateProvider.get();
  }

  public static void injectMAnalytics(
      InternetSpeedTestActivity instance, Provider<Analytics> mAnalyticsProvider) {
    instance.mAnalytics = mAnalyticsProvider.get();
  }
}
