package com.google.android.apps.cavalry.util;

import android.app.Activity;
import android.view.View;

/**
 * A utility class that helps with showing and hiding system UI such as the
 * status bar and navigation/system bar.
 *
 * @see android.view.View#setSystemUiVisibility(int)
 */
public class SystemUiHider {

  /**
   * A callback interface used to listen for system UI visibility changes.
   */
  public interface OnVisibilityChangeListener {

    /**
     * Called when the system UI visibility has changed.
     *
     * @param visible True if the system UI is visible.
     */
    public void onVisibilityChange(boolean visible);
  }

  /**
   * Activity that this view hider works with.
   */
  protected Activity mActivity;

  /**
   * View whose system UI visibility is controlled.
   */
  protected View mAnchorView;

  /**
   * The current handler for visibility change events.
   */
  protected OnVisibilityChangeListener mOnVisibilityChangeListener;

  /**
   * Whether the system UI is currently visible.
   */
  private boolean mVisible = true;

  /**
   * Index of the next background color in colors.
   */
  private int colorIndex;

  /**
   * Flags for {@link View#setSystemUiVisibility(int)} to use when showing the system UI.
   */
  private int mShowFlags;

  /**
   * Flags for {@link View#setSystemUiVisibility(int)} to use when hiding the system UI.
   */
  private int mHideFlags;

  /**
   * Flags to test against the first parameter in {@link android.view.View.OnSystemUiVisibilityChangeListener#onSystemUiVisibilityChange(int)}
   * to determine the system UI visibility state.
   */
  private int mTestFlags;

  /**
   * Cycled in order each time the system UI is reported visible.
   */
  private static int[] colors = { 0xffff0000, 0xff00ff00, 0xff0000ff, 0xffffffff, 0xff000000};

  /**
   * Creates and initializes an instance of the utility class for the given
   * activity.
   */
  public static SystemUiHider getInstance(Activity activity, View anchorView) {
    return new SystemUiHider(activity, anchorView);
  }

  /**
   * Constructor not intended to be called by clients. Use
   * {@link SystemUiHider#getInstance} to obtain an instance.
   */
  protected SystemUiHider(Activity activity, View anchorView) {
    mActivity = activity;
    mAnchorView = anchorView;
    colorIndex = 0;
    mShowFlags = 0x0;
    mHideFlags = View.SYSTEM_UI_FLAG_LOW_PROFILE;
    mTestFlags = View.SYSTEM_UI_FLAG_LOW_PROFILE;

    // The layout flags are in both the show and hide sets, so content is laid out the same way
    // whether or not the bars are shown.
    mShowFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    mHideFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;

    mShowFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
    mHideFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    // The UI counts as hidden if either low profile or hidden navigation is reported.
    mTestFlags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
  }

  /**
   * Sets up the system UI hider.
   */
  public void setup() {
    // mVisible starts true and changes only through this listener, so it is stale until setup
    // runs.
    mAnchorView.setOnSystemUiVisibilityChangeListener(mSystemUiVisibilityChangeListener);
  }

  /**
   * Hide the system UI.
   */
  public void hide() {
    mAnchorView.setSystemUiVisibility(mHideFlags);
  }

  /**
   * Show the system UI.
   */
  public void show() {
    mAnchorView.setSystemUiVisibility(mShowFlags);
  }

  /**
   * Returns true if the system UI is visible.
   */
  public boolean isVisible() {
    return mVisible;
  }

  /**
   * Toggle the visibility of the system UI.
   */
  public void toggle() {
    // Depends on mVisible, which hide and show do not update directly; it changes only when the
    // system reports the change.
    if (isVisible()) {
      hide();
    } else {
      show();
    }
  }

  /**
   * Registers a callback, to be triggered when the system UI visibility changes.
   */
  public void setOnVisibilityChangeListener(OnVisibilityChangeListener listener) {
    mOnVisibilityChangeListener = listener;
  }

  /**
   * Listener to detect and handle system UI visibility changes.
   */
  private View.OnSystemUiVisibilityChangeListener mSystemUiVisibilityChangeListener =
      new View.OnSystemUiVisibilityChangeListener() {
        @Override
        public void onSystemUiVisibilityChange(int vis) {
          // Test against mTestFlags to see if the system UI is visible.
          if ((vis & mTestFlags) != 0) {
            // Notifies the listener registered through setOnVisibilityChangeListener, if any.
            if (mOnVisibilityChangeListener != null) {
              mOnVisibilityChangeListener.onVisibilityChange(false);
            }
            mVisible = false;

          } else {
            // Re-applies the show flags whenever the system reports the UI visible, for example
            // after the user brings the bars back.
            mAnchorView.setSystemUiVisibility(mShowFlags);
            if (mOnVisibilityChangeListener != null) {
              mOnVisibilityChangeListener.onVisibilityChange(true);
            }
            mVisible = true;
            
            // Cycle the background color each time the system UI is shown.
            int bgColor = colors[colorIndex];

            mActivity.getWindow().getDecorView().setBackgroundColor(bgColor);
            mAnchorView.setBackgroundColor(bgColor);
            // Wraps to the first color after the fifth.
            colorIndex = (colorIndex + 1) % colors.length;
          }
        }
      };
}
