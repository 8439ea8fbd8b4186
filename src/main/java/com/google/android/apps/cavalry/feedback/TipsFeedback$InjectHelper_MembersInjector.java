/*
 * Fills the two injectable fields of TipsFeedback.InjectHelper, its DAO and its application
 * context, from providers kept since construction. injectMembers sets both at once and throws
 * NullPointerException for a null helper. The static injectContext and injectFeedbackDao each set
 * one field from a provider passed in, without that null check.
 */
package com.google.android.apps.cavalry.feedback;

import android.content.Context;

import com.google.android.apps.cavalry.db.TipsFeedbackDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TipsFeedback$InjectHelper_MembersInjector implements MembersInjector<TipsFeedback.InjectHelper> {
  private final Provider<Context> contextProvider;
  private final Provider<TipsFeedbackDao> feedbackDaoProvider;

  public TipsFeedback$InjectHelper_MembersInjector(
      Provider<TipsFeedbackDao> feedbackDaoProvider,
      Provider<Context> contextProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails at its first get().
    assert feedbackDaoProvider != null;
    this.feedbackDaoProvider = feedbackDaoProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(TipsFeedback.InjectHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked for its value at injection time, and the DAO is set before the
    // context.
    instance.feedbackDao = feedbackDaoProvider.get();
    instance.context = contextProvider.get();
  }

  public static MembersInjector<TipsFeedback.InjectHelper> create(
      Provider<TipsFeedbackDao> feedbackDaoProvider,
      Provider<Context> contextProvider) {
    return new TipsFeedback$InjectHelper_MembersInjector(feedbackDaoProvider, contextProvider);
  }

  public static void injectContext(TipsFeedback.InjectHelper instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectFeedbackDao(TipsFeedback.InjectHelper instance, Provider<TipsFeedbackDao> feedbackDaoProvider) {
    instance.feedbackDao = feedbackDaoProvider.get();
  }
}
