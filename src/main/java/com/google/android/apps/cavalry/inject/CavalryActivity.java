package com.google.android.apps.cavalry.inject;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.apps.cavalry.CavalryApplication;

/**
 * Base class for activities that can have fields injected.
 */
public abstract class CavalryActivity extends Activity implements SelfInjector {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs after super.onCreate, so fields are still null during the superclass's
    // onCreate.
    injectSelf(CavalryApplication.getComponent());
  }
}
