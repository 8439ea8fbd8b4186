/*
 * Sets the CavalryJobScheduler field of the listener service from a provider, either through an
 * injector built by create or through the static injectMScheduler helper. Each injection calls the
 * provider's get once.
 */
package com.google.android.apps.cavalry.services;

import com.google.android.apps.cavalry.jobs.CavalryJobScheduler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CavalryInstanceIDListenerService_MembersInjector
    implements MembersInjector<CavalryInstanceIDListenerService> {
  private final Provider<CavalryJobScheduler> mSchedulerProvider;

  public CavalryInstanceIDListenerService_MembersInjector(
      Provider<CavalryJobScheduler> mSchedulerProvider) {
    // The assert only runs when assertions are enabled; without them a null provider is stored and
    // fails at injection time.
    assert mSchedulerProvider != null;
    this.mSchedulerProvider = mSchedulerProvider;
  }

  @Override
  public void injectMembers(CavalryInstanceIDListenerService instance) {
    // A null service is rejected before the provider is asked for a scheduler.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mScheduler = mSchedulerProvider.get();
  }

  public static MembersInjector<CavalryInstanceIDListenerService> create(
      Provider<CavalryJobScheduler> mSchedulerProvider) {
    return new CavalryInstanceIDListenerService_MembersInjector(mSchedulerProvider);
  }

  public static void injectMScheduler(
      CavalryInstanceIDListenerService instance,
      Provider<CavalryJobScheduler> mSchedulerProvider) {
    instance.mScheduler = mSchedulerProvider.get();
  }
}
