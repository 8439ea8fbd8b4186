/*
 * Shows the help cards once the user has made a data-collection choice; until then onCreate sends
 * them to the consent screen and finishes. Otherwise it loads the layout, applies default
 * preferences, puts the card fragment's adapter in tips mode and, once per process, shows a
 * confidential notice in dogfood builds. Submitting a search sets a flag that onResume uses to
 * close the search view on return.
 */
package com.google.android.apps.cavalry.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.android.apps.cavalry.CavalryApplication;
import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.fragments.CardListFragment;
import com.google.android.apps.cavalry.helpcards.DisplayState;
import com.google.android.apps.cavalry.inject.CavalryActivityModule;
import com.google.android.apps.cavalry.inject.CavalryApplicationComponent;
import com.google.android.apps.cavalry.preferences.DefaultPreferences;

/**
 * DeviceHelpActivity manages the cards for help content.
 */
public class DeviceHelpActivity extends CardsActivity {
  private CardListFragment mFragment;
  /**
   * Set when a query or suggestion is submitted, and cleared by onResume after it closes the
   * search view.
   */
  private boolean mSubmittedQuery = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Until the user has chosen, the first run goes through the consent screen, which comes back
    // here (through the warm welcome the first time).
    if (!DefaultPreferences.hasUserSetDataCollectionPreference(this)) {
      startActivity(new Intent(this, DataConsentActivity.class));
      finish();
      // Returning here skips the layout and fragment setup, so mFragment stays unassigned on this
      // path.
      return;
    }

    setContentView(R.layout.activity_device_help);
    // With readAgain false, the XML defaults are applied only if they have not been applied
    // before, so values the user has changed are kept.
    PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
    mFragment = (CardListFragment) getFragmentManager().findFragmentById(R.id.device_help_fragment);
    mFragment.getAdapter().setDisplayState(DisplayState.TIPS);

    // Display the dogfood warning once per app launch.
    CavalryApplication application = (CavalryApplication) getApplication();
    boolean dogfood = getResources().getBoolean(R.bool.dogfood);
    // The flag lives on the Application object, so it survives activity recreation and resets only
    // with a new process; it is set even when dogfood is false.
    if (!application.appLaunchHandled) {
      if (dogfood) {
        // Not cancelable, so only the button closes it, and with no listener the button just
        // dismisses.
        new AlertDialog.Builder(this)
            .setTitle("Confidential")
            .setMessage(
                "The Cavalry app is internal only and has not yet been released publicly."
                    + " Please do not: post hilarious Memes making fun of our suggestions;"
                    + " discuss the app's features on G+ or other social media; tell your"
                    + " sister or brother who's always asking for help with their Nexus"
                    + " device that help is on the way.")
            .setPositiveButton("Ok, got it!", null)
            .setCancelable(false)
            .show();
      }
      application.appLaunchHandled = true;
    }
  }

  @Override
  public void injectSelf(CavalryApplicationComponent component) {
    component.plus(new CavalryActivityModule(this)).inject(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // If search has been submitted, close the search cursor view.
    if (mSubmittedQuery) {
      closeSearchView();
      mSubmittedQuery = false;
    }
  }

  /**
   * Refreshes all display states.
   */
  @Override
  protected void refreshDisplayState() {
    super.refreshDisplayState();
    // The superclass refresh runs first, then the fragment's adapter is refreshed.
    mFragment.getAdapter().refreshDisplayState(false);
  }

  /**
   * Reloads all display states.
   */
  @Override
  protected void reloadDisplayState() {
    super.reloadDisplayState();
    mFragment.getAdapter().reloadDisplayState();
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    mSubmittedQuery = true;
    // Returning false lets the search view carry out its default submit action; the flag makes
    // onResume close the search view when the user comes back.
    return false;
  }

  @Override
  public boolean onSuggestionClick(int position) {
    mSubmittedQuery = true;
    return false;
  }
}
