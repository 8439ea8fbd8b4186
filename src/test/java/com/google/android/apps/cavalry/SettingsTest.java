/*
 * Tests the settings and device data screens, each opened from the home menu through openFromMenu,
 * which picks the menu item and returns the next started activity. Settings checks cover the
 * tip-notification switch scheduling and cancelling a weekly display alarm, the experience level
 * changing which tips home shows, data consent sending one recommend request, and the About link.
 * The device data test posts a sticky battery broadcast and binds DeviceStateService before home
 * starts; the service is kept in a field and torn down after the test.
 */
package com.google.android.apps.cavalry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.google.android.apps.cavalry.activities.DeviceDataDisplayActivity;
import com.google.android.apps.cavalry.activities.SettingsActivity;
import com.google.android.apps.cavalry.components.DeviceStateService;
import com.google.android.apps.cavalry.notifications.NotificationService;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** The settings screen and the device data screen, both opened from the home screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
  /**
   * Set only by the device data test; null in every other test, hence the check in the teardown.
   */
  private ServiceController<DeviceStateService> mBoundService;

  @After
  public void unbindService() {
    if (mBoundService != null) {
      mBoundService.unbind().destroy();
    }
  }

  @Test
  public void turningTipNotificationsOffCancelsTheAlarmAndOnSetsIt() {
    Activity settings = openFromMenu(TestDevice.firstRunToHome(true), R.id.settings);
    assertEquals(SettingsActivity.class, settings.getClass());
    ShadowAlarmManager alarms = shadowOf(TestDevice.context().getSystemService(AlarmManager.class));
    // Exactly one alarm is scheduled when the test starts, before the switch is touched.
    assertEquals(1, alarms.getScheduledAlarms().size());

    TestDevice.tapPreference(settings, "Tip notifications");
    assertTrue(alarms.getScheduledAlarms().isEmpty());
    // With FLAG_NO_CREATE, getBroadcast returns null when no matching PendingIntent exists. A null
    // here shows that the display broadcast itself was cancelled, not only removed from the alarm
    // list.
    assertNull(PendingIntent.getBroadcast(TestDevice.context(), 0,
        new Intent(TestDevice.context(), NotificationService.class)
            .setAction(NotificationService.ACTION_DISPLAY), PendingIntent.FLAG_NO_CREATE));

    TestDevice.tapPreference(settings, "Tip notifications");
    ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
    assertEquals(AlarmManager.RTC, alarm.type);
    // 7 × 24 × 3600 × 1000 = 604,800,000 ms, which is one week, repeating on the wall clock (RTC).
    assertEquals(7 * 24 * 3600 * 1000L, alarm.interval);
    Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
    assertEquals(NotificationService.ACTION_DISPLAY, broadcast.getAction());
    assertEquals(NotificationService.class.getName(), broadcast.getComponent().getClassName());
  }

  @Test
  @Config(qualifiers = "h2000dp")
  public void theExperienceLevelChosenInSettingsChangesTheTipsOnHome() {
    Activity home = TestDevice.firstRunToHome(true);
    assertTrue(TestDevice.shownTexts(home).contains("Get tips as notifications"));
    assertFalse(TestDevice.shownTexts(home).contains("Check your screen for dead pixels"));

    Activity settings = openFromMenu(home, R.id.settings);
    TestDevice.tapPreference(settings, "Experience level");
    // The level is chosen by its text through positionOf rather than by a fixed index.
    ListView levels = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    levels.performItemClick(null, positionOf(levels, "Advanced"), 0);
    TestDevice.settle();
    // The assertions are made on the home activity that back returns, after the choice has
    // settled.
    home = TestDevice.back(settings);

    List<String> shown = TestDevice.shownTexts(home);
    assertTrue(shown.toString(), shown.contains("Check your screen for dead pixels"));
    assertFalse(shown.contains("Get tips as notifications"));
  }

  @Test
  public void givingDataConsentInSettingsSendsTheInitialRecommendRequest() {
    // The account token is "token", and the request must carry it as "OAuth " + token, that is
    // "OAuth token".
    TestDevice.addGoogleAccount("token");
    Activity settings = openFromMenu(TestDevice.firstRunToHome(false), R.id.settings);
    // Before consent, no recommend request has been sent.
    assertTrue(recommendRequests().isEmpty());

    TestDevice.tapPreference(settings, "Share usage data");
    // The request is sent in the background.
    TestDevice.waitUntil(() -> !recommendRequests().isEmpty());

    List<Bundle> sent = recommendRequests();
    // Exactly one request is sent, not one per tap or retry.
    assertEquals(1, sent.size());
    assertEquals("OAuth token", sent.get(0).getString("Authorization"));
  }

  @Test
  public void aboutOpensTheAboutPageForThisVersion() {
    Activity settings = openFromMenu(TestDevice.firstRunToHome(true), R.id.settings);
    TestDevice.tapPreference(settings, "About");
    Intent about = shadowOf(settings).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, about.getAction());
    // The About URL carries the language and app version as query parameters.
    assertEquals("https://www.example.com/about?hl=en&version=1", about.getDataString());
  }

  @Test
  public void deviceDataShowsTheBatteryLevelTheDeviceReports() {
    // The sticky battery broadcast (level 40 of scale 50) is posted before the service binds, so
    // the device state built from it already holds that level.
    TestDevice.context().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 50));
    mBoundService = TestDevice.runBoundService(DeviceStateService.class);
    Activity home = TestDevice.firstRunToHome(true);
    // The home screen's device state service has refreshed the device state once this shows.
    TestDevice.waitUntil(() -> TestDevice.shownTexts(home).contains("Connect to a Wi-Fi network"));

    Activity data = openFromMenu(home, R.id.device_data);
    assertEquals(DeviceDataDisplayActivity.class, data.getClass());
    ExpandableListView components = data.findViewById(R.id.expandable_list_view);
    ExpandableListAdapter adapter = components.getExpandableListAdapter();
    // Expands and selects each group whose map has "Battery" among its values; selecting the group
    // brings it into view so its rows are laid out and shownTexts can read them.
    for (int group = 0; group < adapter.getGroupCount(); group++) {
      if (((Map<?, ?>) adapter.getGroup(group)).containsValue("Battery")) {
        components.expandGroup(group);
        components.setSelectedGroup(group);
      }
    }
    TestDevice.settle();

    List<String> shown = TestDevice.shownTexts(data);
    // Expects the value to be the text shown right after the "Charge level" label.
    int level = shown.indexOf("Charge level");
    assertTrue(shown.toString(), level >= 0);
    // 40 of 50 is 80%.
    assertEquals("At least half", shown.get(level + 1));
  }

  /** Picks the item of the activity's options menu, as the user would, and shows what it opens. */
  private static Activity openFromMenu(Activity activity, int itemId) {
    // The activity returned is whichever one the menu item started next.
    TestDevice.pickMenuItem(activity, itemId);
    return TestDevice.next(activity);
  }

  /**
   * Matches with contentEquals against each item cast to CharSequence. An absent text fails with
   * an AssertionError instead of returning a position.
   */
  private static int positionOf(ListView list, String text) {
    for (int position = 0; position < list.getCount(); position++) {
      if (text.contentEquals((CharSequence) list.getItemAtPosition(position))) {
        return position;
      }
    }
    throw new AssertionError("No item " + text);
  }

  /** The recommend requests that the app sent upstream so far. */
  private static List<Bundle> recommendRequests() {
    // Drops every sent message whose "__TYPE__" is not "RECOMMEND"; a message with no type is
    // dropped as well.
    List<Bundle> sent = GoogleCloudMessaging.getInstance(TestDevice.context()).getSentMessages();
    sent.removeIf(message -> !"RECOMMEND".equals(message.getString("__TYPE__")));
    return sent;
  }
}
