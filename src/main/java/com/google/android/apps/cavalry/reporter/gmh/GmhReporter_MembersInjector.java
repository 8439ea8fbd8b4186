/*
 * Sets the activity field of a GmhReporter from a provider, either through an injector instance or
 * through the static injectActivity helper. Each injection calls the provider's get once.
 */
package com.google.android.apps.cavalry.reporter.gmh;

import android.app.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GmhReporter_MembersInjector implements MembersInjector<GmhReporter> {
  private final Provider<Activity> activityProvider;

  public GmhReporter_MembersInjector(Provider<Activity> activityProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public void injectMembers(GmhReporter instance) {
    // A null reporter is rejected before the provider is consulted, so no activity is requested
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.activity = activityProvider.get();
  }

  public static MembersInjector<GmhReporter> create(Provider<Activity> activityProvider) {
    return new GmhReporter_MembersInjector(activityProvider);
  }

  public static void injectActivity(GmhReporter instance, Provider<Activity> activityProvider) {
    instance.activity = activityProvider.get();
  }
}
