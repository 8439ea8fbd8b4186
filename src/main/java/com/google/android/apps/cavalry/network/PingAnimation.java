/*
 * Loads the Ping.btfy butterfly animation once on a background AsyncTask and plays it on the view
 * in a loop. mCanPlay is the shared switch: start() sets it and begins or resumes the work, and
 * stop() clears it. The load callback, the end listener and the restart runnable each check it
 * before playing. Looping works by having the end listener post a runnable to the main-thread
 * handler, which cancels and restarts the animator.
 */
package com.google.android.apps.cavalry.network;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import com.google.android.libraries.material.butterfly.ButterflyAssetsLoader;
import com.google.android.libraries.material.butterfly.ButterflyStage;
import com.google.android.libraries.material.butterfly.ButterflyView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Ping animation. Loads the butterfly animation in the background and keeps it playing in a
 * loop.
 */
public class PingAnimation {

  private static final String LOG_TAG = PingAnimation.class.getSimpleName();

  private static final String ANIMATION_NAME = "Ping.btfy";

  private final ButterflyView mButterflyView;
  private final Handler mUiThreadHandler;
  /**
   * start() may be called before loading finishes. In that case the flag makes onPostExecute begin
   * playback.
   */
  private boolean mCanPlay = false;

  private final ButterflyAssetsLoader mButterflyAssetsLoader;
  private final AsyncTask<Void, Void, ButterflyStage> mLoadAnimationTask;
  /**
   * mCanPlay is checked again because stop() may run between posting and running. The null check
   * covers a view that has no stage yet.
   */
  private final Runnable mRestartAnimationRunnable = new Runnable() {
    @Override
    public void run() {
      Animator butterflyAnimator = mButterflyView.getButterflyAnimator();
      if (butterflyAnimator != null && mCanPlay) {
        butterflyAnimator.cancel();
        butterflyAnimator.start();
      }
    }
  };

  private AnimatorListenerAdapter loopListener =
      new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          if (mCanPlay) {
            mUiThreadHandler.post(mRestartAnimationRunnable);
          }
        }
      };

  public PingAnimation(ButterflyView butterflyView) {
    mButterflyView = butterflyView;
    // Built on the main looper, so posted restarts run on the UI thread.
    mUiThreadHandler = new Handler(mButterflyView.getContext().getMainLooper());
    mButterflyAssetsLoader = new ButterflyAssetsLoader(mButterflyView.getContext());
    // The following logic loads the animations in a background thread.
    mLoadAnimationTask = new AsyncTask<Void, Void, ButterflyStage>() {
      @Override
      protected ButterflyStage doInBackground(Void... params) {
        // Parse the animation data into a ButterflyStage object.
        return mButterflyAssetsLoader.load(ANIMATION_NAME, null);
      }

      @Override
      protected void onPostExecute(ButterflyStage butterflyStage) {
        // Pass ButterflyStage object to ButterflyView.
        mButterflyView.setButterflyStage(butterflyStage,
            new ButterflyAssetsImageLoader(new File(ANIMATION_NAME).getParent()));
        // If stop() ran during loading, the stage is set but playback does not begin.
        if (mCanPlay) {
          startAnimation();
        }
      }
    };
  }

  private void startAnimation() {
    Animator butterflyAnimator = mButterflyView.getButterflyAnimator();
    // The listener is removed before it is added, so repeated start() calls never stack duplicate
    // loop listeners.
    butterflyAnimator.removeListener(loopListener);
    butterflyAnimator.start();
    butterflyAnimator.addListener(loopListener);
  }

  /**
   * Stops the animation and cancels any lingering callbacks.
   */
  public void stop() {
    mCanPlay = false;
    Animator butterflyAnimator = mButterflyView.getButterflyAnimator();
    if (butterflyAnimator != null) {
      butterflyAnimator.removeListener(loopListener);
      butterflyAnimator.cancel();
    }
    // Drops any restart runnables that are already posted, so none can fire after stop().
    mUiThreadHandler.removeCallbacksAndMessages(null);
  }

  /**
   * Shows the animation and starts its loading process if it hasn't been loaded before.
   */
  public void start() {
    mCanPlay = true;
    // An AsyncTask can run only once, so its status decides what happens. PENDING begins the load.
    // RUNNING relies on onPostExecute seeing mCanPlay. FINISHED plays the loaded animation
    // directly.
    switch (mLoadAnimationTask.getStatus()) {
      case PENDING:
        mLoadAnimationTask.execute();
        break;

      case RUNNING:
        break;

      case FINISHED:
        startAnimation();
        break;

      default:
        break;
    }
  }

  // Loads images from assets directory.
  private class ButterflyAssetsImageLoader implements ButterflyView.ImageLoader {
    private final String mDirectory;

    public ButterflyAssetsImageLoader(String directory) {
      mDirectory = directory;
    }

    @Override
    public void loadImage(String fileName, final ImageView view) {
      try {
        InputStream inputStream =
            view.getContext().getAssets().open(new File(mDirectory, fileName).getPath());
        try {
          view.setImageDrawable(
              new BitmapDrawable(view.getContext().getResources(), inputStream));
        } finally {
          inputStream.close();
        }
      } catch (IOException e) {
        // A failed image is logged and the view is left unchanged.
        Log.e(LOG_TAG, "Error loading image: " + fileName, e);
      }
    }
  }
}
