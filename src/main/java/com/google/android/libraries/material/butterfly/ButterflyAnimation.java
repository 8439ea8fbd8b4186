package com.google.android.libraries.material.butterfly;

import com.google.android.libraries.material.butterfly.util.Point;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The keyframes of one property of an animation group, with their timing. */
public class ButterflyAnimation<T> {
  /** Property names of a .btfy file; the index is the property code ButterflyView uses. */
  private static final List<String> PROPERTIES =
      Arrays.asList("alpha", "position", "scale", "rotation");

  private final int property;
  private final List<ButterflyKeyframe<T>> keyframes = new ArrayList<>();
  private final long delay;
  private final long duration;

  private ButterflyAnimation(JSONObject json, int property, Class<T> type) throws JSONException {
    this.property = property;
    JSONArray keyframesJson = json.getJSONArray("keyframes");
    for (int i = 0; i < keyframesJson.length(); i++) {
      keyframes.add(new ButterflyKeyframe<>(keyframesJson.getJSONObject(i), type));
    }
    delay = json.optLong("delay");
    duration = json.getLong("duration");
  }

  /** Reads an animation object of a .btfy file. Position and scale take points, the rest floats. */
  static ButterflyAnimation<?> fromJson(JSONObject json) throws JSONException {
    int property = PROPERTIES.indexOf(json.getString("property"));
    if (property == -1) {
      throw new JSONException("Unknown property: " + json.getString("property"));
    }
    return property == 1 || property == 2
        ? new ButterflyAnimation<>(json, property, Point.class)
        : new ButterflyAnimation<>(json, property, Float.class);
  }

  /** 0 alpha, 1 position, 2 scale or 3 rotation. */
  public int getProperty() {
    return property;
  }

  public List<ButterflyKeyframe<T>> getKeyframes() {
    return keyframes;
  }

  /** Delay in ms. */
  public long getDelay() {
    return delay;
  }

  /** Duration in ms. */
  public long getDuration() {
    return duration;
  }
}
