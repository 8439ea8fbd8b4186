/*
 * Supplies Analytics to Dagger by constructing it with the provided Application. Each get()
 * creates a new instance, and each new instance installs another wrapping uncaught-exception
 * handler.
 */
package com.google.android.apps.cavalry.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Analytics_Factory implements Factory<Analytics> {
  private final Provider<Application> appProvider;

  public Analytics_Factory(Provider<Application> appProvider) {
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public Analytics get() {
    return new Analytics(appProvider.get());
  }

  public static Factory<Analytics> create(Provider<Application> appProvider) {
    return new Analytics_Factory(appProvider);
  }
}
