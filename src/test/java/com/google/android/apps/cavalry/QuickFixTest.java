/*
 * Drives the quick fixes on tips' cards inside the running app and checks their effects on the
 * device: switches that change Wi-Fi, Bluetooth and the tip-notification preference and alarm,
 * buttons whose started intent is compared with an expected one, a screen-timeout button whose
 * toast can undo it, and a launch-app button. A last test calls ActionCollection and BoundAction
 * directly to show that arguments of the wrong kind are refused. The device state is set first,
 * then startApp binds DeviceStateService and reaches home, so the app's first refresh sees that
 * state. The bound service is kept in a field and torn down after each test.
 */
package com.google.android.apps.cavalry;

import static com.google.android.apps.cavalry.QuickFixDevice.card;
import static com.google.android.apps.cavalry.QuickFixDevice.openTip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.Switch;

import com.google.android.apps.cavalry.components.DeviceStateService;
import com.google.android.apps.cavalry.conditions.actions.ActionCollection;
import com.google.android.apps.cavalry.conditions.actions.Argument;
import com.google.android.apps.cavalry.conditions.actions.ArgumentType;
import com.google.android.apps.cavalry.conditions.actions.BoundAction;
import com.google.cavalry.nano.Proto;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

/** The quick fixes on the tips' cards, each applied from its card on the running app. */
@RunWith(RobolectricTestRunner.class)
public class QuickFixTest {
  /**
   * Set by startApp or directly by the buttons test; it stays null only in
   * actionsRejectArgumentsThatDoNotFit, which never binds the service.
   */
  private ServiceController<DeviceStateService> mDeviceStateService;

  @After
  public void stopDeviceStateService() {
    // The null check lets the teardown run after tests that never bound the service.
    if (mDeviceStateService != null) {
      mDeviceStateService.unbind().destroy();
    }
  }

  /** Starts the app after the device's state was set, so its first refresh sees that state. */
  private Activity startApp() {
    // Bound before the home screen starts, in keeping with the ordering rule in startApp's
    // comment.
    mDeviceStateService = TestDevice.runBoundService(DeviceStateService.class);
    return TestDevice.firstRunToHome(false);
  }

  @Test
  public void switchesTurnWifiBluetoothAndTipNotificationsOnAndOff() {
    // Wi-Fi off and Bluetooth on are set before startApp, so each switch starts out mirroring
    // them: unchecked for Wi-Fi and checked for Bluetooth.
    Context context = TestDevice.context();
    WifiManager wifi = context.getSystemService(WifiManager.class);
    BluetoothAdapter bluetooth = context.getSystemService(BluetoothManager.class).getAdapter();
    wifi.setWifiEnabled(false);
    bluetooth.enable();
    Activity home = startApp();

    Activity cards = openTip(home, "Wi-Fi is turned off");
    Switch toggle = (Switch) card(cards, "Wi-Fi is turned off").findViewById(R.id.option_toggle);
    assertFalse(toggle.isChecked());
    toggle.performClick();
    assertTrue(wifi.isWifiEnabled());
    // Each tip is opened from home, so the test goes back after each card and carries on with the
    // home activity that back returns.
    home = TestDevice.back(cards);

    String bluetoothTip = "Turn off Bluetooth when you're not using it";
    cards = openTip(home, bluetoothTip);
    toggle = (Switch) card(cards, bluetoothTip).findViewById(R.id.option_toggle);
    assertTrue(toggle.isChecked());
    toggle.performClick();
    assertFalse(bluetooth.isEnabled());
    home = TestDevice.back(cards);

    cards = openTip(home, "Get tips as notifications");
    toggle = (Switch) card(cards, "Get tips as notifications").findViewById(R.id.option_toggle);
    assertTrue(toggle.isChecked());
    // Tip notifications start out on, with the display alarm already scheduled, before the switch
    // is touched.
    assertTrue(tipAlarmSet());
    // Clicking off and then on again checks both directions: the stored preference and the
    // scheduled alarm must follow the switch each time.
    toggle.performClick();
    TestDevice.settle();
    assertFalse(notificationsPreference());
    assertFalse(tipAlarmSet());
    toggle.performClick();
    TestDevice.settle();
    assertTrue(notificationsPreference());
    assertTrue(tipAlarmSet());
  }

