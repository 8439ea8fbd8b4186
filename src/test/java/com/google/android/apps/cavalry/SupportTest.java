/*
 * Drives the app's feedback, help-site and contact-support features through TestDevice, from the
 * options menu and the floating contact button on the home screen. Each test first prepares the
 * device (an account, an installed activity that resolves the outgoing intent action, and
 * sometimes a bound feedback service), then walks to home and checks the intent the app starts and
 * the diagnostics it sends upstream. The feedback service controller is the only state kept
 * between a test and its teardown.
 */
package com.google.android.apps.cavalry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.google.android.apps.cavalry.preferences.AppPreferences;
import com.google.android.apps.cavalry.reporter.feedback.FeedbackService;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;
import java.util.List;

/** App feedback, the help site, and the contact-support flow. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {
  /**
   * The account the contact-support tests expect back in the help intent; the picker result hands
   * back its name.
   */
  private static final Account ACCOUNT = new Account("user@example.com", "com.google");

  /**
   * Set only by tests that bind the feedback service; JUnit makes a new instance per test, so it
   * is null otherwise and teardown skips it.
   */
  private ServiceController<FeedbackService> mFeedbackService;

  @After
  public void unbindService() {
    if (mFeedbackService != null) {
      mFeedbackService.unbind().destroy();
    }
  }

  @Test
  public void sendFeedbackHandsTheScreenshotAndTheAppDataToFeedback() throws Exception {
    // The bug-report intent resolves only once some activity declares that action, so one is
    // installed before feedback is sent.
    installScreenFor(Intent.ACTION_BUG_REPORT);
    // Bound before reaching home, so the app's bindService call reaches a real service; the next
    // test shows what happens without it.
    mFeedbackService = TestDevice.runBoundService(FeedbackService.class);
    Activity home = TestDevice.firstRunToHome(true);

    TestDevice.pickMenuItem(home, R.id.send_feedback);
    // Lets the screenshot capture and the service exchange finish before the started activity is
    // read.
    TestDevice.settle();

    Intent report = shadowOf(home).getNextStartedActivity();
    assertEquals(Intent.ACTION_BUG_REPORT, report.getAction());
    Bitmap screenshot = report.getParcelableExtra("screenshot");
    // A screenshot as wide as the decor view shows the whole window was captured.
    assertEquals(home.getWindow().getDecorView().getWidth(), screenshot.getWidth());
    assertEquals("true", report.getBundleExtra("product_specific_data").getString("APP_FEEDBACK"));
  }

  @Test
  public void sendFeedbackBeforeTheFeedbackServiceConnectsKeepsTheHomeScreen() {
    Activity home = TestDevice.firstRunToHome(true);

    TestDevice.pickMenuItem(home, R.id.send_feedback);

    // With no service bound, Robolectric answers the bind with no service, so no report activity
    // starts and home stays open.
    assertNull(shadowOf(home).getNextStartedActivity());
    assertFalse(home.isFinishing());
  }

  @Test
  public void supportOpensTheHelpSiteInTheBrowser() {
    Activity home = TestDevice.firstRunToHome(true);
    TestDevice.pickMenuItem(home, R.id.support);

    Intent site = shadowOf(home).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, site.getAction());
    assertEquals("https://support.google.com/android/", site.getDataString());
  }

  @Test
  public void contactSupportSendsTheDiagnosticsAndOpensHelpForTheAccount() throws Exception {
    // With the account present before home, no account picker appears and the flow goes straight
    // to the terms dialog.
    shadowOf(AccountManager.get(TestDevice.context())).addAccount(ACCOUNT);
    installScreenFor("com.google.android.gms.googlehelp.HELP");
    Activity home = TestDevice.firstRunToHome(true);
    View contact = home.findViewById(R.id.floating_action_button);
    // Support is not offered on this device, so the button stays hidden; its flow still works.
    assertEquals(View.GONE, contact.getVisibility());

    contact.performClick();
    answerTerms(DialogInterface.BUTTON_POSITIVE);
    // The permission request comes after the terms are accepted; granting every requested
    // permission answers it as the system prompt would.
    ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
    assertTrue(asked.requestedPermissions.length > 0);
    int[] granted = new int[asked.requestedPermissions.length];
    Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
    home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
    TestDevice.settle();

    Intent help = shadowOf(home).getNextStartedActivity();
    assertEquals(ACCOUNT, help.getParcelableExtra("EXTRA_GOOGLE_ACCOUNT"));
    assertTrue(help.getBooleanExtra("EXTRA_SHOW_CONTACT_CARD_ONLY", false));
    Bundle data = help.getBundleExtra("EXTRA_PRODUCT_SPECIFIC_DATA");
    assertEquals("true", data.getString("IS_CAVALRY"));
    assertEquals("robolectric", data.getString("DEVICE_MODEL"));
    // The stored registration token must exist and must match the one carried in the help data.
    String registration = AppPreferences.get(home).getString("REG_TOKEN", null);
    assertNotNull(registration);
    assertEquals(registration, data.getString("GCM_REG_TOKEN"));
    // The same data goes upstream as diagnostics, sent in the background.
    TestDevice.waitUntil(() -> !sentDiagnostics().isEmpty());
    // Exactly one diagnostics message with the help data's MSG_ID ties the upstream send to this
    // help request.
    List<Bundle> diagnostics = sentDiagnostics();
    assertEquals(1, diagnostics.size());
    assertEquals(data.getString("MSG_ID"), diagnostics.get(0).getString("MSG_ID"));
    assertEquals("robolectric", diagnostics.get(0).getString("DEVICE_MODEL"));
  }

  @Test
  public void withNoAccountTheUserPicksOneAndDecliningToShareOpensHelpWithoutTheData()
      throws Exception {
    installScreenFor("com.google.android.gms.googlehelp.HELP");
    Activity home = TestDevice.firstRunToHome(true);
    home.findViewById(R.id.floating_action_button).performClick();

    // With no account, the button first starts an account picker; its result is then delivered as
    // the user picking ACCOUNT by name.
    Intent picker = shadowOf(home).getNextStartedActivity();
    // The user adds an account in the picker and picks it.
    shadowOf(AccountManager.get(home)).addAccount(ACCOUNT);
    shadowOf(home).receiveResult(picker, Activity.RESULT_OK,
        new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, ACCOUNT.name));
    // The decline comes first; the following positive click goes to whichever alert dialog is
    // latest after settling, and help must then open with no product data.
    answerTerms(DialogInterface.BUTTON_NEGATIVE);
    answerTerms(DialogInterface.BUTTON_POSITIVE);

    Intent help = shadowOf(home).getNextStartedActivity();
    assertEquals(ACCOUNT, help.getParcelableExtra("EXTRA_GOOGLE_ACCOUNT"));
    assertNull(help.getBundleExtra("EXTRA_PRODUCT_SPECIFIC_DATA"));
    assertTrue(sentDiagnostics().isEmpty());
  }

  /**
   * Clicks a button of the most recent alert dialog, then settles so the app's reaction, such as a
   * permission request or a started activity, has run before the test reads it.
   */
  private static void answerTerms(int button) {
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    dialog.getButton(button).performClick();
    TestDevice.settle();
  }

  /** Puts an app on the device with a screen that the intent action opens. */
  private static void installScreenFor(String action) throws Exception {
    // The package and class names only need to be distinct; the intent filter is what makes the
    // action resolve.
    ComponentName screen = new ComponentName("com.example.other", "com.example.other.Screen");
    ShadowPackageManager packages = shadowOf(TestDevice.context().getPackageManager());
    packages.addActivityIfNotPresent(screen);
    IntentFilter filter = new IntentFilter(action);
    // An implicit startActivity intent resolves only to activities whose filter includes
    // CATEGORY_DEFAULT.
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    packages.addIntentFilterForActivity(screen, filter);
  }

  /** The diagnostics messages that the app sent upstream so far. */
  private static List<Bundle> sentDiagnostics() {
    List<Bundle> sent = GoogleCloudMessaging.getInstance(TestDevice.context()).getSentMessages();
    // Only messages whose __TYPE__ is DIAGNOSTIC count; other messages, and ones with no type, are
    // removed from the list returned.
    sent.removeIf(message -> !"DIAGNOSTIC".equals(message.getString("__TYPE__")));
    return sent;
  }
}
