/*
 * Returns the Application that ApplicationModule holds on each get(); because that module stores
 * its constructor argument unchecked, a module built with null makes this throw
 * NullPointerException.
 */
package com.google.android.apps.common.inject;

import android.app.Application;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {
    Application provided = module.provideApplication();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    // The same object is returned every time.
    return provided;
  }

  public static Factory<Application> create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }
}
