// Stand-in for the YouTube Android Player API's
// com.google.android.youtube.player.YouTubeStandalonePlayer (its jar is not on any Maven
// repository): instead of the standalone player, the video's web address is opened.
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class YouTubeStandalonePlayer {
  private YouTubeStandalonePlayer() {}

  /**
   * Returns an ACTION_VIEW intent for the video's watch page, starting at startTimeMillis (whole
   * seconds). The API key, autoplay and lightbox mode only apply to the real player.
   */
  public static Intent createVideoIntent(Activity activity, String apiKey, String videoId,
      int startTimeMillis, boolean autoplay, boolean lightboxMode) {
    Uri.Builder uri = Uri.parse("https://www.youtube.com/watch").buildUpon()
        .appendQueryParameter("v", videoId);
    if (startTimeMillis >= 1000) {
      uri.appendQueryParameter("t", (startTimeMillis / 1000) + "s");
    }
    return new Intent(Intent.ACTION_VIEW, uri.build());
  }
}
