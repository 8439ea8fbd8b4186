/*
 * Lets the user try out notification volume. On creation it requests audio focus, places a seek
 * bar at the current notification volume and writes every seek bar move back to that stream. A
 * play action sounds the default notification tone on a background task, and onDestroy gives up
 * the focus.
 */
package com.google.android.apps.cavalry.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.apps.cavalry.R;

/**
 * Activity with a series of actions to support/verify audio volume levels.
 */
public class VolumeTestActivity extends Activity {

  /**
   * Starts this activity from the given context and returns the Intent it launched.
   */
  public static Intent start(Context ctx) {
    Intent intent = new Intent(ctx, VolumeTestActivity.class);
    ctx.startActivity(intent);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_volume_test);

    AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
    requestAudioFocus(am);
    setupSeekBar(am);
  }

  /**
   * Releases the focus taken in requestAudioFocus; both calls pass a null listener.
   */
  @Override
  protected void onDestroy() {
    ((AudioManager) getSystemService(AUDIO_SERVICE)).abandonAudioFocus(null);
    super.onDestroy();
  }

  private void setupSeekBar(final AudioManager am) {
    final SeekBar level = (SeekBar) findViewById(R.id.volumeLevel);

    final int maxLevel = am.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
    // Get the max level of the seek bar.
    final int maxProgress = level.getMax();

    // Scale the current stream volume to the seek bar range.
    final int currVolume = am.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
    // Multiplying before dividing keeps integer precision. With maxProgress 100, maxLevel 7 and
    // currVolume 3, the bar starts at 300 / 7 = 42.
    final int currLevel = maxProgress * currVolume / maxLevel;
    level.setProgress(currLevel);

    // The listener is attached after setProgress, so placing the bar at start does not write the
    // volume back.
    level.setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {}

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {}

          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Map from seek bar range to audio manager level range.
            int newLevel = maxLevel * progress / maxProgress;
            // With the same numbers, progress 50 becomes 7 * 50 / 100 = 3, because integer
            // division truncates toward zero.
            setVolume(newLevel, am);
          }
        });
  }

  private void requestAudioFocus(AudioManager am) {
    // Request audio focus.
    int result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
      Toast.makeText(this, getString(R.string.diagtest_volume_focus_err), Toast.LENGTH_SHORT)
          .show();
    }
  }

  /** Set system notification volume level to the given {@param musicVolume}. */
  private void setVolume(int musicVolume, AudioManager am) {
    // Flags 0 set the level without showing the system volume panel or playing a feedback sound.
    am.setStreamVolume(AudioManager.STREAM_NOTIFICATION, musicVolume, 0);
  }

  public void onPlaySound(View view) {
    // The clicked view is cast to Button, so this handler must only be wired to a Button.
    new SoundPlayer((Button) view).execute();
  }

  private class SoundPlayer extends AsyncTask<Void, Void, Void> {

    private Button button;

    public SoundPlayer(Button button) {
      this.button = button;
    }

    @Override
    protected void onPreExecute() {
      // Runs on the UI thread and blocks repeat presses while a tone is playing.
      button.setClickable(false);
    }

    @Override
    protected Void doInBackground(Void... params) {
      RingtoneManager.getRingtone(
              getApplicationContext(),
              RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
          .play();
      try {
        // play() starts playback and returns, so this two-second sleep is what keeps the button
        // disabled while the tone sounds.
        Thread.sleep(2000);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      // Back on the UI thread, the button accepts clicks again.
      button.setClickable(true);
    }
  }
}
