/*
 * Sets SpeedTestService's analytics field from a Provider: the constructor or create captures the
 * provider, and injectMembers calls Provider.get for each instance injected.
 */
package com.google.android.apps.cavalry.network;

import com.google.android.apps.cavalry.util.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedTestService_MembersInjector implements MembersInjector<SpeedTestService> {
  private final Provider<Analytics> mAnalyticsProvider;

  public SpeedTestService_MembersInjector(Provider<Analytics> mAnalyticsProvider) {
    assert mAnalyticsProvider != null;
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  public static MembersInjector<SpeedTestService> create(Provider<Analytics> mAnalyticsProvider) {
    return new SpeedTestService_MembersInjector(mAnalyticsProvider);
  }

  @Override
  public void injectMembers(SpeedTestService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAnalytics = mAnalyticsProvider.get();
  }

  /**
   * Static form that sets the same field without an injector; unlike injectMembers it does not
   * check the instance for null.
   */
  public static void injectMAnalytics(
      SpeedTestService instance, Provider<Analytics> mAnalyticsProvider) {
    instance.mAnalytics = mAnalyticsProvider.get();
  }
}
