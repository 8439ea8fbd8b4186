/*
 * Sets the Analytics and CavalryJobScheduler fields of a NotificationService by asking the two
 * Providers passed in at construction. injectMembers fills both fields at once, and the static
 * helpers each fill one field from a Provider passed in by the caller.
 */
package com.google.android.apps.cavalry.notifications;

import com.google.android.apps.cavalry.jobs.CavalryJobScheduler;
import com.google.android.apps.cavalry.util.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationService_MembersInjector implements MembersInjector<NotificationService> {
  private final Provider<Analytics> mAnalyticsProvider;
  private final Provider<CavalryJobScheduler> mSchedulerProvider;

  public NotificationService_MembersInjector(
      Provider<Analytics> mAnalyticsProvider,
      Provider<CavalryJobScheduler> mSchedulerProvider) { 
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // as is.
    assert mAnalyticsProvider != null;
    this.mAnalyticsProvider = mAnalyticsProvider;
    assert mSchedulerProvider != null;
    this.mSchedulerProvider = mSchedulerProvider;
  }

  public static MembersInjector<NotificationService> create(
      Provider<Analytics> mAnalyticsProvider,
      Provider<CavalryJobScheduler> mSchedulerProvider) { 
    return new NotificationService_MembersInjector(mAnalyticsProvider, mSchedulerProvider);
  }

  @Override
  public void injectMembers(NotificationService instance) {
    // A null instance is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so each injected receiver gets whatever the provider
    // returns at that moment.
    instance.mAnalytics = mAnalyticsProvider.get();
    instance.mScheduler = mSchedulerProvider.get();
  }

  /**
   * Sets just this one field, with no null check on the instance.
   */
  public static void injectMAnalytics(
      NotificationService instance, Provider<Analytics> mAnalyticsProvider) {
    instance.mAnalytics = mAnalyticsProvider.get();
  }

  public static void injectMScheduler(
      NotificationService instance, Provider<CavalryJobScheduler> mSchedulerProvider) {
    instance.mScheduler = mSchedulerProvider.get();
  }
}
