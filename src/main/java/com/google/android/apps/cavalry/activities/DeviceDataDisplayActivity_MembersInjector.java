/*
 * Sets the single injected field of a DeviceDataDisplayActivity, mDeviceState, from one provider,
 * calling get once per injection.
 */
package com.google.android.apps.cavalry.activities;

import com.google.android.libraries.cavalry.components.DeviceState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceDataDisplayActivity_MembersInjector implements MembersInjector<DeviceDataDisplayActivity> {
  private final Provider<DeviceState> mDeviceStateProvider;

  public DeviceDataDisplayActivity_MembersInjector(Provider<DeviceState> mDeviceStateProvider) {
    assert mDeviceStateProvider != null;
    this.mDeviceStateProvider = mDeviceStateProvider;
  }

  public static MembersInjector<DeviceDataDisplayActivity> create(Provider<DeviceState> mDeviceStateProvider) {
    return new DeviceDataDisplayActivity_MembersInjector(mDeviceStateProvider);
  }

  @Override
  public void injectMembers(DeviceDataDisplayActivity instance) {
    // Fails with a message on a null activity; the static injectMDeviceState below skips this
    // check and calls get each time it is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDeviceState = mDeviceStateProvider.get();
  }

  public static void injectMDeviceState(DeviceDataDisplayActivity instance, Provider<DeviceState> mDeviceStateProvider) {
    instance.mDeviceState = mDeviceStateProvider.get();
  }
}
