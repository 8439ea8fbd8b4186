/*
 * Provides the WindowManager system service, looked up through the application context.
 */
package com.google.android.apps.common.inject;

import android.content.Context;
import android.view.WindowManager;

import com.google.android.apps.common.inject.annotation.ApplicationContext;

import dagger.Provides;

/**
 * Dagger module for system services.
 */
@dagger.Module
public class SystemServiceModule {

  @Provides
  WindowManager provideWindowManager(@ApplicationContext Context context) {
    // Because it uses the @ApplicationContext binding, the service does not come from an activity.
    return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
  }
}
