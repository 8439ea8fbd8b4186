/*
 * Supplies ActionsTakenDao instances for dependency injection. Each get call constructs a new one
 * and passes it to the stored members injector, so its context and database helper fields are set
 * before it is returned.
 */
package com.google.android.apps.cavalry.db;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ActionsTakenDao_Factory implements Factory<ActionsTakenDao> {
  private final MembersInjector<ActionsTakenDao> actionsTakenDaoMembersInjector;

  public ActionsTakenDao_Factory(MembersInjector<ActionsTakenDao> actionsTakenDaoMembersInjector) {
    // This null check is an assert, so it only runs when assertions are enabled.
    assert actionsTakenDaoMembersInjector != null;
    this.actionsTakenDaoMembersInjector = actionsTakenDaoMembersInjector;
  }

  @Override
  public ActionsTakenDao get() {
    ActionsTakenDao instance = new ActionsTakenDao();
    actionsTakenDaoMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ActionsTakenDao> create(
      MembersInjector<ActionsTakenDao> actionsTakenDaoMembersInjector) {
    return new ActionsTakenDao_Factory(actionsTakenDaoMembersInjector);
  }
}
