/*
 * Builds a Google Help request for a given account and optional product data, themed with the
 * app's primary color, and launches it from the injected activity so that only the contact card is
 * shown. The activity field must be injected before send is called, since send reads its resources
 * and hands it to the launcher.
 */
package com.google.android.apps.cavalry.reporter.gmh;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.apps.cavalry.R;
import com.google.android.gms.feedback.ThemeSettings;
import com.google.android.gms.googlehelp.GoogleHelp;
import com.google.android.gms.googlehelp.GoogleHelpLauncher;

import java.util.Map;

import javax.inject.Inject;

/**
 * Opens the Google Help contact card when asked to.
 */

public class GmhReporter {

  private static final String LOG_TAG = GmhReporter.class.getSimpleName();

  /** Support page handed to Google Help as fallback. */
  private static final Uri FALLBACK_SUPPORT_URI =
      Uri.parse("https://support.google.com/nexus/#topic=3415518&contact=1");

  /** Help center context passed to Google Help. */
  private static final String HELPCENTER_CONTEXT = "(c2c)";

  /**
   * Intent extra to show only the contact card.
   */
  private static final String SHOW_CONTACT_ONLY = "EXTRA_SHOW_CONTACT_CARD_ONLY";

  @Inject Activity activity;

  @Inject
  public GmhReporter() {};

  public void send(Account account, Map<String, String> data) {
    Log.i(LOG_TAG, "Ignoring Contact + Problem Description + Channel as GMH does that.");
    GoogleHelp gmhConfig = new GoogleHelp(HELPCENTER_CONTEXT)
        .setThemeSettings(new ThemeSettings().setTheme(1)
            .setPrimaryColor(activity.getResources().getColor(R.color.primary)))
        .setFallbackSupportUri(FALLBACK_SUPPORT_URI)
        .setGoogleAccount(account);
    // A null map leaves product data unset instead of passing null on to Google Help.
    if (data != null) {
      gmhConfig.setProductSpecificData(data);
    }
    Intent intent = gmhConfig.buildHelpIntent();
    // The extra goes onto the intent returned by buildHelpIntent, after all configuration, so it
    // travels with the launched request.
    intent.putExtra(SHOW_CONTACT_ONLY, true);

    new GoogleHelpLauncher(activity).launch(intent);
  }
}
