package com.google.android.libraries.view.shrinkingviews;

import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Shrinks {@link TextView} by a fixed multiplier and until minimum text size is reached.
 *
 */
public class TextViewShrinker {

  private static final String TAG = TextViewShrinker.class.getSimpleName();

  /**
   * Each step keeps 80% of the size, e.g. 20px becomes 16px, then 12.8px, never going below the
   * minimum.
   */
  private static final float TEXT_SIZE_REDUCING_MULTIPLIER = 0.8f;

  /**
   * Returns whether the text size of the view is still above the minimum text size.
   */
  public static boolean canReduceSize(TextView textView) {
    // Resolved in pixels on every call so it matches getTextSize().
    float minTextSizePx =
        textView.getResources().getDimension(R.dimen.text_view_shrinker_min_text_size);

    boolean hasTextToShrink = textView.getTextSize() > minTextSizePx;

    if (hasTextToShrink && Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "Has text to shrink");
    }

    return hasTextToShrink;
  }

  /**
   * Method to shrink the view.
   */
  public static void reduceSize(TextView textView) {
    // Does nothing at or below the minimum size.
    if (canReduceSize(textView)) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Reducing TextView text size");
      }
      shrinkText(textView);
    }
  }

  private static void shrinkText(TextView textView) {
    float minTextSizePx =
        textView.getResources().getDimension(R.dimen.text_view_shrinker_min_text_size);
    // Shrink the text by the multiplier amount until we reach minimum text size
    float newSizePx =
        Math.max(minTextSizePx, textView.getTextSize() * TEXT_SIZE_REDUCING_MULTIPLIER);
    // Set in pixels so the value taken from getTextSize(), also in pixels, is applied without unit
    // scaling.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSizePx);
  }
}
