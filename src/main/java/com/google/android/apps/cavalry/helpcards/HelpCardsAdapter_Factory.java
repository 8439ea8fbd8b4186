/*
 * Builds a HelpCardsAdapter for Dagger with the no-argument constructor, then fills its @Inject
 * fields through the members injector.
 */
package com.google.android.apps.cavalry.helpcards;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class HelpCardsAdapter_Factory implements Factory<HelpCardsAdapter> {
  private final MembersInjector<HelpCardsAdapter> helpCardsAdapterMembersInjector;

  public HelpCardsAdapter_Factory(
      MembersInjector<HelpCardsAdapter> helpCardsAdapterMembersInjector) {
    // Checked only when Java assertions are enabled.
    assert helpCardsAdapterMembersInjector != null;
    this.helpCardsAdapterMembersInjector = helpCardsAdapterMembersInjector;
  }

  @Override
  public HelpCardsAdapter get() {
    HelpCardsAdapter instance = new HelpCardsAdapter();
    // Injection runs after construction, so the injected fields are still null inside the
    // constructor.
    helpCardsAdapterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HelpCardsAdapter> create(
      MembersInjector<HelpCardsAdapter> helpCardsAdapterMembersInjector) {
    return new HelpCardsAdapter_Factory(helpCardsAdapterMembersInjector);
  }
}
