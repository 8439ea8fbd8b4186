/*
 * Fills the three injected fields of CavalryApplication from providers. The constructor keeps one
 * provider per field, and injectMembers pulls a value from each on every call, in scheduler,
 * analytics, messenger order. The static helpers each set a single field from a given provider,
 * and create builds the same injector as the constructor.
 */
package com.google.android.apps.cavalry;

import com.google.android.apps.cavalry.jobs.CavalryJobScheduler;
import com.google.android.apps.cavalry.messaging.CloudMessenger;
import com.google.android.apps.cavalry.util.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CavalryApplication_MembersInjector implements MembersInjector<CavalryApplication> {
  private final Provider<CavalryJobScheduler> mSchedulerProvider;
  private final Provider<Analytics> mAnalyticsProvider;
  private final Provider<CloudMessenger> mCloudMessengerProvider;

  public CavalryApplication_MembersInjector(Provider<CavalryJobScheduler> mSchedulerProvider, Provider<Analytics> mAnalyticsProvider, Provider<CloudMessenger> mCloudMessengerProvider) {  
    // These asserts run only when assertions are enabled, so otherwise a null provider surfaces
    // later as a NullPointerException in injectMembers.
    assert mSchedulerProvider != null;
    this.mSchedulerProvider = mSchedulerProvider;
    assert mAnalyticsProvider != null;
    this.mAnalyticsProvider = mAnalyticsProvider;
    assert mCloudMessengerProvider != null;
    this.mCloudMessengerProvider = mCloudMessengerProvider;
  }

  @Override
  public void injectMembers(CavalryApplication instance) {
    // Rejects null explicitly with a message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether fields share an instance depends on the
    // provider, not on this class.
    instance.mScheduler = mSchedulerProvider.get();
    instance.mAnalytics = mAnalyticsProvider.get();
    instance.mCloudMessenger = mCloudMessengerProvider.get();
  }

  public static MembersInjector<CavalryApplication> create(Provider<CavalryJobScheduler> mSchedulerProvider, Provider<Analytics> mAnalyticsProvider, Provider<CloudMessenger> mCloudMessengerProvider) {  
      return new CavalryApplication_MembersInjector(mSchedulerProvider, mAnalyticsProvider, mCloudMessengerProvider);
  }

  public static void injectMScheduler(CavalryApplication instance, Provider<CavalryJobScheduler> mSchedulerProvider) {
    instance.mScheduler = mSchedulerProvider.get();
  }

  public static void injectMAnalytics(CavalryApplication instance, Provider<Analytics> mAnalyticsProvider) {
    instance.mAnalytics = mAnalyticsProvider.get();
  }

  public static void injectMCloudMessenger(CavalryApplication instance, Provider<CloudMessenger> mCloudMessengerProvider) {
    instance.mCloudMessenger = mCloudMessengerProvider.get();
  }
}
