/*
 * Sets the single Analytics field of a WarmWelcomeActivity. The value comes either from a provider
 * kept since construction or, through the static injectMAnalytics, from a provider the caller
 * passes; either way the package-visible field is written directly.
 */
package com.google.android.apps.cavalry.activities;

import com.google.android.apps.cavalry.util.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarmWelcomeActivity_MembersInjector implements MembersInjector<WarmWelcomeActivity> {
  private final Provider<Analytics> mAnalyticsProvider;

  public WarmWelcomeActivity_MembersInjector(Provider<Analytics> mAnalyticsProvider) {
    assert mAnalyticsProvider != null;
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  public static MembersInjector<WarmWelcomeActivity> create(Provider<Analytics> mAnalyticsProvider) {
    return new WarmWelcomeActivity_MembersInjector(mAnalyticsProvider);
  }

  @Override
  public void injectMembers(WarmWelcomeActivity instance) {
    // A null activity is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAnalytics = mAnalyticsProvider.get();
  }

  public static void injectMAnalytics(WarmWelcomeActivity instance, Provider<Analytics> mAnalyticsProvider) {
    instance.mAnalytics = mAnalyticsProvider.get();
  }
}
