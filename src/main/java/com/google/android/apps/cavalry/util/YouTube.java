package com.google.android.apps.cavalry.util;

import android.app.Activity;
import android.content.Intent;

import com.google.android.apps.cavalry.R;
import com.google.android.youtube.player.YouTubeStandalonePlayer;

/**
 * A minimal wrapper for the YouTube API so that its capabilities are easier
 * to use.
 */
public class YouTube {
  /**
   * Start offset in milliseconds.
   */
  private static final int TIME_BEGINNING = 0;

  /**
   * Opens the YouTube Standalone Player for the given video.
   *
   * @param activity the context to launch under
   * @param videoId the ID of the YouTube video
   */
  public static void openPlayer(Activity activity, String videoId) {
    String apiKey = activity.getResources().getString(R.string.api_key);
    // Plays from the beginning; the two true flags turn on autoplay and lightbox mode.
    Intent playIntent = YouTubeStandalonePlayer.createVideoIntent(activity, apiKey, videoId,
        TIME_BEGINNING, true, true);
    activity.startActivity(playIntent);
  }
}
