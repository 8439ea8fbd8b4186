/*
 * Dagger factory for CavalryJobScheduler: get constructs it with the provided Context and then
 * runs the members injector to fill mAnalytics. The instance is complete only after both steps
 * have run.
 */
package com.google.android.apps.cavalry.jobs;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CavalryJobScheduler_Factory implements Factory<CavalryJobScheduler> {
  private final Provider<Context> contextProvider;
  private final MembersInjector<CavalryJobScheduler> cavalryJobSchedulerMembersInjector;

  public CavalryJobScheduler_Factory(
      MembersInjector<CavalryJobScheduler> cavalryJobSchedulerMembersInjector,
      Provider<Context> contextProvider) {
    // These asserts check for null only when assertions are enabled; otherwise a null provider
    // fails later, inside get.
    assert cavalryJobSchedulerMembersInjector != null;
    this.cavalryJobSchedulerMembersInjector = cavalryJobSchedulerMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CavalryJobScheduler get() {
    CavalryJobScheduler instance = new CavalryJobScheduler(contextProvider.get());
    cavalryJobSchedulerMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point used by the component wiring; it only wraps the constructor.
   */
  public static Factory<CavalryJobScheduler> create(
      MembersInjector<CavalryJobScheduler> cavalryJobSchedulerMembersInjector,
      Provider<Context> contextProvider) {
    return new CavalryJobScheduler_Factory(cavalryJobSchedulerMembersInjector, contextProvider);
  }
}
