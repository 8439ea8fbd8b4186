package com.google.android.apps.cavalry.inject;

/** Interface for classes that self-inject dependencies when created. */
public interface SelfInjector {
  /**
   * Injects dependencies into this object.
   */
  void injectSelf(CavalryApplicationComponent applicationComponent);
}
