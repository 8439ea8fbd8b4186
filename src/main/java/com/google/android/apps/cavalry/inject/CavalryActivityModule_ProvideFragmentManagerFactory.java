/*
 * Builds a FragmentManager on each get() by fetching the Activity from activityProvider and
 * passing it to CavalryActivityModule.provideFragmentManager; a null result becomes a
 * NullPointerException.
 */
package com.google.android.apps.cavalry.inject;

import android.app.Activity;
import android.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CavalryActivityModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final CavalryActivityModule module;
  private final Provider<Activity> activityProvider;

  public CavalryActivityModule_ProvideFragmentManagerFactory(
      CavalryActivityModule module,
      Provider<Activity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // Nothing is cached here: each get() asks activityProvider and the module again.
    FragmentManager provided = module.provideFragmentManager(activityProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static equivalent of the constructor, taking its arguments in the same order.
   */
  public static Factory<FragmentManager> create(
      CavalryActivityModule module,
      Provider<Activity> activityProvider) {
    return new CavalryActivityModule_ProvideFragmentManagerFactory(module, activityProvider);
  }
}
