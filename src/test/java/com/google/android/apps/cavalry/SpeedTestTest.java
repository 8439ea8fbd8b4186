package com.google.android.apps.cavalry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.cavalry.activities.InternetSpeedTestActivity;
import com.google.android.apps.cavalry.network.ConnectivityResultDescriptions;
import com.google.android.apps.cavalry.network.ConnectivityResultDescriptions.ConnectivityResult;
import com.google.android.apps.cavalry.network.SpeedTestService;
import com.google.android.libraries.material.butterfly.ButterflyView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.time.Duration;

import standin.StandInServer;

/** The internet speed test, run from its tip's card against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {
  @Test
  public void speedTestPingsDownloadsAndShowsItsRatedResults() throws Exception {
    // www.google.com and www.gstatic.com resolve to 127.0.0.1 (src/test/resources/hosts).
    StandInServer server = new StandInServer(80, new File("stubs/server/content"));
    ServiceController<SpeedTestService> service =
        TestDevice.runBoundService(SpeedTestService.class);
    try {
      Activity home = TestDevice.firstRunToHome(false);
      Activity test = QuickFixDevice.runFromCard(home, "Test your internet speed");
      assertEquals(InternetSpeedTestActivity.class, test.getClass());

      // From here the device's clock moves only as the test moves it, not with each frame drawn:
      // a frame at a time until the ping is done and the download has connected, then not at all.
      // So the download ends before its warm-up and its speed comes from the whole file.
      ShadowChoreographer.setPaused(true);
      // Not on Wi-Fi: the test asks before it downloads.
      ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
          .performClick();
      TextView progress = (TextView) test.findViewById(R.id.connectivity_test_progress);
      TestDevice.waitUntil(() -> {
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        return test.getString(R.string.connectivity_progress_download)
            .contentEquals(progress.getText());
      });
      TestDevice.settle();
      // The ping animation plays in a loop while the test runs, past the end of its first cycle.
      Animator ping =
          ((ButterflyView) test.findViewById(R.id.butterfly_view)).getButterflyAnimator();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ping.getTotalDuration()));
      View results = test.findViewById(R.id.connectivity_test_results);
      assertEquals(View.GONE, results.getVisibility());
      assertTrue(ping.isStarted());
      // The results wait out the animation's minimum time.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

      assertEquals(View.VISIBLE, results.getVisibility());
      assertEquals("Your connection is great", text(test, R.id.connectivity_results_title));
      assertEquals("Latency is great: pages and calls respond at once.",
          text(test, R.id.connectivity_results_ping));
      assertEquals("Download speed is great: HD video plays smoothly.",
          text(test, R.id.connectivity_results_download));
    } finally {
      service.unbind().destroy();
      server.stop();
    }
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void ratingsFollowTheirBoundariesAndTheTitleTakesTheWorse() {
    Resources res = TestDevice.context().getResources();
    ConnectivityResultDescriptions best =
        ConnectivityResultDescriptions.fromResults(50, 5000000, res);
    assertEquals(ConnectivityResult.GREAT, best.pingResult);
    assertEquals(ConnectivityResult.GREAT, best.downloadResult);
    ConnectivityResultDescriptions below =
        ConnectivityResultDescriptions.fromResults(51, 4999999, res);
    assertEquals(ConnectivityResult.GOOD, below.pingResult);
    assertEquals(ConnectivityResult.GOOD, below.downloadResult);
    ConnectivityResultDescriptions worst = ConnectivityResultDescriptions.fromResults(401, 0, res);
    assertEquals(ConnectivityResult.VERY_POOR, worst.pingResult);
    assertEquals(ConnectivityResult.VERY_POOR, worst.downloadResult);

    ConnectivityResultDescriptions mixed =
        ConnectivityResultDescriptions.fromResults(10, 500000, res);
    assertEquals(ConnectivityResult.POOR, mixed.downloadResult);
    assertEquals("Your connection is <b>poor</b>", mixed.title);
    assertEquals("500.0 Kbps", mixed.downloadSpeedDescription);
    assertEquals("10 ms", mixed.pingLatencyDescription);
  }
}
