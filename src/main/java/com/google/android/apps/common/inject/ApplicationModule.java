package com.google.android.apps.common.inject;

import android.app.Application;
import android.content.Context;

import com.google.android.apps.common.inject.annotation.ApplicationContext;

import dagger.Provides;

/**
 * Dagger module that provides the application, and the application as its context.
 */
@dagger.Module
public class ApplicationModule {
  private final Application application;

  public ApplicationModule(Application application) {
    this.application = application;
  }

  @Provides
  Application provideApplication() {
    return application;
  }

  @Provides
  @ApplicationContext
  Context provideContext() {
    return application;
  }
}
