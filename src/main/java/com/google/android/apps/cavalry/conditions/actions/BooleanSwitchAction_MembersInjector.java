/*
 * Fills the DeviceState field of a BooleanSwitchAction from a provider. injectMembers fetches a
 * value from the provider on each call and rejects a null target; the static injectMDeviceState
 * does the same assignment without the null check.
 */
package com.google.android.apps.cavalry.conditions.actions;

import com.google.android.libraries.cavalry.components.DeviceState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BooleanSwitchAction_MembersInjector implements MembersInjector<BooleanSwitchAction> {
  private final Provider<DeviceState> mDeviceStateProvider;

  public BooleanSwitchAction_MembersInjector(Provider<DeviceState> mDeviceStateProvider) {  
    // This assert runs only when assertions are enabled, so a null provider may otherwise pass.
    assert mDeviceStateProvider != null;
    this.mDeviceStateProvider = mDeviceStateProvider;
  }

  public static MembersInjector<BooleanSwitchAction> create(Provider<DeviceState> mDeviceStateProvider) {  
      return new BooleanSwitchAction_MembersInjector(mDeviceStateProvider);
  }

  @Override
  public void injectMembers(BooleanSwitchAction instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDeviceState = mDeviceStateProvider.get();
  }

  public static void injectMDeviceState(BooleanSwitchAction instance, Provider<DeviceState> mDeviceStateProvider) {  
    instance.mDeviceState = mDeviceStateProvider.get();
  }
}
