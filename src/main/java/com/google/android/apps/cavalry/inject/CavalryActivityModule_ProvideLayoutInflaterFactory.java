/*
 * Yields a LayoutInflater per get() by handing the Activity from activityProvider to
 * CavalryActivityModule.provideLayoutInflater, rejecting a null result with NullPointerException.
 */
package com.google.android.apps.cavalry.inject;

import android.app.Activity;
import android.view.LayoutInflater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CavalryActivityModule_ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final CavalryActivityModule module;
  private final Provider<Activity> activityProvider;

  public CavalryActivityModule_ProvideLayoutInflaterFactory(
      CavalryActivityModule module,
      Provider<Activity> activityProvider) {
    // These checks run only with assertions enabled; otherwise a null module or provider surfaces
    // at the first get().
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public LayoutInflater get() {
    // Each call resolves the activity and asks the module again.
    LayoutInflater provided = module.provideLayoutInflater(activityProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LayoutInflater> create(
      CavalryActivityModule module,
      Provider<Activity> activityProvider) {
    return new CavalryActivityModule_ProvideLayoutInflaterFactory(module, activityProvider);
  }
}
