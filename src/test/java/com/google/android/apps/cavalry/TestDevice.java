package com.google.android.apps.cavalry;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.Looper;
import android.os.PersistableBundle;
import android.preference.Preference;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.apps.cavalry.jobs.CavalryJobService;
import com.google.android.apps.cavalry.preferences.AppPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * What the device and its user do around the app in tests: starts activities the way the launcher
 * and the activity manager would, runs the jobs the app schedules and the services it binds,
 * delivers its messages, lets background work finish, and reads and taps what the screen shows.
 */
public final class TestDevice {
  /** The activities that are started and not finished, oldest first. */
  private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

  private TestDevice() {}

  public static Context context() {
    return RuntimeEnvironment.getApplication();
  }

  /** Starts the manifest's launcher activity and follows the activities it hands on to. */
  public static Activity launch() {
    Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
    return follow(start(launcher));
  }

  /**
   * Starts the app for the first time and goes through the data consent (accepted or skipped)
   * and the warm welcome to the home screen, then runs the jobs that the start scheduled.
   */
  public static Activity firstRunToHome(boolean acceptConsent) {
    Activity consent = launch();
    consent.findViewById(acceptConsent
        ? R.id.accept_data_consent_button : R.id.skip_data_consent_button).performClick();
    Activity welcome = follow(consent);
    welcome.findViewById(R.id.warm_welcome_done_button).performClick();
    Activity home = follow(welcome);
    runJobs();
    return home;
  }