  /**
   * Reads the key from the app's own string resource. The default of false means a missing key
   * counts as off.
   */
  private static boolean notificationsPreference() {
    Context context = TestDevice.context();
    return PreferenceManager.getDefaultSharedPreferences(context)
        .getBoolean(context.getString(R.string.prefs_notifications_enabled), false);
  }

  /**
   * Scans every alarm in the shadow AlarmManager for one whose PendingIntent carries the
   * display-notification action. Alarms with no PendingIntent are skipped.
   */
  private static boolean tipAlarmSet() {
    AlarmManager alarms = TestDevice.context().getSystemService(AlarmManager.class);
    for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
      if (alarm.operation != null
          && "com.google.android.libraries.cavalry.DISPLAY_NOTIFICATION"
              .equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
        return true;
      }
    }
    return false;
  }

  @Test
  public void buttonsStartTheSettingsUninstallWebsiteAndHelpScreens() {
    // A rooted device on Android 14, so the rooted and update tips show. The app reads these
    // once, when its DeviceState is made (here by its DeviceStateService).
    int sdk = Build.VERSION.SDK_INT;
    // A test-keys build tag is what makes the device look rooted.
    ShadowBuild.setTags("test-keys");
    // The fake SDK level holds only while the service is created, which is when the app reads it.
    // The finally block restores the real value even if binding throws, so nothing later sees 34.
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 34);
    try {
      mDeviceStateService = TestDevice.runBoundService(DeviceStateService.class);
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }
    // Reaches home only after the service is bound, in the same order as startApp.
    Activity home = TestDevice.firstRunToHome(false);

    assertStartsFromButton(home, "Turn on Dark theme",
        new Intent("android.settings.DISPLAY_SETTINGS"));
    assertStartsFromButton(home, "Free up space by removing apps you don't use",
        new Intent(Intent.ACTION_DELETE, Uri.parse("package:com.example.unusedgame")));
    assertStartsFromButton(home, "Your device is rooted",
        new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com/help/rooted-devices")));
    // Nothing here shows help, so the help launcher opens the article's fallback page.
    assertStartsFromButton(home, "Update to the latest Android version", new Intent(
        Intent.ACTION_VIEW, Uri.parse("http://www.example.com/help/system-update?fallback=1")));
  }

  /**
   * filterEquals compares action, data, type, package, component and categories but not extras. So
   * the started intent must match on action and data and, like the expected ones, name no
   * component. If nothing was started, started is null, filterEquals returns false and the message
   * shows null.
   */
  private static void assertStartsFromButton(Activity home, String tip, Intent expected) {
    Activity cards = openTip(home, tip);
    card(cards, tip).findViewById(R.id.quick_fix_button).performClick();
    Intent started = shadowOf(cards).getNextStartedActivity();
    assertTrue(tip + ": " + started, expected.filterEquals(started));
    // The returned home activity is discarded; the caller keeps using its original home for the
    // next tip.
    TestDevice.back(cards);
  }

  @Test
  public void screenTimeoutButtonSetsTheSystemSettingAndUndoRestoresIt() {
    ContentResolver settings = TestDevice.context().getContentResolver();
    // Starts with a 120000 ms timeout. The button must set it to 30000 ms, and undo must bring
    // back exactly 120000.
    Settings.System.putInt(settings, "screen_off_timeout", 120000);
    Activity home = startApp();

    String tip = "Save battery with a shorter screen timeout";
    Activity cards = openTip(home, tip);
    card(cards, tip).findViewById(R.id.quick_fix_button).performClick();
    assertEquals(30000, Settings.System.getInt(settings, "screen_off_timeout", 0));

    // The toast that reports the change offers to undo it.
    ShadowWindowManagerImpl windows =
        Shadow.extract(TestDevice.context().getSystemService(WindowManager.class));
    // Keeps the first view with R.id.action found across all attached windows. If no window has
    // one, undo stays null and the click below fails the test with a NullPointerException.
    View undo = null;
    for (View window : windows.getViews()) {
      undo = undo != null ? undo : window.findViewById(R.id.action);
    }
    undo.performClick();
    assertEquals(120000, Settings.System.getInt(settings, "screen_off_timeout", 0));
  }

  @Test
  public void launchAppButtonStartsTheTipsProductApp() {
    // Registers an activity in the package that the tip's app is found by, with a MAIN/LAUNCHER
    // filter, before startApp so the app can resolve it. Only the component of the started intent
    // is compared afterwards.
    ComponentName clock = new ComponentName("com.google.android.deskclock", "com.example.Clock");
    IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    shadowOf(TestDevice.context().getPackageManager()).addActivityIfNotPresent(clock);
    shadowOf(TestDevice.context().getPackageManager()).addIntentFilterForActivity(clock, launcher);
    Activity home = startApp();

    String tip = "Set an alarm with the Clock app";
    Activity cards = openTip(home, tip);
    View launchApp = card(cards, tip).findViewById(R.id.launch_app_button);
    assertEquals(View.VISIBLE, launchApp.getVisibility());
    launchApp.performClick();
    assertEquals(clock, shadowOf(cards).getNextStartedActivity().getComponent());
  }

  @Test
  public void actionsRejectArgumentsThatDoNotFit() {
    Context context = TestDevice.context();
    ActionCollection actions = ActionCollection.get();
    Argument settingsPage = new Argument("android.settings.WIFI_SETTINGS", ArgumentType.STRING);

    // A button action needs its declared argument types; a switch needs a one-boolean action.
    assertFalse(actions.bindAction(
        5, Collections.singletonList(new Argument(5, ArgumentType.INTEGER)), 0).apply(context));
    assertFalse(actions.bindAction(5, Collections.singletonList(settingsPage), 2).apply(context));
    assertFalse(actions.bindAction(8, Collections.singletonList(
        new Argument("screen_off_timeout", ArgumentType.STRING)), 0).apply(context));
    // LaunchSettings starts only settings pages.
    assertTrue(actions.bindAction(5, Collections.singletonList(
        new Argument("android.intent.action.VIEW", ArgumentType.STRING)), 0).apply(context));
    // apply returned true, yet no activity was started. A true result means the action was
    // accepted, not that a screen opened.
    assertNull(shadowOf((Application) context).getNextStartedActivity());

    // Stored actions with an unknown id or unfit arguments are refused.
    Proto.BoundAction unknown = new Proto.BoundAction();
    // 99 stands for an action id outside the collection; fromProto must refuse it.
    unknown.action = 99;
    assertThrowsIllegalArgument(unknown);
    Proto.BoundAction wifiWithText = new Proto.BoundAction();
    // A known id paired with a STRING argument is also refused when loaded from its stored form.
    wifiWithText.action = 1;
    wifiWithText.argument = Argument.toProtoList(Arrays.asList(settingsPage));
    assertThrowsIllegalArgument(wifiWithText);
  }

  /**
   * Passes only when fromProto throws IllegalArgumentException. If fromProto accepts the proto,
   * the AssertionError below names the action id; it is not caught by the IllegalArgumentException
   * handler. Any other exception also propagates.
   */
  private static void assertThrowsIllegalArgument(Proto.BoundAction proto) {
    try {
      BoundAction.fromProto(proto);
      throw new AssertionError("accepted action " + proto.action);
    } catch (IllegalArgumentException expected) {
      // Refused.
    }
  }
}
