package com.google.android.apps.common.inject;

/**
 * Builder of an application component that takes an {@link ApplicationModule}.
 */
public interface ApplicationComponentBuilder<C> {
  ApplicationComponentBuilder<C> applicationModule(ApplicationModule applicationModule);

  C build();
}
