/*
 * Shows one MediaContent either as a still image or as a video the user taps to play, by switching
 * the visibility of an image view, video view, shade, play icon and progress bar for each of five
 * statuses. loadMediaContent reports the content size, sets the video URI and enters LOADING. It
 * then decodes the bitmap on an AsyncTask and, back on the UI thread, shows the image and moves to
 * READY_TO_PLAY or STATIC_IMAGE. A click starts playback only when a video is loaded and playback
 * is ready or has finished. Completion moves to FINISHED_PLAYING, while an error drops the video
 * and falls back to the image.
 */
package com.google.android.apps.cavalry.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.google.android.apps.cavalry.R;

/**
 * Custom view for displaying/previewing images/video content.
 */
public class MediaView extends FrameLayout {

  private static final String LOG_TAG = MediaView.class.getSimpleName();

  // Views.
  private ImageView mImageView;
  private VideoView mVideoView;
  private View mVideoShade;
  private View mPlayImage;
  private ProgressBar mProgressBar;

  // Misc.
  private boolean mHasVideo = false;
  /**
   * mStatus is changed only through setStatus, which also sets visibilities; until the first
   * setStatus call the layout's own visibility values apply.
   */
  private Status mStatus = Status.STATIC_IMAGE;
  private Drawable mDefaultDrawable;
  /**
   * Every callback site checks for null, so a listener is optional and setListener(null) stops
   * callbacks.
   */
  @Nullable private MediaViewListener mListener;

  public interface MediaViewListener {
    /**
     * May fire twice per load: once from MediaContent's size and again with the displayed
     * drawable's intrinsic size once decoding ends.
     */
    void onCalculateImageSize(int imageWidthInPixels, int imageHeightInPixels);
    void onPlayVideo();
    void onVideoError(String errorMessage);
  }

  private enum Status {
    LOADING,
    STATIC_IMAGE,
    READY_TO_PLAY,
    PLAYING,
    FINISHED_PLAYING,
  }

  public MediaView(Context context) {
    this(context, null);
  }

  public MediaView(Context context, AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater inflater = (LayoutInflater) context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.media_view, this, true);

    // Shown whenever no bitmap can be produced, including when the content is null.
    mDefaultDrawable = context.getDrawable(R.drawable.header);

    mImageView = (ImageView) findViewById(R.id.media_view_image);
    mVideoView = (VideoView) findViewById(R.id.media_view_video);
    mVideoShade = findViewById(R.id.media_view_shade);
    mPlayImage = findViewById(R.id.media_view_play_image);
    mProgressBar = (ProgressBar) findViewById(R.id.media_view_progress);

