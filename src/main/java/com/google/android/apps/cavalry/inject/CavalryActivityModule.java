/*
 * Supplies bindings tied to one activity: the activity itself, the same activity as the
 * @ActivityContext Context, and its layout inflater and fragment manager. The module holds a
 * single activity, so a subcomponent built from it serves only that activity.
 */
package com.google.android.apps.cavalry.inject;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.view.LayoutInflater;

import com.google.android.apps.common.inject.annotation.ActivityContext;

import dagger.Provides;

@dagger.Module
@PerActivity
public class CavalryActivityModule {
  /**
   * Held strongly for as long as the module and its subcomponent are reachable.
   */
  private final Activity mActivity;

  public CavalryActivityModule(Activity activity) {
    mActivity = activity;
  }

  @Provides
  public Activity provideActivity() {
    return mActivity;
  }

  @Provides
  @ActivityContext
  public Context provideActivityContext() {
    return mActivity;
  }

  /**
   * Takes the activity from provideActivity, which returns this same field.
   */
  @Provides
  public LayoutInflater provideLayoutInflater(Activity activity) {
    return activity.getLayoutInflater();
  }

  @Provides
  FragmentManager provideFragmentManager(Activity activity) {
    return activity.getFragmentManager();
  }
}
