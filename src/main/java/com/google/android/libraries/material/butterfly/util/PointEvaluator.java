/*
 * Blends two Points for Android animators, moving x and y separately along the straight line
 * between them by the given fraction.
 */
package com.google.android.libraries.material.butterfly.util;

import android.animation.TypeEvaluator;

/** Interpolates each coordinate of a {@link Point} linearly. */
public class PointEvaluator implements TypeEvaluator<Point> {
  @Override
  public Point evaluate(float fraction, Point startValue, Point endValue) {
    // Example: fraction 0.25 from (0, 0) to (4, 8) gives (1, 2).
    return new Point(
        startValue.getX() + fraction * (endValue.getX() - startValue.getX()),
        startValue.getY() + fraction * (endValue.getY() - startValue.getY()));
  }
}
