package com.google.android.apps.cavalry.inject;

import android.app.Fragment;
import android.os.Bundle;

import com.google.android.apps.cavalry.CavalryApplication;

/**
 * Base class for fragments that can have fields injected.
 */

public abstract class CavalryFragment extends Fragment implements SelfInjector {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injected after super.onCreate, so fields are null in onAttach and during the superclass's
    // onCreate.
    injectSelf(CavalryApplication.getComponent());
  }
}
