/*
 * Builds the settings screen from the preferences XML after injecting analytics, and makes the
 * about entry open a URL through a view intent.
 */
package com.google.android.apps.cavalry.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.google.android.apps.cavalry.CavalryApplication;
import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.inject.CavalryActivityModule;
import com.google.android.apps.cavalry.util.Analytics;
import com.google.android.apps.cavalry.util.AppUtil;

import javax.inject.Inject;

/**
 * Settings screen.
 */
public class SettingsFragment extends PreferenceFragment {
  @Inject Analytics mAnalytics;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Inject members annotated with @Inject
    CavalryActivityModule module = new CavalryActivityModule(getActivity());
    // Injection uses the app-wide component with an activity module built from the host, and it
    // happens before the preferences load so mAnalytics is set from then on.
    CavalryApplication.getComponent().plus(module).inject(this);

    addPreferencesFromResource(R.xml.preferences);

    Preference aboutPreference = findPreference(getString(R.string.prefs_about));
    // Tapping the about entry starts ACTION_VIEW on the URL from AppUtil, and the system passes it
    // to whichever app handles that URL.
    aboutPreference.setIntent(new Intent(Intent.ACTION_VIEW,
        Uri.parse(AppUtil.getAboutUrl(getActivity()))));
  }
}