    this.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        // Taps while loading, playing or showing a static image are ignored.
        if (readyToPlayVideo()) {
          setStatus(Status.PLAYING);
          mVideoView.start();
          if (mListener != null) {
            mListener.onPlayVideo();
          }
        }
      }
    });

    mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mediaPlayer) {
        setStatus(Status.FINISHED_PLAYING);
      }
    });

    mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
      @Override
      public boolean onError(MediaPlayer mp, int what, int extra) {
        // 44 is only the builder's initial capacity; for example what=1, extra=-5 gives "Error
        // showing video:1, -5".
        String message = new StringBuilder(44).append("Error showing video:")
            .append(what).append(", ").append(extra).toString();
        Log.e(LOG_TAG, message);

        if (mListener != null) {
          mListener.onVideoError(message);
        }

        // Clearing mHasVideo keeps readyToPlayVideo false, so later taps cannot restart the broken
        // video; returning true marks the error handled, so MediaPlayer does not also call the
        // completion listener.
        mHasVideo = false;
        mVideoView.stopPlayback();
        setStatus(Status.STATIC_IMAGE);
        return true;
      }
    });
  }

  private boolean readyToPlayVideo() {
    if (!mHasVideo) {
      return false;
    }
    switch (mStatus) {
      case READY_TO_PLAY:
      case FINISHED_PLAYING:
        return true;
      default:
        return false;
    }
  }

  private void notifyImageSize(int widthInPixels, int heightInPixels) {
    if (mListener != null) {
      mListener.onCalculateImageSize(widthInPixels, heightInPixels);
    }
  }

  public void setListener(MediaViewListener listener) {
    mListener = listener;
  }

  public void loadMediaContent(@Nullable final MediaContent mediaContent) {
    Size size = null;
    if (mediaContent != null) {
      // getSize blocks the calling thread, and for images it decodes the full bitmap to measure
      // it.
      size = mediaContent.getSize();
    }
    if (size != null) {
      notifyImageSize(size.getWidth(), size.getHeight());
    }

    Uri videoUri = null;
    if (mediaContent != null) {
      videoUri = mediaContent.getVideo();
    }
    // A null content or a non-video type leaves mHasVideo false, so the view stays image-only.
    mHasVideo = videoUri != null;

    mVideoView.setVideoURI(videoUri);
    setStatus(Status.LOADING);

    // Each call starts its own task, and each task applies its image and status in onPostExecute
    // when it finishes; execute must be called on the UI thread.
    AsyncTask<Void, Void, Bitmap> showImageTask = new AsyncTask<Void, Void, Bitmap>() {
      @Override
      protected Bitmap doInBackground(Void... params) {
        return mediaContent != null ? mediaContent.getBitmap() : null;
      }

      @Override
      protected void onPostExecute(Bitmap bitmap) {
        Drawable drawable = bitmap != null ? new BitmapDrawable(getResources(), bitmap)
            : mDefaultDrawable;

        mImageView.setImageDrawable(drawable);
        notifyImageSize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        // A video only becomes playable after the preview image is shown.
        setStatus(mHasVideo ? MediaView.Status.READY_TO_PLAY : MediaView.Status.STATIC_IMAGE);
      }
    };
    showImageTask.execute();
  }

  /**
   * mHasVideo is kept, but STATIC_IMAGE makes readyToPlayVideo false, so taps do nothing until the
   * next load.
   */
  public void stopPlayback() {
    mVideoView.stopPlayback();
    setStatus(Status.STATIC_IMAGE);
  }

  /**
   * Updates the View's visibility based on the current View state.
   */
  private void setStatus(Status state) {
    mStatus = state;
    // READY_TO_PLAY shows the image over the shaded video with the play icon; FINISHED_PLAYING
    // hides the image but keeps the shade and icon so the user can replay.
    switch (state) {
      case LOADING:
        mImageView.setVisibility(View.GONE);
        mVideoView.setVisibility(mHasVideo ? View.VISIBLE : View.GONE);
        mVideoShade.setVisibility(mHasVideo ? View.VISIBLE : View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mPlayImage.setVisibility(View.GONE);
        break;
      case STATIC_IMAGE:
        mImageView.setVisibility(View.VISIBLE);
        mVideoView.setVisibility(View.GONE);
        mVideoShade.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mPlayImage.setVisibility(View.GONE);
        break;
      case READY_TO_PLAY:
        mImageView.setVisibility(View.VISIBLE);
        mVideoView.setVisibility(View.VISIBLE);
        mVideoShade.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mPlayImage.setVisibility(View.VISIBLE);
        break;
      case PLAYING:
        mImageView.setVisibility(View.GONE);
        mVideoView.setVisibility(View.VISIBLE);
        mVideoShade.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mPlayImage.setVisibility(View.GONE);
        break;
      case FINISHED_PLAYING:
        mImageView.setVisibility(View.GONE);
        mVideoView.setVisibility(View.VISIBLE);
        mVideoShade.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mPlayImage.setVisibility(View.VISIBLE);
        break;
      default:
        // Not reachable with the five current statuses; a status added without a case here fails
        // loudly.
        throw new UnsupportedOperationException("Unsupported status: " + state);
    }
  }
}
