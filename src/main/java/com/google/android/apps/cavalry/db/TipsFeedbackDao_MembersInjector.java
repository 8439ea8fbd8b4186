/*
 * Fills a TipsFeedbackDao's injected fields from three providers: context, database helper and job
 * scheduler. injectMembers assigns all three, while injectMJobScheduler sets only the scheduler,
 * which saveFeedback uses after each insert to schedule the send job.
 */
package com.google.android.apps.cavalry.db;

import android.content.Context;

import com.google.android.apps.cavalry.jobs.CavalryJobScheduler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TipsFeedbackDao_MembersInjector implements MembersInjector<TipsFeedbackDao> {
  private final Provider<Context> mContextProvider;
  private final Provider<DbHelper> mDbHelperProvider;
  private final Provider<CavalryJobScheduler> mJobSchedulerProvider;

  public TipsFeedbackDao_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<DbHelper> mDbHelperProvider,
      Provider<CavalryJobScheduler> mJobSchedulerProvider) {  
    // These asserts only run with assertions enabled; otherwise a null provider is kept until
    // get() fails.
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert mDbHelperProvider != null;
    this.mDbHelperProvider = mDbHelperProvider;
    assert mJobSchedulerProvider != null;
    this.mJobSchedulerProvider = mJobSchedulerProvider;
  }

  public static MembersInjector<TipsFeedbackDao> create(
      Provider<Context> mContextProvider,
      Provider<DbHelper> mDbHelperProvider,
      Provider<CavalryJobScheduler> mJobSchedulerProvider) {  
    return new TipsFeedbackDao_MembersInjector(
      mContextProvider,
      mDbHelperProvider,
      mJobSchedulerProvider);
  }

  @Override
  public void injectMembers(TipsFeedbackDao instance) {  
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = mContextProvider.get();
    instance.mDbHelper = mDbHelperProvider.get();
    // If this field stays null, saveFeedback fails after it has already inserted its row.
    instance.mJobScheduler = mJobSchedulerProvider.get();
  }

  public static void injectMJobScheduler(
      TipsFeedbackDao instance, Provider<CavalryJobScheduler> mJobSchedulerProvider) {  
    instance.mJobScheduler = mJobSchedulerProvider.get();
  }
}
