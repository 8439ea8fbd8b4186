package com.google.android.apps.cavalry.inject;

import android.app.Service;

import com.google.android.apps.cavalry.CavalryApplication;

/**
 * Base class for services that can have fields injected.
 */
public abstract class CavalryService extends Service implements SelfInjector {
  @Override
  public void onCreate() {
    super.onCreate();
    // Fields are ready once onCreate returns, before onStartCommand or onBind.
    injectSelf(CavalryApplication.getComponent());
  }
}
