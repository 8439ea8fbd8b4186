/*
 * Drives the launch flow through TestDevice. A first launch lands on data consent, and accepting
 * it records the data-collection choice and moves to the warm welcome. Finishing the welcome
 * reaches DeviceHelpActivity, whose bundled tips are read once the scheduled jobs have run. A
 * second test checks that once first run is done, a fresh launch opens home directly.
 */
package com.google.android.apps.cavalry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.apps.cavalry.activities.DataConsentActivity;
import com.google.android.apps.cavalry.activities.DeviceHelpActivity;
import com.google.android.apps.cavalry.activities.WarmWelcomeActivity;
import com.google.android.apps.cavalry.preferences.DefaultPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
  @Test
  public void firstRunGoesThroughConsentAndWelcomeToTheBundledTips() {
    Activity consent = TestDevice.launch();
    assertEquals(DataConsentActivity.class, consent.getClass());

    consent.findViewById(R.id.accept_data_consent_button).performClick();
    Activity welcome = TestDevice.follow(consent);
    assertEquals(WarmWelcomeActivity.class, welcome.getClass());
    // Tapping accept is enough to store the choice before the welcome screen does anything.
    assertTrue(DefaultPreferences.hasUserSetDataCollectionPreference(welcome));

    welcome.findViewById(R.id.warm_welcome_done_button).performClick();
    Activity home = TestDevice.follow(welcome);
    assertEquals(DeviceHelpActivity.class, home.getClass());
    // Runs the scheduled jobs before the card texts are read, so the assertions see the list they
    // produce.
    TestDevice.runJobs();

    List<String> shown = TestDevice.shownTexts(home);
    // OS_VERSION_API >= 24 holds on this device; < 35 does not.
    assertTrue(shown.toString(), shown.contains("Use two apps at once"));
    // This tip's OS-version condition fails on this device, so its card is left out.
    assertFalse(shown.contains("Update to the latest Android version"));
  }

  @Test
  public void aLaterStartGoesStraightHome() {
    // Finishes consent and welcome first, so the next launch takes the returning-user path.
    TestDevice.firstRunToHome(false);
    assertEquals(DeviceHelpActivity.class, TestDevice.launch().getClass());
  }
}
