package com.google.android.apps.cavalry.inject;

import android.content.ContentProvider;

import com.google.android.apps.cavalry.CavalryApplication;

/**
 * Base class for providers that can have fields injected.
 */
public abstract class CavalryContentProvider extends ContentProvider implements SelfInjector {
  @Override
  public boolean onCreate() {
    // Android creates providers before Application.onCreate, so the component must already be
    // available here.
    injectSelf(CavalryApplication.getComponent());
    return true;
  }
}
