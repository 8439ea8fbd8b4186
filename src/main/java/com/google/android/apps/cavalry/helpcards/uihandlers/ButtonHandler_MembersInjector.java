/*
 * Sets ButtonHandler's mAnalytics field from an Analytics provider, either through an instance
 * made by create or through the static injectMAnalytics. Each call takes a new value from the
 * provider, so whether handlers share one Analytics depends on the provider's scope.
 */
package com.google.android.apps.cavalry.helpcards.uihandlers;

import com.google.android.apps.cavalry.util.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ButtonHandler_MembersInjector implements MembersInjector<ButtonHandler> {
  private final Provider<Analytics> mAnalyticsProvider;

  public ButtonHandler_MembersInjector(Provider<Analytics> mAnalyticsProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, on the
    // first injection.
    assert mAnalyticsProvider != null;
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  @Override
  public void injectMembers(ButtonHandler instance) {
    // The static injectMAnalytics has no such check and fails with a plain NullPointerException on
    // a null instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAnalytics = mAnalyticsProvider.get();
  }

  public static MembersInjector<ButtonHandler> create(Provider<Analytics> mAnalyticsProvider) {
    return new ButtonHandler_MembersInjector(mAnalyticsProvider);
  }

  public static void injectMAnalytics(
      ButtonHandler instance, Provider<Analytics> mAnalyticsProvider) {
    instance.mAnalytics = mAnalyticsProvider.get();
  }
}
