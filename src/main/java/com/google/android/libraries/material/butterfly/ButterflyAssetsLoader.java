package com.google.android.libraries.material.butterfly;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.AssetManager;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.google.android.libraries.material.butterfly.util.Point;
import com.google.android.libraries.material.butterfly.util.Size;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads a {@link ButterflyStage} from a .btfy asset: a UTF-8 JSON object
 * {"width": px, "height": px, "groups": [group, ...]}. See ButterflyAnimationGroup,
 * ButterflyAnimation and ButterflyKeyframe for the objects inside.
 */
public class ButterflyAssetsLoader {
  private static final String TAG = "ButterflyAssetsLoader";

  private final Context context;

  public ButterflyAssetsLoader(Context context) {
    this.context = context;
  }

  /**
   * Loads the stage in {@code assetPath}. A file that cannot be read or parsed is logged and gives
   * an empty stage, so the caller only misses the animation.
   *
   * @param assets The assets to read from, or null for the context's own.
   */
  public ButterflyStage load(String assetPath, @Nullable AssetManager assets) {
    try (InputStream in = (assets != null ? assets : context.getAssets()).open(assetPath)) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      for (int count; (count = in.read(buffer)) != -1; ) {
        out.write(buffer, 0, count);
      }
      JSONObject json = new JSONObject(out.toString("UTF-8"));
      JSONArray groupsJson = json.getJSONArray("groups");
      List<ButterflyAnimationGroup> groups = new ArrayList<>(groupsJson.length());
      for (int i = 0; i < groupsJson.length(); i++) {
        groups.add(new ButterflyAnimationGroup(groupsJson.getJSONObject(i)));
      }
      return new ButterflyStage(new Size(json.getInt("width"), json.getInt("height")), groups);
    } catch (IOException | JSONException e) {
      Log.e(TAG, "Cannot load butterfly stage: " + assetPath, e);
      return new ButterflyStage(new Size(0, 0), Collections.<ButterflyAnimationGroup>emptyList());
    }
  }

  /** Reads a [x, y] array, or answers the default when {@code name} is absent. */
  static Point readPoint(JSONObject json, String name, float defaultX, float defaultY)
      throws JSONException {
    JSONArray array = json.optJSONArray(name);
    return array == null
        ? new Point(defaultX, defaultY)
        : new Point((float) array.getDouble(0), (float) array.getDouble(1));
  }

  /** Maps an interpolator name to its interpolator; null stays null (linear). */
  @Nullable
  static TimeInterpolator readInterpolator(@Nullable String name) throws JSONException {
    if (name == null) {
      return null;
    }
    switch (name) {
      case "linear":
        return new LinearInterpolator();
      case "decelerate":
        return new DecelerateInterpolator();
      case "accelerate_decelerate":
        return new AccelerateDecelerateInterpolator();
      default:
        throw new JSONException("Unknown interpolator: " + name);
    }
  }
}
