/*
 * Hands out CavalryActivityModule.provideActivity's result on every get(), turning a null result
 * into a NullPointerException so no null Activity reaches injected fields.
 */
package com.google.android.apps.cavalry.inject;

import android.app.Activity;

import dagger.internal.Factory;

public final class CavalryActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final CavalryActivityModule module;

  public CavalryActivityModule_ProvideActivityFactory(CavalryActivityModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    Activity provided = module.provideActivity();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Activity> create(CavalryActivityModule module) {
    return new CavalryActivityModule_ProvideActivityFactory(module);
  }
}
