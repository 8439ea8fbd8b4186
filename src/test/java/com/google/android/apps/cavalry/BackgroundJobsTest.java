/*
 * Runs the app's background work as the system would: messages arrive as ordered broadcasts
 * followed by TestDevice.settle, started services are run by hand, and scheduled jobs run through
 * TestDevice.runJobs. Content comes from a StandInServer that useContentServer starts and records
 * as CONTENT_URL, and stopServer shuts it down after each test. Results are read from what the
 * screens show, from shared preferences, from the messages GoogleCloudMessaging recorded as sent
 * upstream, and from the row count of the tips_feedback table in Cavalry.db.
 */
package com.google.android.apps.cavalry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.google.android.apps.cavalry.feedback.TipsFeedback;
import com.google.android.apps.cavalry.jobs.CavalryJobService;
import com.google.android.apps.cavalry.jobs.JobId;
import com.google.android.apps.cavalry.preferences.AppPreferences;
import com.google.android.apps.cavalry.preferences.CardPreferences;
import com.google.android.apps.cavalry.preferences.DefaultPreferences;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.libraries.cavalry.components.DeviceState;
import com.google.android.libraries.cavalry.ext.FacetId;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import standin.StandInServer;

/**
 * The jobs the app schedules for content updates, cloud messaging and reboots, run as JobScheduler
 * would, with the content server and the messaging service stood in for.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
  /**
   * Relative path, resolved against the working directory the tests run in.
   */
  private static final File WEB_CONTENT = new File("stubs/server/content");

  /**
   * A fresh folder per test, deleted afterwards; holds altered copies of the served content.
   */
  @Rule public final TemporaryFolder temp = new TemporaryFolder();

  private final Context context = TestDevice.context();
  /**
   * Set only by useContentServer, so it stays null in tests that serve no content.
   */
  private StandInServer server;

  /**
   * Runs before each test so that each one starts with TipsFeedback closed.
   */
  @Before
  public void forgetInteractionsOfEarlierTests() {
    TipsFeedback.close();
  }

  @After
  public void stopServer() {
    // Only stops a server that this test started.
    if (server != null) {
      server.stop();
    }
  }

  @Test
  public void aContentMessageBringsTheWebTipsToTheHomeScreen() throws IOException {
    Activity home = TestDevice.firstRunToHome(false);
    assertFalse(TestDevice.shownTexts(home).contains("Take a screenshot"));

    useContentServer(WEB_CONTENT);
    TestDevice.receiveContentMessage();

    // The same home activity shows the new tip without being relaunched.
    assertTrue(TestDevice.shownTexts(home).contains("Take a screenshot"));
  }

  @Test
  public void cleanupRemovesFilesNoManifestEntryNames() throws IOException {
    Activity home = TestDevice.firstRunToHome(false);
    // The user leaves the app: cleanup waits while a cards screen is shown.
    home.finish();
    TestDevice.follow(home);
    File content = context.getDir("content", Context.MODE_PRIVATE);
    File stale = new File(content, "resources/hero_screenshot_1.png");
    stale.getParentFile().mkdirs();
    // Three arbitrary bytes; only the file's existence matters to the check below.
    Files.write(stale.toPath(), new byte[] {1, 2, 3});

    useContentServer(WEB_CONTENT);
    TestDevice.receiveContentMessage();

    assertFalse(stale.exists());
    // Downloaded by this update (sync 2, after the bundled content's sync 1) and named by it.
    assertTrue(new File(content, "resources/hero_screenshot_2.png").exists());
  }

  @Test
  public void aCorruptDownloadKeepsTheOldCardsAndTheNextCheckRetries() throws IOException {
    Activity home = TestDevice.firstRunToHome(false);
    File served = temp.newFolder();
    // copyTree keeps each file's attributes, last-modified times included, so the served copy
    // looks like the original apart from the edited image.
    copyTree(WEB_CONTENT, served);
    File image = new File(served, "resources/hero_screenshot.png");
    byte[] good = Files.readAllBytes(image.toPath());
    // One zero byte replaces the image; the good bytes are kept to put back later.
    Files.write(image.toPath(), new byte[] {0});
    useContentServer(served);

    TestDevice.receiveContentMessage();
    // The failed update leaves the cards as they were, so the web tip is still absent.
    assertFalse(TestDevice.shownTexts(home).contains("Take a screenshot"));

    // Mended on the server; the manifest and its Last-Modified are as before.
    Files.write(image.toPath(), good);
    TestDevice.receiveContentMessage();
    assertTrue(TestDevice.shownTexts(home).contains("Take a screenshot"));
  }

  @Test
  public void gcmSetupStoresATokenAndSubscribesToTheContentTopic() {
    TestDevice.firstRunToHome(false);

    SharedPreferences app = AppPreferences.get(context);
    String token = app.getString("REG_TOKEN", null);
    String topic = app.getString("CONTENT_TOPIC", null);
    // The topic must be one of exactly four, /topics/tips0 to /topics/tips3.
    assertTrue(topic, topic.matches("/topics/tips[0-3]"));
    // The same token must be recorded for the topic in the pubsub preferences and among the
    // instance ID preferences.
    assertEquals(token, context.getSharedPreferences("gcm_pubsub", 0).getString(topic, null));
    assertTrue(context.getSharedPreferences("instance_id", 0).getAll().containsValue(token));
  }

  @Test
  public void aTokenRefreshRegistersAgainWithANewToken() throws Exception {
    TestDevice.firstRunToHome(false);
    String oldToken = AppPreferences.get(context).getString("REG_TOKEN", null);

    Intent refresh = gcmIntent("com.google.android.c2dm.intent.RECEIVE");
    // A message from this sender is the token refresh; handling it starts a service, which in turn
    // leaves jobs to run.
    refresh.putExtra("from", "google.com/iid");
    receive(refresh);
    runStartedService();
    TestDevice.runJobs();

    String newToken = AppPreferences.get(context).getString("REG_TOKEN", null);
    assertNotEquals(oldToken, newToken);
    String topic = AppPreferences.get(context).getString("CONTENT_TOPIC", null);
    // The topic subscription now holds the new token.
    assertEquals(newToken, context.getSharedPreferences("gcm_pubsub", 0).getString(topic, null));
  }

  @Test
  public void withConsentTheRecommendRequestAndTipsFeedbackGoUpstreamWithTheAccountsToken() {
    TestDevice.addGoogleAccount("token-1");
    Activity home = TestDevice.firstRunToHome(true);
    // With consent, the first upstream message is the recommend request, authorized with the
    // account's token.
    Bundle recommend = sentUpstream().get(0);
    assertEquals("RECOMMEND", recommend.getString("__TYPE__"));
    assertEquals("OAuth token-1", recommend.getString("Authorization"));

    openTipAndGoBack(home, "Set an alarm with the Clock app");
    // Opening a tip stores one feedback row, which stays until jobs run.
    assertEquals(1, feedbackRows());
    TestDevice.runJobs();

    List<Bundle> sent = sentUpstream();
    // The latest send is taken as the feedback, since the recommend request went first.
    Bundle feedback = sent.get(sent.size() - 1);
    assertEquals("FEEDBACK", feedback.getString("__TYPE__"));
    assertEquals("OAuth token-1", feedback.getString("Authorization"));
    assertTrue(feedback.containsKey("INTERACTION0"));
    // Sent feedback is removed from the table.
    assertEquals(0, feedbackRows());
  }

  @Test
  public void withoutConsentNeitherTheRecommendRequestNorTipsFeedbackIsSent() {
    TestDevice.addGoogleAccount("token-1");
    Activity home = TestDevice.firstRunToHome(false);
    openTipAndGoBack(home, "Set an alarm with the Clock app");
    TestDevice.runJobs();

    // Nothing at all went upstream, not even the recommend request.
    assertTrue(sentUpstream().isEmpty());
    // Without consent the opened tip leaves no row behind.
    assertEquals(0, feedbackRows());
  }

  @Test
  public void feedbackKeptBeforeConsentIsWithdrawnIsDroppedUnsent() {
    TestDevice.addGoogleAccount("token-1");
    Activity home = TestDevice.firstRunToHome(true);
    int sentBefore = sentUpstream().size();
    openTipAndGoBack(home, "Set an alarm with the Clock app");
    assertEquals(1, feedbackRows());

    withdrawConsent(home);
    TestDevice.runJobs();

    // Withdrawing consent drops the stored row without sending it.
    assertEquals(sentBefore, sentUpstream().size());
    assertEquals(0, feedbackRows());
  }

  @Test
  public void aTipsMessageFillsTheRecommendedGroup() {
    TestDevice.firstRunToHome(true);

    Intent tips = gcmIntent("com.google.android.c2dm.intent.RECEIVE");
    tips.putExtra("from", context.getString(R.string.gcm_sender_id));
    // A comma-separated list of tip ids; the check below expects their titles right under the
    // group's header, in the listed order.
    tips.putExtra("tips", "speed_test,volume_test");
    receive(tips);
    List<String> shown = TestDevice.shownTexts(TestDevice.launch());

    int group = shown.indexOf("Recommended for you");
    assertTrue(shown.toString(), group >= 0);
    assertEquals("Test your internet speed", shown.get(group + 1));
    assertEquals("Can't hear your notifications?", shown.get(group + 2));
  }

  @Test
  public void aMessageWithoutExtrasChangesNothing() {
    // Sent with no first run and no extras; the recommended tips preference must stay unset.
    receive(gcmIntent("com.google.android.c2dm.intent.RECEIVE"));

    assertNull(CardPreferences.get(context).getString("RECOMMENDED_TIPS", null));
  }

  @Test
  public void anInterruptedSearchIndexUpdateIsRetried() {
    // A job service created outside any first run; onStopJob returning true asks JobScheduler to
    // reschedule the job. Job parameters are built with null extras.
    CavalryJobService service = Robolectric.buildService(CavalryJobService.class).create().get();
    assertTrue(service.onStopJob(
        TestDevice.jobParameters(JobId.JOB_UPDATE_SEARCH_INDICES.intValue(), null)));
  }

  @Test
  public void aBootWithoutACleanShutdownCountsAReboot() {
    // Of the two boots only one is expected to count, since the second follows a shutdown
    // broadcast.
    context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    context.sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
    context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    TestDevice.settle();

    DeviceState state = new DeviceState();
    state.refresh(context);
    assertEquals(1, state.getFacet(FacetId.OS_REBOOTS_IN_LAST_DAY).getValueObject());
  }

  private void useContentServer(File root) throws IOException {
    // Port 0 is passed with the folder to serve; the server's own URL is then stored, and commit
    // writes it at once so the next message's update uses it.
    server = new StandInServer(0, root);
    CardPreferences.get(context).edit().putString("CONTENT_URL", server.getContentUrl()).commit();
  }

  /** A message as the messaging service sends it: to the package, in the package's category. */
  private Intent gcmIntent(String action) {
    return new Intent(action).setPackage(context.getPackageName())
        .addCategory(context.getPackageName());
  }

  /** Delivers a message the way the messaging service does: as an ordered broadcast. */
  private void receive(Intent message) {
    // No receiver permission is required; settle runs before returning so callers can check
    // results right away.
    context.sendOrderedBroadcast(message, null);
    TestDevice.settle();
  }

  /** Runs the service that the app started last, as the system would. */
  @SuppressWarnings("unchecked")
  private void runStartedService() throws ClassNotFoundException {
    // Takes the last service the app started; an empty list makes the lookup below throw.
    List<Intent> started = shadowOf((Application) context).getAllStartedServices();
    Intent intent = started.get(started.size() - 1);
    // The package manager resolves the intent to the class name of the app's service.
    String name = context.getPackageManager().resolveService(intent, 0).serviceInfo.name;
    // The unchecked cast assumes the resolved class is a Service; the service goes through create,
    // one start with id 1, and destroy.
    Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent)
        .create().startCommand(0, 1).destroy();
    TestDevice.settle();
  }

  private List<Bundle> sentUpstream() {
    // Tests read index 0 as the first send and the last entry as the latest.
    return GoogleCloudMessaging.getInstance(context).getSentMessages();
  }

  private long feedbackRows() {
    // Opened read-only and closed by try-with-resources; the count is the number of rows in
    // tips_feedback.
    try (SQLiteDatabase db = SQLiteDatabase.openDatabase(
        context.getDatabasePath("Cavalry.db").getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
      return DatabaseUtils.queryNumEntries(db, "tips_feedback");
    }
  }

  /** Opens the tip from its group on the home screen, then goes back home. */
  private static void openTipAndGoBack(Activity home, String title) {
    Activity tip = TestDevice.tap(home, title);
    // The opened tip's action bar must show the tapped title.
    assertEquals(title, tip.getActionBar().getTitle().toString());
    TestDevice.back(tip);
  }

  /** Turns off "Share usage data" on the settings screen, from the home screen's menu. */
  private static void withdrawConsent(Activity home) {
    TestDevice.pickMenuItem(home, R.id.settings);
    Activity settings = TestDevice.next(home);
    // Tapping the preference flips it, so the check below assumes consent was on before.
    TestDevice.tapPreference(settings, settings.getString(R.string.prefs_data_collection_title));
    assertFalse(DefaultPreferences.dataCollectionEnabled(settings));
    TestDevice.back(settings);
  }

  private static void copyTree(File from, File to) throws IOException {
    // listFiles returns null when from is not a directory, which fails here.
    for (File file : from.listFiles()) {
      File target = new File(to, file.getName());
      if (file.isDirectory()) {
        // Subfolders are created before recursing; the top target folder must already exist.
        target.mkdirs();
        copyTree(file, target);
      } else {
        Files.copy(file.toPath(), target.toPath(), StandardCopyOption.COPY_ATTRIBUTES);
      }
    }
  }
}
