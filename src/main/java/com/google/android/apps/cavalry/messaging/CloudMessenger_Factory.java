/*
 * Builds CloudMessenger instances for the injector: get() first calls the constructor with a
 * context from contextProvider, then passes the new object to the members injector so its field
 * dependencies are set before it is returned.
 */
package com.google.android.apps.cavalry.messaging;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudMessenger_Factory implements Factory<CloudMessenger> {
  private final MembersInjector<CloudMessenger> cloudMessengerMembersInjector;
  private final Provider<Context> contextProvider;

  public CloudMessenger_Factory(
      MembersInjector<CloudMessenger> cloudMessengerMembersInjector,
      Provider<Context> contextProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and the failure surfaces later, in get().
    assert cloudMessengerMembersInjector != null;
    this.cloudMessengerMembersInjector = cloudMessengerMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CloudMessenger get() {
    CloudMessenger instance = new CloudMessenger(contextProvider.get());
    // This must follow construction; until it runs, mGcm, mGoogleAccounts and tipsFeedbackDao on
    // the new instance are still null.
    cloudMessengerMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CloudMessenger> create(
      MembersInjector<CloudMessenger> cloudMessengerMembersInjector,
      Provider<Context> contextProvider) {
    return new CloudMessenger_Factory(cloudMessengerMembersInjector, contextProvider);
  }
}
