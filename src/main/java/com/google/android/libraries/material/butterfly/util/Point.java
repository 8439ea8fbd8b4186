/*
 * Holds an immutable x, y pair of floats, used for positions, anchors, scales and point keyframe
 * values.
 */
package com.google.android.libraries.material.butterfly.util;

/** An immutable pair of float coordinates. */
public final class Point {
  private final float x;
  private final float y;

  public Point(float x, float y) {
    this.x = x;
    this.y = y;
  }

  public float getX() {
    return x;
  }

  public float getY() {
    return y;
  }
}
