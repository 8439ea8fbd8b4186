package com.google.android.apps.cavalry.util;

import android.view.View;
import android.widget.TextView;

import com.google.android.apps.cavalry.R;

/**
 * Helper to build a snackbar+faceplate toast view.
 *
 * <p>Shown through {@link ActionableToastManager}, which adds and removes the view from the window
 * manager and pushes on-screen views up to make room for the toast at the bottom of the screen.
 */
public class ActionableToast {
  public static final long DEFAULT_DURATION_MS = 5000;

  public static final long SHORT_DURATION_MS = 1000;

  // Reference back to the toast manager.
  private final ActionableToastManager mToastManager;
  private final TextView mSnackText;
  private final TextView mActionText;

  /**
   * This view is automatically added and removed to the window manager when the toast is shown and
   * hidden.
   */
  protected final View mRootView;

  /**
   * Main visible part of the toast. This view animates when the toast slides on and off screen.
   */
  protected final View mMainView;

  /**
   * Creates a new empty custom toast.
   */
  public ActionableToast(ActionableToastManager toastManager) {
    mToastManager = toastManager;
    // The parent is null because the manager attaches this view as a window root, and addView
    // supplies its layout params.
    mRootView = mToastManager.mInflater.inflate(R.layout.toast_actionable, null);
    mMainView = mRootView.findViewById(R.id.toast);
    mSnackText = (TextView) mRootView.findViewById(R.id.text);
    mActionText = (TextView) mRootView.findViewById(R.id.action);
  }

  public ActionableToast setText(String text) {
    mSnackText.setText(text);
    return this;
  }

  public ActionableToast setText(int textResId) {
    // String resources are resolved through the manager's application context.
    return setText(mToastManager.mContext.getString(textResId));
  }

  public ActionableToast setButton(String text, final View.OnClickListener callback) {
    mActionText.setVisibility(View.VISIBLE);
    mActionText.setText(text);
    // The toast is dismissed before the callback runs, so the callback sees it already sliding off
    // and never the current toast.
    mActionText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mToastManager.dismiss(ActionableToast.this);
        callback.onClick(v);
      }
    });
    return this;
  }

  public ActionableToast setButton(int textResId, final View.OnClickListener callback) {
    return setButton(mToastManager.mContext.getString(textResId), callback);
  }

  /**
   * Shows this toast for the default duration.
   */
  public void show() {
    // The toast must have been built against this same manager, since show() hands it back to that
    // manager.
    mToastManager.show(this, DEFAULT_DURATION_MS);
  }

  public void show(long durationMs) {
    mToastManager.show(this, durationMs);
  }
}
