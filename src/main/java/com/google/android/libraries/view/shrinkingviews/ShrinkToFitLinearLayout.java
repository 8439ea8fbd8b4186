package com.google.android.libraries.view.shrinkingviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Preconditions;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Layout that tries automatically reduce content size to fit into smaller sizes than usual.
 * <p>
 * If fails to fit, the layout will still try to reduce size as much as possible before giving up.
 * <p>
 * Can be used only in the vertical orientation.
 *
 * <p>The overall approach is to reduce paddings and only if it didn't help - reduce text sizes.
 *
 */
public class ShrinkToFitLinearLayout extends LinearLayout {

  private static final String TAG = ShrinkToFitLinearLayout.class.getSimpleName();

  /**
   * Each padding pass halves every padding above the minimum, e.g. 40px becomes 20px, but never
   * goes below minPaddingPx.
   */
  private static final float PADDING_REDUCING_MULTIPLIER = 0.5f;

  /**
   * Padding is not reduced below this size, taken from the
   * {@code shrink_to_fit_linear_layout_min_padding} resource.
   */
  private float minPaddingPx;

  /**
   * This layout plus its direct children, kept in sync by the hierarchy listener set in init().
   * Being a HashSet, it is iterated in no fixed order.
   */
  private final Set<View> views = new HashSet<>();

  public ShrinkToFitLinearLayout(Context context) {
    super(context);
    setOrientation(VERTICAL);
    init();
  }

  public ShrinkToFitLinearLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public ShrinkToFitLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  @Override
  public void setOrientation(int orientation) {
    Preconditions.checkArgument(
        orientation == VERTICAL, "Can only use this layout in the vertical mode");
    super.setOrientation(orientation);
  }

  @Override
  protected void onMeasure(int desiredWidth, int desiredHeight) {
    // Only an AT_MOST height spec is accepted; an EXACTLY or UNSPECIFIED spec throws
    // IllegalStateException.
    Preconditions.checkState(MeasureSpec.getMode(desiredHeight) == MeasureSpec.AT_MOST);

    // The height we may use at most.
    final int heightAvailable = MeasureSpec.getSize(desiredHeight);

    // Linear layout uses heightMeasureSpec in AT_MOST mode and we want to get it to measure itself
    // without limiting height
    super.onMeasure(desiredWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

    // After the measure getMeasuredHeight() will get the desired height.

    while ((getMeasuredHeight() > heightAvailable) && canReduceSize()) {

      // Each pass shrinks something and remeasures. The loop ends because every pass lowers a
      // padding or a text size strictly toward its minimum, and canReduceSize() turns false once
      // all are there.
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        int measuredHeight = getMeasuredHeight();
        Log.d(TAG, (new StringBuilder(70)).append("Reducing size. Desired height=")
            .append(measuredHeight).append(" available height=").append(heightAvailable)
            .toString());
      }

      reduceSize();

      // Remeasure without a height limit so the measured height reflects the new sizes.
      super.onMeasure(desiredWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    // Only reached when nothing is left to shrink.
    if (getMeasuredHeight() > heightAvailable) {
      Log.e(TAG, "Failed to fit within height after shrinking as much as possible");
      // We'll fail to fit, but let's at least make the layout internally consistent
      super.onMeasure(desiredWidth, desiredHeight);
    }
  }

  /**
   * Works in two phases. Every padding above the minimum is shrunk in one pass, and text shrinks
   * only in a pass where no view had padding left to reduce.
   */
  private void reduceSize() {
    // If we have view with padding, reduce padding
    boolean shrunkPadding = false;
    for (View view : views) {
      if (viewHasExtraPadding(view)) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          String viewString = String.valueOf(view);
          Log.d(TAG, (new StringBuilder(String.valueOf(viewString).length() + 27))
              .append("Reducing padding for view: ").append(viewString).toString());
        }
        shrinkPadding(view);
        shrunkPadding = true;
      }
    }

    // If no paddings were reduced, reduce text sizes.
    if (!shrunkPadding) {
      for (View view : views) {
        if (view instanceof TextView && viewHasTextToShrink(view)) {
          if (Log.isLoggable(TAG, Log.DEBUG)) {
            String viewString = String.valueOf(view);
            Log.d(TAG,
                (new StringBuilder(String.valueOf(viewString).length() + 38))
                    .append("Reducing TextView text size for view: ").append(viewString).toString());
          }
          TextViewShrinker.reduceSize((TextView) view);
        }
      }
    }
  }

  private void init() {
    // Orientation must already be vertical here, for example from android:orientation in XML;
    // otherwise this throws.
    Preconditions.checkState(
        getOrientation() == VERTICAL, "Can only use this layout in the vertical mode");

    // Read once at construction, in pixels.
    minPaddingPx =
        getResources().getDimension(R.dimen.shrink_to_fit_linear_layout_min_padding);

    // Also include itself to allow shrinking its own padding
    views.add(this);

    // A later call to setOnHierarchyChangeListener replaces this listener, and children added
    // after that are no longer tracked.
    setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {

      @Override
      public void onChildViewRemoved(View parent, View child) {
        views.remove(child);
      }

      @Override
      public void onChildViewAdded(View parent, View child) {
        views.add(child);
      }
    });
  }

  /**
   * True if any tracked view has padding above the minimum, or is a TextView above the minimum
   * text size.
   */
  private boolean canReduceSize() {
    for (View view : views) {
      if (viewHasExtraPadding(view)) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          String viewString = String.valueOf(view);
          Log.d(TAG, (new StringBuilder(String.valueOf(viewString).length() + 33))
              .append("View ").append(viewString).append(" has extra padding to shrink").toString());
        }
        return true;
      }

      if (viewHasTextToShrink(view)) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          String viewString = String.valueOf(view);
          Log.d(TAG, (new StringBuilder(String.valueOf(viewString).length() + 24))
              .append("View ").append(viewString).append(" has text to shrink").toString());
        }
        return true;
      }
    }
    return false;
  }

  private boolean viewHasExtraPadding(View view) {
    // A single side above the minimum is enough. With a minimum of 8px, a view whose only padding
    // is 20px on the left qualifies.
    return view.getPaddingTop() > minPaddingPx
        || view.getPaddingLeft() > minPaddingPx
        || view.getPaddingBottom() > minPaddingPx
        || view.getPaddingRight() > minPaddingPx;
  }

  private static boolean viewHasTextToShrink(View view) {
    return (view instanceof TextView) && TextViewShrinker.canReduceSize((TextView) view);
  }

  private void shrinkPadding(View view) {
    view.setPadding(getPaddingValueAfterPossibleScaling(view.getPaddingLeft()),
        getPaddingValueAfterPossibleScaling(view.getPaddingTop()),
        getPaddingValueAfterPossibleScaling(view.getPaddingRight()),
        getPaddingValueAfterPossibleScaling(view.getPaddingBottom()));
  }

  /**
   * With a minimum of 8px, 40 becomes 20, 12 becomes max(8, 6) = 8, and 8 stays 8. The int cast
   * truncates, so a fractional minimum rounds down.
   */
  private int getPaddingValueAfterPossibleScaling(int paddingPx) {
    return (paddingPx > minPaddingPx)
      ? (int) Math.max(minPaddingPx, PADDING_REDUCING_MULTIPLIER * paddingPx) : paddingPx;
  }
}
