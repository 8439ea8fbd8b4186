package com.google.android.apps.common.inject;

import android.app.Application;

import javax.annotation.concurrent.GuardedBy;

/**
 * Abstract implementation of a generic application delegate.
 */
public abstract class ComponentApplicationDelegate<
        C, CB extends ApplicationComponentBuilder<C>>
    implements HasComponent<C> {

  private final Application application;
  /**
   * volatile makes a component written inside the lock visible to threads that read it without the
   * lock.
   */
  private volatile C component;

  @GuardedBy("this")
  private CB componentBuilder;

  protected abstract CB newBuilder();

  public ComponentApplicationDelegate(Application application) {
    this.application = application;
  }

  /**
   * Returns the singleton application {@code component} instance, building it lazily
   * on the first call.
   */
  @Override
  public final C component() {
    // Reads the volatile field once; the lock is taken only while no component exists.
    C result = component;
    if (result == null) {
      synchronized (this) {
        result = component;
        if (result == null) {
          // A builder may already exist from getComponentBuilderForTest(); reusing it keeps test
          // changes.
          if (componentBuilder == null) {
            componentBuilder = newBuilder();
            // The application module is set only once, when the builder is created.
            componentBuilder.applicationModule(new ApplicationModule(application));
          }
          result = componentBuilder.build();
          component = result;
        }
      }
    }
    return result;
  }

  /**
   * For testing purposes only.
   *
   * <p>Returns the component builder that will be used to create the {@code component}
   * instance. Must be called before the first call of the {@link #component()} method.
   *
   * @throws IllegalStateException if component has already been created.
   */
  public final synchronized CB getComponentBuilderForTest() {
    // Once the component is built, changes to the builder have no effect.
    if (this.component != null) {
      throw new IllegalStateException(this.component.getClass()
          + " has already been created. Setting the builder at this point won't have any "
          + "effect.");
    }
    if (componentBuilder == null) {
      componentBuilder = newBuilder();
      componentBuilder.applicationModule(new ApplicationModule(application));
    }
    return componentBuilder;
  }
}
