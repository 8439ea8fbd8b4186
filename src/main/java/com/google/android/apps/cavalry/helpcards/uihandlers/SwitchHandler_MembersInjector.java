/*
 * Sets SwitchHandler's mAnalytics field from an Analytics provider, either through an instance
 * made by create or through the static injectMAnalytics. Each call takes a new value from the
 * provider, so sharing one Analytics depends on the provider's scope.
 */
package com.google.android.apps.cavalry.helpcards.uihandlers;

import com.google.android.apps.cavalry.util.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwitchHandler_MembersInjector implements MembersInjector<SwitchHandler> {
  private final Provider<Analytics> mAnalyticsProvider;

  public SwitchHandler_MembersInjector(Provider<Analytics> mAnalyticsProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails on the first
    // injection.
    assert mAnalyticsProvider != null;
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  @Override
  public void injectMembers(SwitchHandler instance) {
    // injectMAnalytics lacks this check and fails with a plain NullPointerException on a null
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAnalytics = mAnalyticsProvider.get();
  }

  public static MembersInjector<SwitchHandler> create(Provider<Analytics> mAnalyticsProvider) {
    return new SwitchHandler_MembersInjector(mAnalyticsProvider);
  }

  public static void injectMAnalytics(
      SwitchHandler instance, Provider<Analytics> mAnalyticsProvider) {
    instance.mAnalytics = mAnalyticsProvider.get();
  }
}
