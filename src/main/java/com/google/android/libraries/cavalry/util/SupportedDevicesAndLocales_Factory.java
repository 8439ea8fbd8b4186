/*
 * Dagger factory that builds a new SupportedDevicesAndLocales on each get, taking the context from
 * the supplied provider at call time instead of at factory creation; create is a static shortcut
 * for the constructor.
 */
package com.google.android.libraries.cavalry.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportedDevicesAndLocales_Factory implements Factory<SupportedDevicesAndLocales> {
  private final Provider<Context> contextProvider;

  public SupportedDevicesAndLocales_Factory(Provider<Context> contextProvider) {  
    // This check only runs when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SupportedDevicesAndLocales get() {  
    return new SupportedDevicesAndLocales(contextProvider.get());
  }

  public static Factory<SupportedDevicesAndLocales> create(Provider<Context> contextProvider) {    return new SupportedDevicesAndLocales_Factory(contextProvider);
  }
}
