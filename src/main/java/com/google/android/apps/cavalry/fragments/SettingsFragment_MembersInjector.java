/*
 * Fills the analytics field of a SettingsFragment through Dagger's MembersInjector contract. The
 * constructor keeps an Analytics provider, and each injectMembers call takes one value from it and
 * writes that value into the fragment. The static injectMAnalytics does the same assignment with a
 * provider that the caller supplies.
 */
package com.google.android.apps.cavalry.fragments;

import com.google.android.apps.cavalry.util.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector
    implements MembersInjector<SettingsFragment> {
  private final Provider<Analytics> mAnalyticsProvider;

  public SettingsFragment_MembersInjector(Provider<Analytics> mAnalyticsProvider) {
    assert mAnalyticsProvider != null;
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so SettingsFragment.mAnalytics must stay non-private and in
    // this package.
    instance.mAnalytics = mAnalyticsProvider.get();
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<Analytics> mAnalyticsProvider) {
    return new SettingsFragment_MembersInjector(mAnalyticsProvider);
  }

  public static void injectMAnalytics(SettingsFragment instance, Provider<Analytics> mAnalyticsProvider) {
    instance.mAnalytics = mAnalyticsProvider.get();
  }
}
