/*
 * Builds a new DeviceHelpPagerAdapter on each get() call for dagger: it takes a FragmentManager
 * from the provider, passes it to the adapter's constructor, then runs the members injector on the
 * new adapter before returning it. create() just wraps the constructor.
 */
package com.google.android.apps.cavalry.widgets;

import android.app.FragmentManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceHelpPagerAdapter_Factory implements Factory<DeviceHelpPagerAdapter> {
  private final MembersInjector<DeviceHelpPagerAdapter> membersInjector;

  private final Provider<FragmentManager> fmProvider;

  public DeviceHelpPagerAdapter_Factory(
      MembersInjector<DeviceHelpPagerAdapter> membersInjector,
      Provider<FragmentManager> fmProvider) {
    // These asserts only check when assertions are enabled; otherwise null arguments are stored as
    // given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fmProvider != null;
    this.fmProvider = fmProvider;
  }

  @Override
  public DeviceHelpPagerAdapter get() {
    DeviceHelpPagerAdapter instance = new DeviceHelpPagerAdapter(fmProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DeviceHelpPagerAdapter> create(
      MembersInjector<DeviceHelpPagerAdapter> membersInjector,
      Provider<FragmentManager> fmProvider) {
    return new DeviceHelpPagerAdapter_Factory(membersInjector, fmProvider);
  }
}
