/*
 * Fills the two injected fields of a DeviceStateService from providers. injectMembers sets both
 * fields at once, while each static inject method sets one. A provider is asked for its value on
 * every injection, so each service receives whatever instance the provider returns at that moment.
 */
package com.google.android.apps.cavalry.components;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.libraries.cavalry.components.DeviceState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceStateService_MembersInjector
    implements MembersInjector<DeviceStateService> {

  private final Provider<DeviceState> mDeviceStateProvider;
  private final Provider<GoogleApiClient> wearableApiClientProvider;

  public DeviceStateService_MembersInjector(
      Provider<DeviceState> mDeviceStateProvider,
      Provider<GoogleApiClient> wearableApiClientProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails later, at injection.
    assert mDeviceStateProvider != null;
    this.mDeviceStateProvider = mDeviceStateProvider;
    assert wearableApiClientProvider != null;
    this.wearableApiClientProvider = wearableApiClientProvider;
  }

  public static MembersInjector<DeviceStateService> create(
      Provider<DeviceState> mDeviceStateProvider,
      Provider<GoogleApiClient> wearableApiClientProvider) {
    return new DeviceStateService_MembersInjector(mDeviceStateProvider, wearableApiClientProvider);
  }

  @Override
  public void injectMembers(DeviceStateService instance) {
    // Rejects a null target with a clear message before either field write is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDeviceState = mDeviceStateProvider.get();
    instance.wearableApiClient = wearableApiClientProvider.get();
  }

  public static void injectMDeviceState(
      DeviceStateService instance, Provider<DeviceState> mDeviceStateProvider) {
    instance.mDeviceState = mDeviceStateProvider.get();
  }

  public static void injectWearableApiClient(
      DeviceStateService instance, Provider<GoogleApiClient> wearableApiClientProvider) {
    instance.wearableApiClient = wearableApiClientProvider.get();
  }
}
