package com.google.android.apps.cavalry.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that holds the application context instead of the Activity context,
 * so the view does not keep a reference to the Activity.
 */
public class VideoViewNoLeak extends VideoView {

  public VideoViewNoLeak(Context context) {
    // Every constructor passes the application context, so getContext() on this view returns it,
    // not the Activity.
    super(context.getApplicationContext());
  }

  public VideoViewNoLeak(Context context, AttributeSet attrs) {
    super(context.getApplicationContext(), attrs);
  }

  public VideoViewNoLeak(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context.getApplicationContext(), attrs, defStyleAttr);
  }

  public VideoViewNoLeak(
      Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    super(context.getApplicationContext(), attrs, defStyleAttr, defStyleRes);
  }
}
