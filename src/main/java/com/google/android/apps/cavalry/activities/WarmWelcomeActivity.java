/*
 * Shows a welcome screen where the user picks an experience level. Each of three radio buttons
 * maps to an ExpLevelInfo that holds the preference value to store, its description view and an
 * analytics tag. Selecting a button logs a SELECT event. The done button logs DONE, saves the
 * chosen value in the default shared preferences and moves on to DeviceHelpActivity. The Analytics
 * field has to be injected through injectSelf before any of these listeners fire.
 */
package com.google.android.apps.cavalry.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.inject.CavalryActivity;
import com.google.android.apps.cavalry.inject.CavalryActivityModule;
import com.google.android.apps.cavalry.inject.CavalryApplicationComponent;
import com.google.android.apps.cavalry.preferences.DefaultPreferences;
import com.google.android.apps.cavalry.util.Analytics;
import com.google.common.base.Strings;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class WarmWelcomeActivity extends CavalryActivity implements RadioGroup.OnCheckedChangeListener {

  /**
   * Holds the data for one level. mPreferenceKey is the string resource ID of the value to store,
   * not the preference key; the key comes from prefs_experience_key.
   */
  private static class ExpLevelInfo {
    private final int mPreferenceKey;
    private final int mDescriptionId;
    private final String mAnalyticsTag;

    private ExpLevelInfo(int preferenceKey, int descriptionId, String analyticsTag) {
      this.mPreferenceKey = preferenceKey;
      this.mDescriptionId = descriptionId;
      this.mAnalyticsTag = analyticsTag;
    }
  }

  /** Static mapping of radio button ID to description resource ID and shared preference value. */
  private static Map<Integer, ExpLevelInfo> viewIdToExpLevel = new HashMap<>();

  @Inject Analytics mAnalytics;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_warm_welcome);

    // The map is static and filled on every onCreate. put replaces entries that have the same
    // radio ID, so repeated creation leaves three entries rather than growing the map.
    viewIdToExpLevel.put(
        R.id.experience_level_radio_beginner,
        new ExpLevelInfo(
            R.string.pref_experience_beginner_value,
            R.id.experience_level_radio_beginner_description,
            "BEGINNER"));
    viewIdToExpLevel.put(
        R.id.experience_level_radio_intermediate,
        new ExpLevelInfo(
            R.string.pref_experience_intermediate_value,
            R.id.experience_level_radio_intermediate_description,
            "INTERMEDIATE"));
    viewIdToExpLevel.put(
        R.id.experience_level_radio_advanced,
        new ExpLevelInfo(
            R.string.pref_experience_advanced_value,
            R.id.experience_level_radio_advanced_description,
            "EXPERT"));

    TextView greeting = (TextView) this.findViewById(R.id.greeting);
    // The greeting resource takes the app name as its format argument.
    greeting.setText(getString(R.string.warm_welcome_greeting, getString(R.string.app_name)));

    final RadioGroup expLevelGroup =
        ((RadioGroup) this.findViewById(R.id.experience_level_radio_group));
    expLevelGroup.setOnCheckedChangeListener(this);

    // Enable clicking on the description of each radio button.
    for (Map.Entry<Integer, ExpLevelInfo> experienceInfoEntry : viewIdToExpLevel.entrySet()) {
      final RadioButton radioButton =
          (RadioButton) findViewById(experienceInfoEntry.getKey().intValue());
      TextView radioButtonDescription =
          (TextView) findViewById(experienceInfoEntry.getValue().mDescriptionId);
      // Tapping the description text checks its radio button, which also fires onCheckedChanged
      // through the group listener.
      radioButtonDescription.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              radioButton.setChecked(true);
            }
          });

      // Touch events are also passed to the radio button so its pressed feedback follows the
      // finger. Returning false leaves the description to handle the event, so its click listener
      // still runs.
      radioButtonDescription.setOnTouchListener(
          new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
              radioButton.onTouchEvent(motionEvent);
              return false;
            }
          });
    }

    Button doneButton = (Button) this.findViewById(R.id.warm_welcome_done_button);
    doneButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // getCheckedRadioButtonId returns the view ID of the selected button, which is the key
            // used in viewIdToExpLevel.
            int checkedId = expLevelGroup.getCheckedRadioButtonId();
            ExpLevelInfo expLevelInfo = viewIdToExpLevel.get(checkedId);
            SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

            mAnalytics.sendEvent(
                Analytics.Category.EXPERIENCE_LEVEL,
                Analytics.Action.DONE,
                Strings.nullToEmpty(expLevelInfo.mAnalyticsTag));

            // apply() writes to disk asynchronously, so finishing right afterward does not wait on
            // storage.
            sharedPreferences
                .edit()
                .putString(
                    WarmWelcomeActivity.this.getString(R.string.prefs_experience_key),
                    WarmWelcomeActivity.this.getString(expLevelInfo.mPreferenceKey))
                .apply();
            finishHelper();
          }
        });
  }

  @Override
  public void injectSelf(CavalryApplicationComponent component) {
    // Builds a subcomponent from the application component with a module bound to this activity,
    // then uses it to fill the @Inject fields, including mAnalytics.
    component.plus(new CavalryActivityModule(this)).inject(this);
  }

  /**
   * Records that the welcome flow finished and reports RESULT_OK to any caller that started this
   * activity for a result. It then opens DeviceHelpActivity and finishes, so back navigation does
   * not return here.
   */
  private void finishHelper() {
    DefaultPreferences.setWarmWelcomeFinishedFirstTime(this);
    setResult(RESULT_OK);
    startActivity(new Intent(this, DeviceHelpActivity.class));
    finish();
    return;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // RadioGroup reports -1 when the selection is cleared. That value has no map entry, so no
    // event is sent.
    if (checkedId != -1) {
      ExpLevelInfo expLevelInfo = viewIdToExpLevel.get(checkedId);

      mAnalytics.sendEvent(
          Analytics.Category.EXPERIENCE_LEVEL, Analytics.Action.SELECT, expLevelInfo.mAnalyticsTag);
    }
  }
}
