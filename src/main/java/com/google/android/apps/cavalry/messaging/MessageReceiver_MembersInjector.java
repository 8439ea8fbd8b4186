/*
 * Sets MessageReceiver's scheduler field from a Dagger provider, calling get() once for each
 * receiver injected.
 */
package com.google.android.apps.cavalry.messaging;

import com.google.android.apps.cavalry.jobs.CavalryJobScheduler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageReceiver_MembersInjector implements MembersInjector<MessageReceiver> {
  private final Provider<CavalryJobScheduler> mSchedulerProvider;

  public MessageReceiver_MembersInjector(Provider<CavalryJobScheduler> mSchedulerProvider) {
    assert mSchedulerProvider != null;
    this.mSchedulerProvider = mSchedulerProvider;
  }

  public static MembersInjector<MessageReceiver> create(
      Provider<CavalryJobScheduler> mSchedulerProvider) {
    return new MessageReceiver_MembersInjector(mSchedulerProvider);
  }

  @Override
  public void injectMembers(MessageReceiver instance) {
    // Rejects a null target before touching the field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mScheduler = mSchedulerProvider.get();
  }

  /**
   * Static form of the same assignment, with no null check on the instance.
   */
  public static void injectMScheduler(
      MessageReceiver instance, Provider<CavalryJobScheduler> mSchedulerProvider) {
    instance.mScheduler = mSchedulerProvider.get();
  }
}
