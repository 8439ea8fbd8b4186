/*
 * Supplies TipsFeedbackDao instances: get builds one with the empty constructor and then passes it
 * to the members injector, so its injected fields are set before the caller receives it.
 */
package com.google.android.apps.cavalry.db;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TipsFeedbackDao_Factory implements Factory<TipsFeedbackDao> {
  private final MembersInjector<TipsFeedbackDao> tipsFeedbackDaoMembersInjector;

  public TipsFeedbackDao_Factory(
      MembersInjector<TipsFeedbackDao> tipsFeedbackDaoMembersInjector) {  
    assert tipsFeedbackDaoMembersInjector != null;
    this.tipsFeedbackDaoMembersInjector = tipsFeedbackDaoMembersInjector;
  }

  @Override
  public TipsFeedbackDao get() {  
    // Each get call makes a fresh instance; nothing is cached here.
    TipsFeedbackDao instance = new TipsFeedbackDao();
    tipsFeedbackDaoMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TipsFeedbackDao> create(
      MembersInjector<TipsFeedbackDao> tipsFeedbackDaoMembersInjector) {  
    return new TipsFeedbackDao_Factory(tipsFeedbackDaoMembersInjector);
  }
}
