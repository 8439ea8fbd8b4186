package com.google.android.apps.cavalry;

import static com.google.android.apps.cavalry.QuickFixDevice.runFromCard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.apps.cavalry.activities.DeadPixelTestActivity;
import com.google.android.apps.cavalry.activities.VolumeTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The dead-pixel and volume tests, each run from its tip's card. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTestsTest {
  @Test
  public void deadPixelTestStepsThroughItsColoursOnTapsThenEnds() {
    // The dead-pixel tip is for advanced users, chosen in the warm welcome.
    Activity consent = TestDevice.launch();
    consent.findViewById(R.id.skip_data_consent_button).performClick();
    Activity welcome = TestDevice.follow(consent);
    welcome.findViewById(R.id.experience_level_radio_advanced).performClick();
    welcome.findViewById(R.id.warm_welcome_done_button).performClick();
    Activity home = TestDevice.follow(welcome);
    TestDevice.runJobs();

    Activity test = runFromCard(home, "Check your screen for dead pixels");
    assertEquals(DeadPixelTestActivity.class, test.getClass());
    View screen = test.getWindow().getDecorView();
    // On a tap the system shows its bars again and says so (as here); the test then fills the
    // screen with its next colour and hides the bars.
    for (int colour : new int[] {0xffff0000, 0xff00ff00, 0xff0000ff, 0xffffffff, 0xff000000}) {
      screen.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_VISIBLE);
      assertEquals(colour, ((ColorDrawable) screen.getBackground()).getColor());
      assertFalse(test.isFinishing());
    }
    screen.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_VISIBLE);
    assertTrue(test.isFinishing());
  }

  @Test
  public void volumeTestSetsTheNotificationVolumeAndPlaysTheSound() {
    // The ringer is up, and the notification sound is a file the device can play.
    AudioManager audio = TestDevice.context().getSystemService(AudioManager.class);
    audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
    ShadowMediaPlayer.addMediaInfo(
        DataSource.toDataSource(TestDevice.context(),
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
        new ShadowMediaPlayer.MediaInfo(1000, 0));
    List<MediaPlayer> players = new CopyOnWriteArrayList<>();
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    Activity home = TestDevice.firstRunToHome(false);

    Activity test = runFromCard(home, "Can't hear your notifications?");
    assertEquals(VolumeTestActivity.class, test.getClass());
    SeekBar level = (SeekBar) test.findViewById(R.id.volumeLevel);
    level.setProgress(level.getMax());
    assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION),
        audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));

    TestDevice.shownText(test, test.getString(R.string.button_play_sound)).performClick();
    TestDevice.waitUntil(() -> !players.isEmpty() && players.get(0).isPlaying());
  }
}
