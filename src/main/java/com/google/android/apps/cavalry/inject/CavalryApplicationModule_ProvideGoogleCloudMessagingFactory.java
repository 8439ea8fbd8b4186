/*
 * Supplies a GoogleCloudMessaging instance on each get(): the Context from contextProvider goes to
 * CavalryApplicationModule.provideGoogleCloudMessaging, and a null result is turned into a
 * NullPointerException instead of reaching an injection target.
 */
package com.google.android.apps.cavalry.inject;

import android.content.Context;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CavalryApplicationModule_ProvideGoogleCloudMessagingFactory implements Factory<GoogleCloudMessaging> {
  private final CavalryApplicationModule module;
  private final Provider<Context> contextProvider;

  public CavalryApplicationModule_ProvideGoogleCloudMessagingFactory(
      CavalryApplicationModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleCloudMessaging get() {
    // The context and the module are consulted afresh on every call; this class stores no
    // instance.
    GoogleCloudMessaging provided = module.provideGoogleCloudMessaging(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static equivalent of the constructor, taking its arguments in the same order.
   */
  public static Factory<GoogleCloudMessaging> create(
      CavalryApplicationModule module,
      Provider<Context> contextProvider) {
    return new CavalryApplicationModule_ProvideGoogleCloudMessagingFactory(module, contextProvider);
  }
}