  /**
   * Brings the activity that the intent names to resumed, as the activity manager would: the one
   * in front is paused and stopped, and one that finishes in onCreate is destroyed instead.
   */
  public static Activity start(Intent intent) {
    try {
      @SuppressWarnings("unchecked")
      Class<? extends Activity> type =
          (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      ActivityController<? extends Activity> below = front();
      if (below != null && !below.get().isFinishing()) {
        below.pause();
      }
      ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
      controller.create();
      if (controller.get().isFinishing()) {
        controller.destroy();
      } else {
        controller.start().postCreate(null).resume().visible();
        started.add(controller);
        if (below != null && !below.get().isFinishing()) {
          below.stop();
        }
      }
      settle();
      return controller.get();
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * While the activity in front has finished, ends it and brings up the activity it started, or
   * else the one below it; answers the activity in front.
   */
  public static Activity follow(Activity activity) {
    while (activity.isFinishing()) {
      ActivityController<? extends Activity> ended = front();
      if (ended != null && ended.get() == activity) {
        started.remove(ended);
        ended.pause();
      }
      Intent next = shadowOf(activity).getNextStartedActivity();
      Activity shown = next != null ? start(next) : null;
      if (ended != null && ended.get() == activity) {
        ended.stop().destroy();
      }
      if (shown == null && front() != null) {
        front().restart().resume();
        shown = front().get();
      }
      settle();
      if (shown == null) {
        return activity;
      }
      activity = shown;
    }
    return activity;
  }

  private static ActivityController<? extends Activity> front() {
    // Activities of an earlier test's application are gone with it.
    started.removeIf(c -> c.get().getApplication() != RuntimeEnvironment.getApplication());
    return started.isEmpty() ? null : started.get(started.size() - 1);
  }

  /** Presses Back and answers the activity in front then. */
  public static Activity back(Activity activity) {
    activity.onBackPressed();
    return follow(activity);
  }

  /** Brings up the activity that the given one started, if it started one; else answers it. */
  public static Activity next(Activity activity) {
    Intent next = shadowOf(activity).getNextStartedActivity();
    return next == null ? activity : start(next);
  }

  /** Picks the item of the activity's options menu, as the user would. */
  public static void pickMenuItem(Activity activity, int itemId) {
    Menu menu = new PopupMenu(activity, null).getMenu();
    assertTrue(activity.onCreateOptionsMenu(menu));
    assertTrue(activity.onOptionsItemSelected(menu.findItem(itemId)));
  }

  /** Taps the preference with the title in the settings screen's list. */
  public static void tapPreference(Activity settings, String title) {
    ListView list = settings.findViewById(android.R.id.list);
    for (int position = 0; position < list.getCount(); position++) {
      if (title.contentEquals(((Preference) list.getItemAtPosition(position)).getTitle())) {
        list.performItemClick(list.getChildAt(position), position, position);
        settle();
        return;
      }
    }
    throw new AssertionError("No preference " + title);
  }

  /**
   * Taps the shown text (scrolling the card list to it if needed) where it takes taps, in the view
   * or its nearest parent with a click listener, and answers the activity in front then.
   */
  public static Activity tap(Activity activity, String text) {
    View view = shownText(activity, text);
    assertNotNull(text + " not shown", view);
    while (!view.hasOnClickListeners()) {
      view = (View) view.getParent();
    }
    view.performClick();
    settle();
    return next(activity);
  }

  /** The texts that the activity's screen shows, in layout order. */
  public static List<String> shownTexts(Activity activity) {
    List<String> texts = new ArrayList<>();
    for (TextView view : shownTextViews(activity.getWindow().getDecorView())) {
      texts.add(view.getText().toString());
    }
    return texts;
  }

  /** The text views in the shown part of the view tree that show some text, in layout order. */
  public static List<TextView> shownTextViews(View root) {
    List<TextView> views = new ArrayList<>();
    collectTextViews(root, views);
    return views;
  }

  private static void collectTextViews(View view, List<TextView> views) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      views.add((TextView) view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectTextViews(((ViewGroup) view).getChildAt(i), views);
      }
    }
  }

  /** The first shown text view under the root that shows the text, or null. */
  public static TextView shownText(View root, String text) {
    for (TextView view : shownTextViews(root)) {
      if (text.contentEquals(view.getText())) {
        return view;
      }
    }
    return null;
  }

  /** The shown text view with the text, scrolling the activity's card list to it; or null. */
  public static TextView shownText(Activity activity, String text) {
    TextView found = shownText(activity.getWindow().getDecorView(), text);
    // The list fragment's view takes the fragment's id.
    View view = activity.findViewById(R.id.device_help_fragment);
    RecyclerView list = view instanceof RecyclerView ? (RecyclerView) view : null;
    for (int i = 0; found == null && list != null && i < list.getAdapter().getItemCount(); i++) {
      scrollTo(list, i);
      found = shownText(list, text);
    }
    return found;
  }

  /** Scrolls the list to the position and lays it out at once. */
  public static void scrollTo(RecyclerView list, int position) {
    list.scrollToPosition(position);
    list.measure(
        View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
    list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
  }

  /**
   * Creates the app's service and lets the app's bindService calls reach it, as the system would
   * (Robolectric alone answers a bind with no service). End it with unbind().destroy().
   */
  public static <T extends Service> ServiceController<T> runBoundService(Class<T> type) {
    Intent intent = new Intent(context(), type);
    ServiceController<T> controller = Robolectric.buildService(type, intent).create();
    IBinder binder = controller.get().onBind(intent);
    shadowOf((Application) context())
        .setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
    return controller;
  }

  /** Adds a Google account to the device, with the given token for the app's scope. */
  public static void addGoogleAccount(String authToken) {
    Account account = new Account("user@example.com", "com.google");
    AccountManager accounts = AccountManager.get(context());
    shadowOf(accounts).addAccount(account);
    accounts.setAuthToken(account, "oauth2:https://www.googleapis.com/auth/app_assist", authToken);
  }

  /**
   * Delivers a message of the app's content topic the way the messaging service does (as an
   * ordered broadcast), then runs the jobs that it schedules.
   */
  public static void receiveContentMessage() {
    Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
        .setPackage(context().getPackageName())
        .putExtra("from", AppPreferences.get(context()).getString("CONTENT_TOPIC", null));
    context().sendOrderedBroadcast(message, null);
    settle();
    runJobs();
  }

  /** Runs each pending job once, and the jobs those schedule, as JobScheduler would. */
  public static void runJobs() {
    JobScheduler scheduler = context().getSystemService(JobScheduler.class);
    Set<Integer> ran = new HashSet<>();
    for (JobInfo job = nextJob(scheduler, ran); job != null; job = nextJob(scheduler, ran)) {
      ran.add(job.getId());
      if (!job.isPeriodic()) {
        scheduler.cancel(job.getId());
      }
      runJob(job);
    }
  }

  private static JobInfo nextJob(JobScheduler scheduler, Set<Integer> ran) {
    for (JobInfo job : scheduler.getAllPendingJobs()) {
      if (!ran.contains(job.getId())) {
        return job;
      }
    }
    return null;
  }

  private static void runJob(JobInfo job) {
    ServiceController<CavalryJobService> controller =
        Robolectric.buildService(CavalryJobService.class).create();
    CavalryJobService service = controller.get();
    if (service.onStartJob(jobParameters(job.getId(), job.getExtras()))) {
      waitUntil(() -> shadowOf(service).getIsJobFinished());
    }
    settle();
    controller.destroy();
  }

  /** The parameters JobScheduler hands the job service for a run of the given job. */
  public static JobParameters jobParameters(int jobId, PersistableBundle extras) {
    return new JobParameters(null, null, jobId, extras, null, null, 0, false, false, false, null,
        null, null);
  }

  /** Waits until the main looper and the app's AsyncTasks have nothing left to do. */
  public static void settle() {
    waitUntil(() -> asyncTasksDone() && shadowOf(Looper.getMainLooper()).isIdle());
  }

  /**
   * Whether every AsyncTask handed on has run (its result then waits on the main looper). The
   * pool counts a task handed to an idle thread only once that thread runs it, so the tasks of
   * AsyncTask.execute are seen through its serial executor, whose active task stays set from the
   * hand-off until the last queued task has run.
   */
  private static boolean asyncTasksDone() {
    ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
    synchronized (AsyncTask.SERIAL_EXECUTOR) {
      if (ReflectionHelpers.getField(AsyncTask.SERIAL_EXECUTOR, "mActive") != null) {
        return false;
      }
    }
    return pool.getTaskCount() == pool.getCompletedTaskCount();
  }

  /** Runs the main looper until the condition holds; fails after 30 seconds. */
  public static void waitUntil(BooleanSupplier condition) {
    long deadline = System.currentTimeMillis() + 30_000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return;
      }
      if (System.currentTimeMillis() > deadline) {
        throw new AssertionError("Timed out waiting");
      }
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }
}
