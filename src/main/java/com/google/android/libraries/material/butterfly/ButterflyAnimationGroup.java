package com.google.android.libraries.material.butterfly;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.SizeF;
import android.view.Gravity;

import com.google.android.libraries.material.butterfly.util.Point;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** One element of a stage (a shape, image or text) with its initial values and animations. */
public class ButterflyAnimationGroup {
  private final String id;
  @Nullable private final String parentId;
  @Nullable private final String text;
  @Nullable private final String backgroundImageId;
  private final int shape;
  private final InitialValues initialValues;
  private final List<ButterflyAnimation<?>> animations = new ArrayList<>();

  /** Reads a group object of a .btfy file. */
  ButterflyAnimationGroup(JSONObject json) throws JSONException {
    id = json.getString("id");
    parentId = json.optString("parent", null);
    text = json.optString("text", null);
    backgroundImageId = json.optString("image", null);
    shape = "ellipse".equals(json.optString("shape")) ? 1 : 0;
    initialValues = new InitialValues(json.getJSONObject("initial"));
    JSONArray animationsJson = json.getJSONArray("animations");
    for (int i = 0; i < animationsJson.length(); i++) {
      animations.add(ButterflyAnimation.fromJson(animationsJson.getJSONObject(i)));
    }
  }

  public String getId() {
    return id;
  }

  /** The id of the group this one is positioned, scaled and rotated relative to, if any. */
  @Nullable
  public String getParentId() {
    return parentId;
  }

  @Nullable
  public String getText() {
    return text;
  }

  public boolean hasBackgroundImage() {
    return backgroundImageId != null;
  }

  public String getBackgroundImageId() {
    return backgroundImageId;
  }

  /** 1 for an ellipse, 0 for a rectangle. */
  public int getShape() {
    return shape;
  }

  public List<ButterflyAnimation<?>> getAnimations() {
    return animations;
  }

  public InitialValues getInitialValues() {
    return initialValues;
  }

  /** The values a group starts from. Sizes and positions are fractions of the stage size. */
  public static class InitialValues {
    private final int backgroundColor;
    private final SizeF size;
    private final Point position;
    private final Point anchorPoint;
    private final Point scale;
    private final float rotation;
    private final float opacity;
    private final int textColor;
    private final Typeface textStyle;
    private final float fontSize;
    private final int textAlignGravity;

    InitialValues(JSONObject json) throws JSONException {
      backgroundColor = Color.parseColor(json.optString("backgroundColor", "#00000000"));
      Point sizePoint = ButterflyAssetsLoader.readPoint(json, "size", 0, 0);
      size = new SizeF(sizePoint.getX(), sizePoint.getY());
      position = ButterflyAssetsLoader.readPoint(json, "position", 0, 0);
      anchorPoint = ButterflyAssetsLoader.readPoint(json, "anchor", 0.5f, 0.5f);
      scale = ButterflyAssetsLoader.readPoint(json, "scale", 1, 1);
      rotation = (float) json.optDouble("rotation", 0);
      opacity = (float) json.optDouble("opacity", 1);
      textColor = Color.parseColor(json.optString("textColor", "#FF000000"));
      textStyle = Typeface.defaultFromStyle(json.optInt("textStyle", Typeface.NORMAL));
      fontSize = (float) json.optDouble("fontSize", 0.05);
      textAlignGravity = json.optInt("textAlign", Gravity.CENTER);
    }

    public int getBackgroundColor() {
      return backgroundColor;
    }

    /** Width and height as fractions of the stage width and height. */
    public SizeF getSize() {
      return size;
    }

    public Point getPosition() {
      return position;
    }

    /** The pivot, as fractions of the group's own width and height. */
    public Point getAnchorPoint() {
      return anchorPoint;
    }

    public Point getScale() {
      return scale;
    }

    /** Rotation in degrees. */
    public float getRotation() {
      return rotation;
    }

    public float getOpacity() {
      return opacity;
    }

    public int getTextColor() {
      return textColor;
    }

    public Typeface getTextStyle() {
      return textStyle;
    }

    /** Font size as a fraction of the stage width. */
    public float getFontSize() {
      return fontSize;
    }

    public int getTextAlignGravity() {
      return textAlignGravity;
    }
  }
}
