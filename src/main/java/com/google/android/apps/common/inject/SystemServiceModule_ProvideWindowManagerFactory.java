/*
 * On each get(), takes the application Context from contextProvider and passes it to
 * SystemServiceModule.provideWindowManager; if getSystemService returned null for WINDOW_SERVICE,
 * this throws NullPointerException instead of injecting null.
 */
package com.google.android.apps.common.inject;

import android.content.Context;
import android.view.WindowManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemServiceModule_ProvideWindowManagerFactory implements Factory<WindowManager> {
  private final SystemServiceModule module;
  private final Provider<Context> contextProvider;

  public SystemServiceModule_ProvideWindowManagerFactory(
      SystemServiceModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public WindowManager get() {
    // Nothing is cached: each call resolves the context and looks the service up again.
    WindowManager provided = module.provideWindowManager(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static equivalent of the constructor, taking its arguments in the same order.
   */
  public static Factory<WindowManager> create(
      SystemServiceModule module,
      Provider<Context> contextProvider) {
    return new SystemServiceModule_ProvideWindowManagerFactory(module, contextProvider);
  }
}
