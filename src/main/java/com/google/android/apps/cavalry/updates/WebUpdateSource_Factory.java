/*
 * Builds WebUpdateSource objects for Dagger. get() calls the no-argument constructor and then
 * passes the new object to the members injector, so its fields stay null until injectMembers
 * returns. Each get() call yields a new object.
 */
package com.google.android.apps.cavalry.updates;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class WebUpdateSource_Factory implements Factory<WebUpdateSource> {
  private final MembersInjector<WebUpdateSource> webUpdateSourceMembersInjector;

  public WebUpdateSource_Factory(MembersInjector<WebUpdateSource> webUpdateSourceMembersInjector) {
    assert webUpdateSourceMembersInjector != null;
    this.webUpdateSourceMembersInjector = webUpdateSourceMembersInjector;
  }

  @Override
  public WebUpdateSource get() {
    WebUpdateSource instance = new WebUpdateSource();
    webUpdateSourceMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WebUpdateSource> create(
      MembersInjector<WebUpdateSource> webUpdateSourceMembersInjector) {
    return new WebUpdateSource_Factory(webUpdateSourceMembersInjector);
  }
}
