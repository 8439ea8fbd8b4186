/*
 * Dagger members injector that fills ContentFileProvider's manifestDao field from a Provider of
 * ContentManifestDao. create wraps the provider. injectMembers rejects a null instance before
 * asking the provider for a DAO, while the static injectManifestDao sets the same field without
 * that check. Each injection calls get() once, so whether instances are shared depends on the
 * provider.
 */
package com.google.android.apps.cavalry.util;

import com.google.android.apps.cavalry.db.ContentManifestDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentFileProvider_MembersInjector implements MembersInjector<ContentFileProvider> {
  private final Provider<ContentManifestDao> manifestDaoProvider;

  public ContentFileProvider_MembersInjector(Provider<ContentManifestDao> manifestDaoProvider) {  
    assert manifestDaoProvider != null;
    this.manifestDaoProvider = manifestDaoProvider;
  }

  public static MembersInjector<ContentFileProvider> create(Provider<ContentManifestDao> manifestDaoProvider) {  
      return new ContentFileProvider_MembersInjector(manifestDaoProvider);
  }

  @Override
  public void injectMembers(ContentFileProvider instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.manifestDao = manifestDaoProvider.get();
  }

  public static void injectManifestDao(ContentFileProvider instance, Provider<ContentManifestDao> manifestDaoProvider) {  
    instance.manifestDao = manifestDaoProvider.get();
  }
}
