/*
 * Builds TipCardHelper instances for Dagger: get creates one with the no-argument constructor,
 * then has the members injector fill its fields, so each call yields a new, fully injected helper.
 */
package com.google.android.apps.cavalry.helpcards;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TipCardHelper_Factory implements Factory<TipCardHelper> {
  private final MembersInjector<TipCardHelper> tipCardHelperMembersInjector;

  public TipCardHelper_Factory(MembersInjector<TipCardHelper> tipCardHelperMembersInjector) {
    assert tipCardHelperMembersInjector != null;
    this.tipCardHelperMembersInjector = tipCardHelperMembersInjector;
  }

  @Override
  public TipCardHelper get() {
    TipCardHelper instance = new TipCardHelper();
    tipCardHelperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TipCardHelper> create(
      MembersInjector<TipCardHelper> tipCardHelperMembersInjector) {
    return new TipCardHelper_Factory(tipCardHelperMembersInjector);
  }
}
