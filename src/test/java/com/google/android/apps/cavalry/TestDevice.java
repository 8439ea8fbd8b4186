package com.google.android.apps.cavalry;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.google.android.apps.cavalry.jobs.CavalryJobService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * What the device does around the app in tests: starts activities the way the launcher and the
 * activity manager would, runs the jobs the app schedules, and lets background work finish.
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
    JobParameters params = new JobParameters(null, null, job.getId(), job.getExtras(), null, null,
        0, false, false, false, null, null, null);
    if (service.onStartJob(params)) {
      waitUntil(() -> shadowOf(service).getIsJobFinished());
    }
    settle();
    controller.destroy();
  }

  /** Waits until the main looper and the AsyncTask pool have nothing left to do. */
  public static void settle() {
    ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
    waitUntil(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty()
        && shadowOf(Looper.getMainLooper()).isIdle());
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
