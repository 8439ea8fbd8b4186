/*
 * Creates an IcingConnector by passing the provided context to its constructor, then handing the
 * object to the members injector, which sets its mDbHelper field. Until that second step mDbHelper
 * is null, and both searching and index updates go through it.
 */
package com.google.android.apps.cavalry.db;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class IcingConnector_Factory implements Factory<IcingConnector> {
  private final MembersInjector<IcingConnector> icingConnectorMembersInjector;

  private final Provider<Context> contextProvider;

  public IcingConnector_Factory(
      MembersInjector<IcingConnector> icingConnectorMembersInjector,
      Provider<Context> contextProvider) {
    assert icingConnectorMembersInjector != null;
    this.icingConnectorMembersInjector = icingConnectorMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IcingConnector get() {
    // The constructor itself starts a handler thread and builds an API client, so every get() call
    // creates both anew.
    IcingConnector instance = new IcingConnector(contextProvider.get());
    icingConnectorMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<IcingConnector> create(
      MembersInjector<IcingConnector> icingConnectorMembersInjector,
      Provider<Context> contextProvider) {
    return new IcingConnector_Factory(icingConnectorMembersInjector, contextProvider);
  }
}
