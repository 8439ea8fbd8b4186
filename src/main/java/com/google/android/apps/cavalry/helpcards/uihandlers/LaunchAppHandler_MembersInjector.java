/*
 * Sets LaunchAppHandler's mAnalytics field from an Analytics provider, either through an instance
 * made by create or through the static injectMAnalytics. Each call takes a new value from the
 * provider, so sharing one Analytics across handlers depends on the provider's scope.
 */
package com.google.android.apps.cavalry.helpcards.uihandlers;

import com.google.android.apps.cavalry.util.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchAppHandler_MembersInjector implements MembersInjector<LaunchAppHandler> {
  private final Provider<Analytics> mAnalyticsProvider;

  public LaunchAppHandler_MembersInjector(Provider<Analytics> mAnalyticsProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails on the first
    // injection.
    assert mAnalyticsProvider != null;
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  @Override
  public void injectMembers(LaunchAppHandler instance) {
    // injectMAnalytics lacks this check and fails with a plain NullPointerException on a null
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAnalytics = mAnalyticsProvider.get();
  }

  public static MembersInjector<LaunchAppHandler> create(Provider<Analytics> mAnalyticsProvider) {
    return new LaunchAppHandler_MembersInjector(mAnalyticsProvider);
  }

  public static void injectMAnalytics(
      LaunchAppHandler instance, Provider<Analytics> mAnalyticsProvider) {
    instance.mAnalytics = mAnalyticsProvider.get();
  }
}
