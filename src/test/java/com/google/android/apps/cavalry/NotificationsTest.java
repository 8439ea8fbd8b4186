/*
 * Tests tip notifications. Each test finishes first run and usually backs out so that no activity
 * is in front. It then fires the next scheduled alarm, runs the jobs that alarm schedules, and
 * reads the posted notification from the NotificationManager shadow. open replays the activities a
 * notification's PendingIntent starts, in order. Other tests send a GCM broadcast naming
 * recommended tips, and flush analytics to read the dismissal event.
 */
package com.google.android.apps.cavalry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.apps.cavalry.activities.DeviceHelpActivity;
import com.google.android.apps.cavalry.activities.FullScreenCardActivity;
import com.google.android.gms.analytics.AnalyticsTransport;
import com.google.android.gms.analytics.internal.AnalyticsContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Map;

/** Tip notifications: the weekly alarm, the notification it leads to, and its tap and dismissal. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
  @Test
  public void theAlarmNotifiesTheMostImportantNewTipOnlyWhileNoActivityIsInFront() {
    Activity home = TestDevice.firstRunToHome(true);
    fireTipAlarm();
    // With home in front, the alarm posts nothing.
    assertTrue(notifications().isEmpty());

    // Back out of the app, so that none of its activities is in front.
    TestDevice.back(home);
    fireTipAlarm();
    // The first tip notified is the dark-theme one, with its own title and short text.
    assertEquals("Try Dark theme", title(onlyNotification()));
    assertEquals("Easier on your eyes at night.",
        onlyNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());

    // A tip is notified once; the next alarm picks the next tip.
    fireTipAlarm();
    // onlyNotification asserts exactly one, so the new tip replaces the earlier notification
    // rather than adding to it.
    assertEquals("Use two apps at once", title(onlyNotification()));
  }

  @Test
  public void tappingTheNotificationOpensItsTipFullScreenAboveHome() throws Exception {
    TestDevice.back(TestDevice.firstRunToHome(true));
    fireTipAlarm();

    Activity shown = open(onlyNotification().contentIntent);
    assertEquals(FullScreenCardActivity.class, shown.getClass());
    assertTrue(TestDevice.shownTexts(shown).contains("Turn on Dark theme"));
    // Going back from the card reaches home, so the tap starts home beneath the full-screen card.
    assertEquals(DeviceHelpActivity.class, TestDevice.back(shown).getClass());
  }

  @Test
  public void dismissingTheNotificationReportsItsTipThoughAnEarlierOneWasTapped()
      throws Exception {
    TestDevice.back(TestDevice.firstRunToHome(true));
    fireTipAlarm();
    // The first notification is tapped, so its dismissal is never sent.
    TestDevice.back(TestDevice.back(open(onlyNotification().contentIntent)));
    fireTipAlarm();
    assertEquals("Use two apps at once", title(onlyNotification()));

    // Sends the delete intent directly, as the system would when the notification is swiped away.
    onlyNotification().deleteIntent.send();
    TestDevice.settle();

    // Flushes queued hits so that getSentHits includes the dismissal event.
    AnalyticsContext.getInstance(TestDevice.context()).getBackend().syncDispatchLocalHits();
    List<String> reported = new ArrayList<>();
    for (Map<String, String> hit : AnalyticsTransport.getSentHits()) {
      // In the hits, "ea" holds the event action and "el" its label, here the tip's id.
      if ("NOTIFICATION_DISMISSED".equals(hit.get("ea"))) {
        reported.add(hit.get("el"));
      }
    }
    // Only the second tip is reported, because the tapped first one sent no dismissal.
    assertEquals(Arrays.asList("split_screen"), reported);
  }

  @Test
  public void recommendedTipsThatArriveAreAnnouncedOnceAndOpenHome() throws Exception {
    TestDevice.back(TestDevice.firstRunToHome(true));
    String pkg = TestDevice.context().getPackageName();
    // A GCM receive broadcast addressed to the app's package, from the configured sender id,
    // naming recommended tips as a comma-separated list.
    TestDevice.context().sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
        .setPackage(pkg).addCategory(pkg)
        .putExtra("from", TestDevice.context().getString(R.string.gcm_sender_id))
        .putExtra("tips", "speed_test,volume_test"));
    TestDevice.settle();

    fireTipAlarm();
    // The next alarm announces the recommendations once, in place of a single tip.
    assertEquals("New tips are recommended for you", title(onlyNotification()));
    Activity home = open(onlyNotification().contentIntent);
    assertEquals(DeviceHelpActivity.class, home.getClass());

    // Announced once; the next alarm notifies a tip again, a recommended one first.
    TestDevice.back(home);
    fireTipAlarm();
    // Later alarms notify tips again, and a recommended one comes before the others.
    assertEquals("Is your internet slow?", title(onlyNotification()));
  }

  /** Lets the tip notification alarm go off, and runs the job it schedules. */
  private static void fireTipAlarm() {
    ShadowAlarmManager alarms = shadowOf(TestDevice.context().getSystemService(AlarmManager.class));
    // Fires the earliest scheduled alarm, then settles and runs its jobs so the notification is
    // posted before the caller reads it.
    alarms.fireAlarm(alarms.peekNextScheduledAlarm());
    TestDevice.settle();
    TestDevice.runJobs();
  }

  /** Sends the notification's tap intent and brings up the activities it starts, in order. */
  private static Activity open(PendingIntent tap) throws Exception {
    tap.send();
    // The most recently started comes first.
    Deque<Intent> started = new ArrayDeque<>();
    // Drains every started intent, pushing each one, so popping below replays them oldest first.
    for (Intent next = shadowOf((Application) TestDevice.context()).getNextStartedActivity();
        next != null; next = shadowOf((Application) TestDevice.context()).getNextStartedActivity()) {
      started.push(next);
    }
    Activity shown = null;
    while (!started.isEmpty()) {
      // Each started activity becomes the front one. The last is returned, or null if the tap
      // started nothing.
      shown = TestDevice.start(started.pop());
    }
    return shown;
  }

  private static List<Notification> notifications() {
    return shadowOf(TestDevice.context().getSystemService(NotificationManager.class))
        .getAllNotifications();
  }

  private static Notification onlyNotification() {
    // Fails unless exactly one notification is posted, then returns it.
    assertEquals(1, notifications().size());
    return notifications().get(0);
  }

  private static String title(Notification notification) {
    // Reads the title that the notification stores in its extras.
    return notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
  }
}
