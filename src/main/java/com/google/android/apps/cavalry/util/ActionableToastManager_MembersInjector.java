/*
 * Fills the injected WindowManager field of an ActionableToastManager from a Provider. The field
 * is written directly rather than through a setter, which needs package access. injectMembers uses
 * the provider stored at creation, while the static variant takes a provider on each call.
 */
package com.google.android.apps.cavalry.util;

import android.view.WindowManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionableToastManager_MembersInjector
    implements MembersInjector<ActionableToastManager> {
  private final Provider<WindowManager> mWindowManagerProvider;

  public ActionableToastManager_MembersInjector(Provider<WindowManager> mWindowManagerProvider) {
    assert mWindowManagerProvider != null;
    this.mWindowManagerProvider = mWindowManagerProvider;
  }

  public static MembersInjector<ActionableToastManager> create(
      Provider<WindowManager> mWindowManagerProvider) {
    return new ActionableToastManager_MembersInjector(mWindowManagerProvider);
  }

  @Override
  public void injectMembers(ActionableToastManager instance) {
    // A null instance fails here with an explicit message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mWindowManager = mWindowManagerProvider.get();
  }

  /**
   * Uses the provider passed in rather than the stored one. A null instance throws when the field
   * is written.
   */
  public static void injectMWindowManager(
      ActionableToastManager instance, Provider<WindowManager> mWindowManagerProvider) {
    instance.mWindowManager = mWindowManagerProvider.get();
  }
}
