package com.google.android.libraries.material.butterfly;

import android.animation.TimeInterpolator;
import android.support.annotation.Nullable;

import com.google.android.libraries.material.butterfly.util.Point;

import org.json.JSONException;
import org.json.JSONObject;

/** A value of an animated property at a fraction of the animation's duration. */
public class ButterflyKeyframe<T> {
  private final Class<T> type;
  private final float fraction;
  private final T value;
  @Nullable private final TimeInterpolator interpolator;

  /** Reads a keyframe object of a .btfy file; {@code type} is Point or Float. */
  ButterflyKeyframe(JSONObject json, Class<T> type) throws JSONException {
    this.type = type;
    fraction = (float) json.getDouble("fraction");
    value =
        type.cast(
            type == Point.class
                ? ButterflyAssetsLoader.readPoint(json, "value", 0, 0)
                : Float.valueOf((float) json.getDouble("value")));
    interpolator = ButterflyAssetsLoader.readInterpolator(json.optString("interpolator", null));
  }

  public Class<T> getType() {
    return type;
  }

  public float getFraction() {
    return fraction;
  }

  public T getValue() {
    return value;
  }

  /** The easing of the interval from this keyframe to the next; null means linear. */
  @Nullable
  public TimeInterpolator getInterpolator() {
    return interpolator;
  }
}
