/*
 * Fills the DeviceState field of a FeedbackService from a provider, either through an injector
 * built by create or through the static injectMDeviceState helper. Both paths call the provider's
 * get once per injection and assign the result straight to the field.
 */
package com.google.android.apps.cavalry.reporter.feedback;

import com.google.android.libraries.cavalry.components.DeviceState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackService_MembersInjector
    implements MembersInjector<FeedbackService> {
  private final Provider<DeviceState> mDeviceStateProvider;

  public FeedbackService_MembersInjector(
      Provider<DeviceState> mDeviceStateProvider) {
    // The assert only runs when assertions are enabled; without them a null provider is kept and
    // fails at the first injection.
    assert mDeviceStateProvider != null;
    this.mDeviceStateProvider = mDeviceStateProvider;
  }

  @Override
  public void injectMembers(FeedbackService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDeviceState = mDeviceStateProvider.get();
  }

  public static MembersInjector<FeedbackService> create(
      Provider<DeviceState> mDeviceStateProvider) {
    return new FeedbackService_MembersInjector(mDeviceStateProvider);
  }

  public static void injectMDeviceState(
      FeedbackService instance, Provider<DeviceState> mDeviceStateProvider) {
    instance.mDeviceState = mDeviceStateProvider.get();
  }
}
