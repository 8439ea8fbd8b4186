/*
 * Sets the injected Analytics field of an already constructed CavalryJobScheduler from a provider.
 * This goes either through injectMembers, which rejects a null instance, or through the static
 * injectMAnalytics helper.
 */
package com.google.android.apps.cavalry.jobs;

import com.google.android.apps.cavalry.util.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CavalryJobScheduler_MembersInjector
    implements MembersInjector<CavalryJobScheduler> {
  private final Provider<Analytics> mAnalyticsProvider;

  public CavalryJobScheduler_MembersInjector(Provider<Analytics> mAnalyticsProvider) {
    assert mAnalyticsProvider != null;
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  public static MembersInjector<CavalryJobScheduler> create(Provider<Analytics> mAnalyticsProvider) {
    return new CavalryJobScheduler_MembersInjector(mAnalyticsProvider);
  }

  @Override
  public void injectMembers(CavalryJobScheduler instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get once per injection; whether every instance shares one Analytics depends on the
    // provider's binding.
    instance.mAnalytics = mAnalyticsProvider.get();
  }

  /**
   * Unlike injectMembers this has no null check, so a null instance raises a NullPointerException
   * at the field write.
   */
  public static void injectMAnalytics(
      CavalryJobScheduler instance, Provider<Analytics> mAnalyticsProvider) {
    instance.mAnalytics = mAnalyticsProvider.get();
  }
}
