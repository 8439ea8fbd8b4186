/*
 * Builds a new WarmWelcomePagerAdapter on each get() call for dagger: it takes a FragmentManager
 * from the provider, passes it to the adapter's constructor, then runs the members injector on the
 * new adapter before returning it. create() just wraps the constructor.
 */
package com.google.android.apps.cavalry.widgets;

import android.app.FragmentManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WarmWelcomePagerAdapter_Factory implements Factory<WarmWelcomePagerAdapter> {
  private final MembersInjector<WarmWelcomePagerAdapter> membersInjector;

  private final Provider<FragmentManager> fmProvider;

  public WarmWelcomePagerAdapter_Factory(
      MembersInjector<WarmWelcomePagerAdapter> membersInjector,
      Provider<FragmentManager> fmProvider) {
    // These asserts only check when assertions are enabled; otherwise null arguments are stored as
    // given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fmProvider != null;
    this.fmProvider = fmProvider;
  }

  @Override
  public WarmWelcomePagerAdapter get() {
    WarmWelcomePagerAdapter instance = new WarmWelcomePagerAdapter(fmProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WarmWelcomePagerAdapter> create(
      MembersInjector<WarmWelcomePagerAdapter> membersInjector,
      Provider<FragmentManager> fmProvider) {
    return new WarmWelcomePagerAdapter_Factory(membersInjector, fmProvider);
  }
}
