/*
 * Supplies a GoogleApiClient on each get() by passing the Context from contextProvider to
 * CavalryApplicationModule.provideWearableGoogleApiClient; a null result is turned into a
 * NullPointerException instead of being injected.
 */
package com.google.android.apps.cavalry.inject;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CavalryApplicationModule_ProvideWearableGoogleApiClientFactory implements Factory<GoogleApiClient> {
  private final CavalryApplicationModule module;
  private final Provider<Context> contextProvider;

  public CavalryApplicationModule_ProvideWearableGoogleApiClientFactory(
      CavalryApplicationModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleApiClient get() {
    // No client is kept here: every call resolves the context and invokes the module again.
    GoogleApiClient provided = module.provideWearableGoogleApiClient(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static equivalent of the constructor, taking its arguments in the same order.
   */
  public static Factory<GoogleApiClient> create(
      CavalryApplicationModule module,
      Provider<Context> contextProvider) {
    return new CavalryApplicationModule_ProvideWearableGoogleApiClientFactory(module, contextProvider);
  }
}
