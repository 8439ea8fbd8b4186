package com.google.android.apps.cavalry.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.DecelerateInterpolator;

import com.google.android.apps.common.inject.annotation.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ActionableToastManager {
  /**
   * Duration in milliseconds for every slide animation, for both the toast and the pushed view.
   */
  private static final int DURATION_ANIMATION = 500;

  Context mContext;

  @Inject
  WindowManager mWindowManager;

  LayoutInflater mInflater;

  private View mPushView;
  private ActionableToast mCurrentToast;

  @Inject
  public ActionableToastManager(@ApplicationContext Context context) {
    mContext = context;
    mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  public ActionableToast makeToast(String text) {
    return new ActionableToast(this).setText(text);
  }

  public ActionableToast makeToast(int textResId) {
    return new ActionableToast(this).setText(textResId);
  }

  /**
   * Shows a toast immediately, dismissing any toast currently showing.
   *
   * @param toast             a toast
   * @param durationMs        duration for the toast
   */
  public void show(final ActionableToast toast, long durationMs) {
    // Only one toast at a time.
    if (mCurrentToast != null) {
      // This starts the old toast's slide-down and returns the pushed view, before the new toast
      // pushes it up again.
      dismiss(mCurrentToast);
    }
    mCurrentToast = toast;

    // Attach the view to the window manager.
    mWindowManager.addView(toast.mRootView, getToastLayoutParams());

    // Manually drive the layout of the views in order to animate them.
    measureToast(toast);
    placeToastOffScreen(toast);

    // Drive slide-up animation using the view animator.
    animateToastOnScreen(toast).start();
    pushViewToMakeRoomForToast(toast);

    // Post timed dismiss
    toast.mRootView.postDelayed(new Runnable() {
      @Override
      public void run() {
        dismiss(toast);
      }
    }, durationMs);
  }

  /**
   * Returns the layout params for the toast's window.
   */
  private LayoutParams getToastLayoutParams() {
    LayoutParams params = new LayoutParams();
    params.height = LayoutParams.WRAP_CONTENT;
    params.width = LayoutParams.MATCH_PARENT;
    params.format = PixelFormat.TRANSLUCENT;
    params.type = LayoutParams.TYPE_TOAST;
    params.gravity = Gravity.BOTTOM;
    params.flags = LayoutParams.FLAG_NOT_FOCUSABLE;
    return params;
  }

  /**
   * Needed because the view is manually positioned.
   */
  private void measureToast(ActionableToast toast) {
    LayoutParams params = (LayoutParams) toast.mRootView.getLayoutParams();
    Point size = new Point();
    mWindowManager.getDefaultDisplay().getSize(size);
    int widthSpec = MeasureSpec.makeMeasureSpec(size.x, MeasureSpec.EXACTLY);
    int heightSpec = MeasureSpec.makeMeasureSpec(size.y, MeasureSpec.EXACTLY);
    // MATCH_PARENT gives an exact display-width spec. WRAP_CONTENT height gives at most the
    // display height.
    int viewWidth = ViewGroup.getChildMeasureSpec(widthSpec, 0, params.width);
    int viewHeight = ViewGroup.getChildMeasureSpec(heightSpec, 0, params.height);
    toast.mRootView.measure(viewWidth, viewHeight);
  }

  private void placeToastOffScreen(ActionableToast toast) {
    // Shifting the view down by its own height starts it just below the bottom edge of the window.
    toast.mMainView.setTranslationY(toast.mMainView.getMeasuredHeight());
  }

  private ViewPropertyAnimator animateToastOnScreen(ActionableToast toast) {
    return normalizeAnimator(toast.mMainView.animate()).translationY(0f);
  }

  private ViewPropertyAnimator animateToastOffScreen(ActionableToast toast) {
    return normalizeAnimator(toast.mMainView.animate())
        .translationY(toast.mMainView.getMeasuredHeight());
  }

  private ViewPropertyAnimator normalizeAnimator(ViewPropertyAnimator animator) {
    return animator.setInterpolator(new DecelerateInterpolator()).setDuration(DURATION_ANIMATION);
  }

  private void pushViewToMakeRoomForToast(ActionableToast toast) {
    if (mPushView != null) {
      // The push view rises by the same height the toast occupies, so the two move together.
      normalizeAnimator(mPushView.animate()).translationY(-toast.mMainView.getMeasuredHeight())
          .start();
    }
  }

  private void returnPushedView() {
    if (mPushView != null) {
      normalizeAnimator(mPushView.animate()).translationY(0.0f).start();
    }
  }

  /**
   * Sets the view to be pushed by any toast showing. If the view has changed, the old view's
   * translation is reset and the new view's translation is modified to match any toast that is
   * showing.
   */
  public void setPushView(View view) {
    if (mPushView != view) {
      if (mPushView != null) {
        mPushView.setTranslationY(0);
      }
      // A newly set view takes the lift of any toast already showing, without animating. Passing
      // null only resets the old view.
      if (view != null && mCurrentToast != null) {
        view.setTranslationY(-mCurrentToast.mMainView.getMeasuredHeight());
      }
    }
    mPushView = view;
  }

  public View getPushView() {
    return mPushView;
  }

  protected void dismiss(final ActionableToast toast) {
    // Only the current toast is acted on, so repeat or stale calls never remove a view twice.
    if (mCurrentToast == toast) {
      mCurrentToast = null;

      ViewPropertyAnimator animator = animateToastOffScreen(toast);

      // Remove the view from the window once the slide-down animation ends.
      animator.withEndAction(new Runnable() {
        @Override
        public void run() {
          mWindowManager.removeView(toast.mRootView);
        }
      });
      returnPushedView();
    }
  }
}
