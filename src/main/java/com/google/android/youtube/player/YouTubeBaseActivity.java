/*
 * Activity that records how far its lifecycle has advanced and forwards each lifecycle callback to
 * the one registered YouTubePlayerView. The nested listener returned by getPlayerViewListener
 * registers views: a different, earlier view first receives c(true), and the new view is brought
 * up to the current stage. Player state restored in onCreate is held until the listener's
 * three-argument a passes it on once.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.os.Bundle;

public class YouTubeBaseActivity extends Activity {

  private static final String KEY_PLAYER_VIEW_STATE = "YouTubeBaseActivity.KEY_PLAYER_VIEW_STATE";

  /**
   * Stages are compared by order in the listener, so these values must stay ascending: onStop sets
   * NONE, onStart and onPause set PAUSED, onResume sets RESUMED.
   */
  private static final int STATE_NONE = 0;
  private static final int STATE_PAUSED = 1;
  private static final int STATE_RESUMED = 2;

  private YouTubePlayerView playerView;
  private PlayerViewListener playerViewListener;
  private int lifecycleState;
  private Bundle playerViewState;

  final YouTubePlayerView.b getPlayerViewListener() {
    return playerViewListener;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    playerViewListener = new PlayerViewListener();
    playerViewState = (savedInstanceState == null) ? null :
        savedInstanceState.getBundle(KEY_PLAYER_VIEW_STATE);
  }

  @Override
  protected void onDestroy() {
    if (playerView != null) {
      playerView.b(isFinishing());
    }
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    lifecycleState = STATE_PAUSED;

    if (playerView != null) {
      playerView.c();
    }
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    lifecycleState = STATE_RESUMED;

    if (playerView != null) {
      playerView.b();
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // With no view registered yet, the unconsumed restored bundle is saved again so it survives
    // another recreation.
    outState.putBundle(KEY_PLAYER_VIEW_STATE, playerView != null ? playerView.e() : playerViewState);
  }

  @Override
  protected void onStart() {
    super.onStart();
    lifecycleState = STATE_PAUSED;

    if (playerView != null) {
      playerView.a();
    }
  }

  @Override
  protected void onStop() {
    lifecycleState = STATE_NONE;

    if (playerView != null) {
      playerView.d();
    }
    super.onStop();
  }

  private final class PlayerViewListener implements YouTubePlayerView.b {

    @Override
    public final void a(YouTubePlayerView youTubePlayerView) {
      if (YouTubeBaseActivity.this.playerView != null
          && YouTubeBaseActivity.this.playerView != youTubePlayerView) {
        YouTubeBaseActivity.this.playerView.c(true);
      }
      YouTubeBaseActivity.this.playerView = youTubePlayerView;

      // Replays missed callbacks: a view registered while resumed receives a() and then b(); while
      // paused, only a().
      if (lifecycleState > STATE_NONE) {
        youTubePlayerView.a();
      }
      if (lifecycleState >= STATE_RESUMED) {
        youTubePlayerView.b();
      }
    }

    @Override
    public final void a(YouTubePlayerView youTubePlayerView, String str,
        YouTubePlayer.OnInitializedListener onInitializedListener) {
      youTubePlayerView.a(YouTubeBaseActivity.this, youTubePlayerView, str, onInitializedListener,
          playerViewState);
      // Cleared so the saved state reaches only the first initialization.
      playerViewState = null;
    }
  }
}
