package com.google.android.apps.cavalry.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.inject.CavalryActivity;
import com.google.android.apps.cavalry.inject.CavalryActivityModule;
import com.google.android.apps.cavalry.inject.CavalryApplicationComponent;
import com.google.android.apps.cavalry.preferences.DefaultPreferences;

/**
 * Allows the user to choose whether to opt-in to data collection.
 */
public class DataConsentActivity extends CavalryActivity {
  @Override
  public void injectSelf(CavalryApplicationComponent component) {
    // Builds a subcomponent bound to this activity and injects this activity's fields through it.
    component.plus(new CavalryActivityModule(this)).inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_data_consent);

    Button acceptButton = (Button) findViewById(R.id.accept_data_consent_button);
    Button skipButton = (Button) findViewById(R.id.skip_data_consent_button);

    acceptButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        chooseDataConsentOption(true);
      }
    });
    skipButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        chooseDataConsentOption(false);
      }
    });
  }

  /**
   * After having chosen a data consent option, decide which activity to launch
   * next. Launch appropriate activity and finish the data consent activity.
   *
   * @param acceptConsent true if user opts-in to data collection.
   */
  private void chooseDataConsentOption(boolean acceptConsent) {
    // The choice is stored before the next activity starts, so that activity already sees it.
    DefaultPreferences.setDataCollectionEnabled(this, acceptConsent);
    // RESULT_OK is set for both accept and skip. A caller learns only that a choice was made, not
    // which one.
    setResult(Activity.RESULT_OK);
    // Launch appropriate activity next.
    if (DefaultPreferences.warmWelcomeFirstTime(this)) {
      startActivity(new Intent(this, WarmWelcomeActivity.class));
    } else {
      startActivity(new Intent(this, DeviceHelpActivity.class));
    }
    finish();
  }
}
