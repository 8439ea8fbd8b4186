/*
 * Supplies ContentManifestDao instances for dependency injection. get constructs one with the
 * no-argument constructor and runs the stored members injector on it, so the inherited context and
 * database helper are set before any method calls open.
 */
package com.google.android.apps.cavalry.db;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ContentManifestDao_Factory implements Factory<ContentManifestDao> {
  private final MembersInjector<ContentManifestDao> contentManifestDaoMembersInjector;

  public ContentManifestDao_Factory(
      MembersInjector<ContentManifestDao> contentManifestDaoMembersInjector) {
    // The null check is an assert, so it is skipped unless assertions are enabled.
    assert contentManifestDaoMembersInjector != null;
    this.contentManifestDaoMembersInjector = contentManifestDaoMembersInjector;
  }

  @Override
  public ContentManifestDao get() {
    ContentManifestDao instance = new ContentManifestDao();
    contentManifestDaoMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ContentManifestDao> create(
      MembersInjector<ContentManifestDao> contentManifestDaoMembersInjector) {
    return new ContentManifestDao_Factory(contentManifestDaoMembersInjector);
  }
}
