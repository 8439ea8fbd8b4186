package com.google.android.libraries.view.shrinkingviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Text view that shrinks the text to fit into available size.
 * <p>
 * Simply replace your {@link TextView} with it. If fails to fit, the layout will still
 * try to reduce size as much as possible before giving up.
 * <p>
 * Requires that {@code heightMeasureSpec} passed into {@link #onMeasure(int, int)} is in
 * {@link MeasureSpec#EXACTLY} mode
 *
 */
public class ShrinkToFitTextView extends TextView {

  private static final String TAG = ShrinkToFitTextView.class.getSimpleName();

  /**
   * The text size in pixels set from outside onMeasure; it is restored before every measure so
   * earlier shrinking doesn't accumulate.
   */
  private float originalTextSize;
  /**
   * True while onMeasure changes the size, so those setTextSize calls, including the ones from
   * TextViewShrinker, don't overwrite originalTextSize.
   */
  private boolean resizing;

  public ShrinkToFitTextView(Context context) {
    this(context, null);
  }

  public ShrinkToFitTextView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ShrinkToFitTextView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // getTextSize() returns pixels.
    originalTextSize = getTextSize();
  }

  @Override
  public void setTextSize(int unit, float size) {
    super.setTextSize(unit, size);

    // Only sizes set from outside a measure pass become the new baseline.
    if (!resizing) {
      originalTextSize = getTextSize();
    }
  }

  @Override
  public void setTextSize(float size) {
    super.setTextSize(size);

    if (!resizing) {
      originalTextSize = getTextSize();
    }
  }

  @Override
  protected void onMeasure(int desiredWidth, int desiredHeight) {
    // Any mode other than EXACTLY throws IllegalStateException.
    Preconditions.checkState(MeasureSpec.getMode(desiredHeight) == MeasureSpec.EXACTLY,
        "heightMeasureSpec must be MeasureSpec.EXACTLY");

    resizing = true;
    // Reset text size every time we measure - the size could have changed
    setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);

    // The height we may use.
    int heightAvailable = MeasureSpec.getSize(desiredHeight);

    // Linear layout with weight=1 uses heightMeasureSpec in EXACTLY mode and we want to get it to
    // measure itself without limiting height
    super.onMeasure(desiredWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

    // After the measure getMeasuredHeight() will get the desired height.

    int measuredHeight = getMeasuredHeight();
    // Stops once the text reaches the minimum size, even if it still doesn't fit.
    while (measuredHeight > heightAvailable && TextViewShrinker.canReduceSize(this)) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        int heightMeasured = getMeasuredHeight();
        Log.d(TAG, (new StringBuilder(70)).append("Reducing size. Desired height=")
            .append(heightMeasured).append(" available height=").append(heightAvailable)
            .toString());
      }

      TextViewShrinker.reduceSize(this);

      super.onMeasure(desiredWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

      if (Log.isLoggable(TAG, Log.DEBUG)) {
        float textSize = getTextSize();
        Log.d(TAG, (new StringBuilder(26)).append("New size = ").append(textSize).toString());
      }

      measuredHeight = getMeasuredHeight();
    }
    // Cleared before the final measure so that later external size changes update the baseline
    // again.
    resizing = false;

    if (measuredHeight > heightAvailable) {
      String status =
          "Failed to fit within height after shrinking as much as possible";
      Log.e(TAG, (new StringBuilder(String.valueOf(status).length() + 42)).append(status)
          .append(", measuredHeight = ").append(measuredHeight).append(", heightAvailable = ")
          .append(heightAvailable).toString());
    }

    // Measure with the given spec so the view ends up internally consistent
    super.onMeasure(desiredWidth, desiredHeight);
  }
}
