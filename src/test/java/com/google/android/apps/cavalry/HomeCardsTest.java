/*
 * Tests the home screen's cards end to end. Each test reaches home through
 * TestDevice.firstRunToHome, then taps cards, picks options-menu items and reads toasts through
 * private helpers that call the framework's own menu and window callbacks. Two tests bind
 * DeviceStateService into mDeviceStateService so that detected-issue cards appear, and the @After
 * method unbinds and destroys it. One test points CardPreferences' content URL at a local server
 * that serves stubs/server/content, so that a downloaded tip's hero image can be compared byte for
 * byte with the served file.
 */
package com.google.android.apps.cavalry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.cavalry.activities.CardListActivity;
import com.google.android.apps.cavalry.activities.FullScreenCardActivity;
import com.google.android.apps.cavalry.components.DeviceStateService;
import com.google.android.apps.cavalry.preferences.CardPreferences;
import com.google.android.apps.cavalry.util.ContentFileProvider;
import com.google.common.io.ByteStreams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import standin.StandInServer;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home screen's tip cards, the full-screen card and its menu, the archive and the history. */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {
  /**
   * Tests find cards, buttons and menu entries by these exact texts, so each must match the app's
   * strings character for character.
   */
  private static final String SPLIT_SCREEN = "Use two apps at once";
  private static final String SPLIT_SCREEN_TEXT =
      "Open Recents, tap an app's icon and choose Split screen. Then pick a second app.";
  private static final String WIFI_NOT_CONNECTED = "Connect to a Wi-Fi network";
  private static final String SCREEN_TIMEOUT = "Save battery with a shorter screen timeout";
  private static final String TIMEOUT_FIX = "Set Screen timeout to 30 seconds";

  private ServiceController<DeviceStateService> mDeviceStateService;

  @Test
  public void aTappedTipOpensFullScreenWithItsTitleHeroImageAndPosition() throws Exception {
    // Tapping the split-screen card on home returns the activity it starts.
    Activity full = TestDevice.tap(TestDevice.firstRunToHome(false), SPLIT_SCREEN);

    assertEquals(FullScreenCardActivity.class, full.getClass());
    assertTrue(TestDevice.shownTexts(full).contains(SPLIT_SCREEN));
    assertEquals(SPLIT_SCREEN, full.getActionBar().getTitle());
    // The index counts from 1. Position 1 of the pager shows "2 of 2", and position 0 shows "1 of
    // 2" below.
    assertEquals("2 of 2", tipIndex(full));
    // This tip has no video, so the video button is hidden, unlike the notifications tip tested
    // further down.
    assertEquals(View.GONE, full.findViewById(R.id.youtube).getVisibility());
    // The hero image is loaded through the content provider from its bundled manifest entry.
    Uri hero = ContentFileProvider.getResourceUri(full, "resources/hero_split_screen.png");
    // The description names the provider URI, which shows the image was decoded from that URI
    // rather than straight from assets.
    assertEquals("Bitmap for " + hero, heroImageDescription(full));
    // The provider must serve exactly the bundled asset's bytes.
    assertArrayEquals(asset("resources/hero_split_screen.png"), read(hero));

    // Swipes to the group's other tip.
    ((ViewPager) full.findViewById(R.id.pager)).setCurrentItem(0);
    // Lets the page change reach the title and index views before they are read.
    TestDevice.settle();
    assertEquals("1 of 2", tipIndex(full));
    assertEquals("Turn on Dark theme", full.getActionBar().getTitle());
  }

  @Test
  public void theDeviceStateServiceBringsInDetectedIssuesAsTheFirstGroup() {
    // Binding before first run lets the service's refreshes reach the home screen as soon as it
    // shows.
    mDeviceStateService = TestDevice.runBoundService(DeviceStateService.class);
    Activity home = TestDevice.firstRunToHome(false);

    // Wi-Fi is on and not connected, which only a refresh of the device state shows.
    TestDevice.waitUntil(() -> TestDevice.shownText(home, WIFI_NOT_CONNECTED) != null);
    // Groups by priority: the detected issues first, the ungrouped tips last.
    assertEquals(Arrays.asList("Detected issues", "Getting started", "Android basics",
        "Connectivity", "Display & sound", "More tips"), groupTitles(home));

    // The service's later refreshes follow the device while the home screen shows.
    TestDevice.context().getSystemService(WifiManager.class).setWifiEnabled(false);
    // Polls because the card changes only on the service's next refresh after Wi-Fi is turned off.
    TestDevice.waitUntil(() -> TestDevice.shownText(home, "Wi-Fi is turned off") != null);
    // The old Wi-Fi card is replaced rather than kept next to the new one.
    assertNull(TestDevice.shownText(home, WIFI_NOT_CONNECTED));
  }

  @Test
  public void archivingMovesACardToTheArchivedListWhereItExpandsAndCollapses() {
    Activity home = TestDevice.firstRunToHome(false);
    Activity full = TestDevice.tap(home, SPLIT_SCREEN);
    // These are the menu entries for a card that is still on the list.
    assertEquals(Arrays.asList("Remove from list", "Useful", "Not useful"), menuTitles(full));

    selectMenuItem(full, "Remove from list");
    // Archiving shows a toast whose action button reads Undo.
    assertEquals(Arrays.asList("Tip archived", "Undo"), toastTexts());
    home = TestDevice.back(full);
    // After going back, home no longer shows the archived card.
    assertNull(TestDevice.shownText(home, SPLIT_SCREEN));

    selectMenuItem(home, "Archived");
    // Picks up the activity started by the Archived menu item.
    Activity archived = TestDevice.next(home);
    assertEquals(CardListActivity.class, archived.getClass());
    // Archived cards start collapsed, with their body text hidden.
    assertFalse(TestDevice.shownTexts(archived).toString().contains(SPLIT_SCREEN_TEXT));
    // A tap in the archive opens no new activity. It expands the card in place, and a second tap
    // collapses it.
    assertSame(archived, TestDevice.tap(archived, SPLIT_SCREEN));
    assertTrue(TestDevice.shownTexts(archived).toString().contains(SPLIT_SCREEN_TEXT));
    TestDevice.tap(archived, SPLIT_SCREEN);
    assertFalse(TestDevice.shownTexts(archived).toString().contains(SPLIT_SCREEN_TEXT));
  }

  @Test
  public void returnToListAndTheArchiveToastsUndoBringTheCardBack() {
    Activity full = TestDevice.tap(TestDevice.firstRunToHome(false), SPLIT_SCREEN);
    selectMenuItem(full, "Remove from list");
    // Once removed, the menu offers Return to list instead. Picking it puts the removal entry
    // back, because optionsMenu rebuilds the menu on each call.
    selectMenuItem(full, "Return to list");
    assertTrue(menuTitles(full).contains("Remove from list"));

    selectMenuItem(full, "Remove from list");
    assertTrue(menuTitles(full).contains("Return to list"));
    // The toast's Undo restores the card just as Return to list does, as the menu and home screen
    // then show.
    clickToastButton();
    assertTrue(menuTitles(full).contains("Remove from list"));
    assertNotNull(TestDevice.shownText(TestDevice.back(full), SPLIT_SCREEN));
  }

  @Test
  public void aQuickFixShowsInHistoryWhereUndoRevertsIt() {
    ContentResolver resolver = TestDevice.context().getContentResolver();
    // A 2-minute timeout is set before the service starts, and the test then waits for the timeout
    // tip's card to appear.
    Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 120000);
    mDeviceStateService = TestDevice.runBoundService(DeviceStateService.class);
    Activity home = TestDevice.firstRunToHome(false);
    TestDevice.waitUntil(() -> TestDevice.shownText(home, SCREEN_TIMEOUT) != null);

    Activity full = TestDevice.tap(home, SCREEN_TIMEOUT);
    TextView quickFix = full.findViewById(R.id.quick_fix_button);
    assertEquals(TIMEOUT_FIX, quickFix.getText().toString());
    quickFix.performClick();
    TestDevice.settle();
    // The quick fix writes 30000 ms, matching the 30 seconds in its button text.
    assertEquals(30000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 0));

    Activity back = TestDevice.back(full);
    selectMenuItem(back, "History");
    Activity history = TestDevice.next(back);
    assertTrue(TestDevice.shownTexts(history).contains(TIMEOUT_FIX));
    history.findViewById(R.id.undo_button).performClick();
    TestDevice.settle();
    // Undo in history puts back the earlier 120000 ms and empties the history list.
    assertEquals(120000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 0));
    assertTrue(TestDevice.shownTexts(history).contains("No actions taken yet."));
  }

  @Test
  public void aTipWithAVideoShowsItsVideoButtonWhichStartsThePlayer() {
    Activity full =
        TestDevice.tap(TestDevice.firstRunToHome(false), "Can't hear your notifications?");
    View video = full.findViewById(R.id.youtube);
    assertEquals(View.VISIBLE, video.getVisibility());

    video.performClick();
    // The video button starts a VIEW intent, and its "v" query parameter carries the tip's video
    // id.
    Intent player = shadowOf(full).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, player.getAction());
    assertEquals("Xy3tQp9LmZ0", player.getData().getQueryParameter("v"));
  }

  @Test
  public void aDownloadedTipShowsItsStoredHeroImageAndIsSharedAndRated() throws Exception {
    File content = new File("stubs/server/content");
    StandInServer server = new StandInServer(0, content);
    try {
      // commit writes synchronously, so the content URL is stored before first run starts loading
      // tips.
      CardPreferences.get(TestDevice.context()).edit()
          .putString(CardPreferences.CONTENT_URL, server.getContentUrl()).commit();
      Activity full = TestDevice.tap(TestDevice.firstRunToHome(false), "Take a screenshot");

      Uri hero = ContentFileProvider.getResourceUri(full, "resources/hero_screenshot.png");
      assertEquals("Bitmap for " + hero, heroImageDescription(full));
      // The hero image must come through the provider with the same bytes as the server's file.
      assertArrayEquals(
          Files.readAllBytes(new File(content, "resources/hero_screenshot.png").toPath()),
          read(hero));

      selectMenuItem(full, "Share");
      Intent share = shadowOf(full).getNextStartedActivity();
      assertEquals(Intent.ACTION_SEND, share.getAction());
      // Sharing sends the tip's link as plain text in EXTRA_TEXT.
      assertEquals("http://www.example.com/help/screenshots",
          share.getStringExtra(Intent.EXTRA_TEXT));
      selectMenuItem(full, "Useful");
      // The feedback toast has no visible action, so toastTexts returns only its message.
      assertEquals(Arrays.asList("Thanks for your feedback"), toastTexts());
    } finally {
      // Stops the server even when an assertion above fails.
      server.stop();
    }
  }

  @After
  public void stopDeviceStateService() {
    if (mDeviceStateService != null) {
      // Unbinds before destroying, the order in which a bound service is torn down.
      mDeviceStateService.unbind().destroy();
    }
  }

  private static String tipIndex(Activity full) {
    return ((TextView) full.findViewById(R.id.tip_index)).getText().toString();
  }

  /** Robolectric's stand-in bitmap for a content URI names the URI it was loaded from. */
  private static String heroImageDescription(Activity full) {
    ImageView image = full.findViewById(R.id.media_view_image);
    // Expects a BitmapDrawable in the hero view. Any other drawable fails here with a
    // ClassCastException.
    return shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getDescription();
  }

  private static byte[] asset(String path) throws Exception {
    // The stream is closed by try-with-resources once its bytes have been copied.
    try (InputStream in = TestDevice.context().getAssets().open(path)) {
      return ByteStreams.toByteArray(in);
    }
  }

  /**
   * Reads what the content resolver serves for the URI. The stream is left open: closing a
   * ParcelFileDescriptor under Robolectric needs --add-opens java.base/java.io.
   */
  private static byte[] read(Uri uri) throws Exception {
    return ByteStreams.toByteArray(TestDevice.context().getContentResolver().openInputStream(uri));
  }

  /** The texts of the actionable toast shown last. */
  private static List<String> toastTexts() {
    View toast = toast();
    List<String> texts = new ArrayList<>();
    texts.add(((TextView) toast.findViewById(R.id.text)).getText().toString());
    TextView action = toast.findViewById(R.id.action);
    // The action's text is added only while it is visible, so a toast without a button yields a
    // one-element list.
    if (action.getVisibility() == View.VISIBLE) {
      texts.add(action.getText().toString());
    }
    return texts;
  }

  private static void clickToastButton() {
    toast().findViewById(R.id.action).performClick();
    // Settles after the click so the undo reaches the menu and the card list before the test
    // asserts on them.
    TestDevice.settle();
  }

  /** The window that ActionableToastManager added last. */
  private static View toast() {
    ShadowWindowManagerImpl windowManager =
        Shadow.extract(TestDevice.context().getSystemService(WindowManager.class));
    List<View> windows = windowManager.getViews();
    // Takes the last window added, which works only while nothing else is added after the toast.
    // An empty window list throws here.
    return windows.get(windows.size() - 1);
  }

  /** The titles of the activity's options menu, built as the framework builds it. */
  private static List<String> menuTitles(Activity activity) {
    Menu menu = optionsMenu(activity);
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < menu.size(); i++) {
      titles.add(menu.getItem(i).getTitle().toString());
    }
    return titles;
  }

  private static Menu optionsMenu(Activity activity) {
    // Calls create and then prepare, the framework's order, so items that prepare shows, hides or
    // retitles appear as they would on screen.
    Menu menu = new RoboMenu(activity);
    activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
    activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
    return menu;
  }

  private static void selectMenuItem(Activity activity, String title) {
    Menu menu = optionsMenu(activity);
    for (int i = 0; i < menu.size(); i++) {
      MenuItem item = menu.getItem(i);
      if (title.equals(item.getTitle().toString())) {
        // Goes through the activity's panel callback, as a real selection does, then settles so
        // the effects are visible.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        TestDevice.settle();
        return;
      }
    }
    // The failure message lists the titles that were offered, to make a wrong title easy to spot.
    throw new AssertionError(title + " not in " + menuTitles(activity));
  }

  /** The titles of the group cards in the card list, in order. */
  private static List<String> groupTitles(Activity home) {
    RecyclerView list = home.findViewById(R.id.device_help_fragment);
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      // RecyclerView binds holders only for laid-out positions, so each position is scrolled into
      // view before its holder is looked up.
      TestDevice.scrollTo(list, i);
      TextView title =
          list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.group_title);
      titles.add(title.getText().toString());
    }
    return titles;
  }
}
