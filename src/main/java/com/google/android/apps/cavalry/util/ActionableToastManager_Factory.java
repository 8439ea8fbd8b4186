/*
 * Supplies ActionableToastManager instances to Dagger. Each get() calls the constructor with a
 * Context taken from the provider, then passes the new object to the members injector so its
 * injected fields are filled in before it is returned.
 */
package com.google.android.apps.cavalry.util;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionableToastManager_Factory implements Factory<ActionableToastManager> {
  private final MembersInjector<ActionableToastManager> actionableToastManagerMembersInjector;
  private final Provider<Context> contextProvider;

  public ActionableToastManager_Factory(
      MembersInjector<ActionableToastManager> actionableToastManagerMembersInjector,
      Provider<Context> contextProvider) {
    // These asserts run only when Java assertions are enabled; otherwise null arguments are stored
    // unchecked and only fail later inside get().
    assert actionableToastManagerMembersInjector != null;
    this.actionableToastManagerMembersInjector = actionableToastManagerMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActionableToastManager get() {
    ActionableToastManager instance = new ActionableToastManager(contextProvider.get());
    // Field injection has to come after construction. Until this call mWindowManager is still
    // null, so any later show() depends on this step.
    actionableToastManagerMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ActionableToastManager> create(
      MembersInjector<ActionableToastManager> actionableToastManagerMembersInjector,
      Provider<Context> contextProvider) {
    return new ActionableToastManager_Factory(
        actionableToastManagerMembersInjector, contextProvider);
  }
}
