/*
 * Declares the activity-scoped subcomponent built from CavalryActivityModule, which fills injected
 * fields of the listed activities, fragments, the cards adapter and the tip card helper. It is
 * made through plus on the application component, so these objects can use the application-wide
 * bindings as well as the activity, its context, its layout inflater and its fragment manager. The
 * subcomponent carries the @PerActivity scope.
 */
package com.google.android.apps.cavalry.inject;

import com.google.android.apps.cavalry.activities.CardsActivity;
import com.google.android.apps.cavalry.activities.DataConsentActivity;
import com.google.android.apps.cavalry.activities.DeviceDataDisplayActivity;
import com.google.android.apps.cavalry.activities.DeviceHelpActivity;
import com.google.android.apps.cavalry.activities.FullScreenCardActivity;
import com.google.android.apps.cavalry.activities.InternetSpeedTestActivity;
import com.google.android.apps.cavalry.activities.SupportActivity;
import com.google.android.apps.cavalry.activities.WarmWelcomeActivity;
import com.google.android.apps.cavalry.fragments.CardFragment;
import com.google.android.apps.cavalry.fragments.CardListFragment;
import com.google.android.apps.cavalry.fragments.SettingsFragment;
import com.google.android.apps.cavalry.helpcards.HelpCardsAdapter;
import com.google.android.apps.cavalry.helpcards.TipCardHelper;

import dagger.Subcomponent;

/**
 * Dagger2 component for Activity objects.
 */
@PerActivity
@Subcomponent(modules = CavalryActivityModule.class)
public interface CavalryActivityComponent {

  /* Activities */
  void inject(CardsActivity activity);
  void inject(DataConsentActivity activity);
  void inject(DeviceDataDisplayActivity activity);
  void inject(DeviceHelpActivity activity);
  void inject(FullScreenCardActivity activity);
  void inject(InternetSpeedTestActivity activity);
  void inject(SupportActivity activity);
  void inject(WarmWelcomeActivity activity);

  /* Fragments */
  void inject(CardFragment fragment);
  void inject(CardListFragment fragment);
  void inject(SettingsFragment fragment);

  /* Other */
  void inject(HelpCardsAdapter helpCardsAdapter);
  void inject(TipCardHelper contentFeedbackHelper);
}
