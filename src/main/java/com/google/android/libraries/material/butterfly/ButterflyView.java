package com.google.android.libraries.material.butterfly;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Property;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.libraries.material.butterfly.util.Point;
import com.google.android.libraries.material.butterfly.util.PointEvaluator;
import com.google.android.libraries.material.butterfly.util.Size;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/** A custom view that can render a butterfly stage. */
public class ButterflyView extends ViewGroup {
  /**
   * Start delay applied to the whole set on every start, so each run waits 300 ms before any group
   * begins.
   */
  private static final long DEFAULT_ANIMATOR_DELAY_MS = 300;

  private ButterflyStage stage;
  private AnimatorSet animator;
  /**
   * Maps an animation group id to its animators keyed by property code. Rebuilt for each stage.
   */
  private HashMap<String, SparseArray<ValueAnimator>> animatorsById;
  private ScaleType scaleType;

  /**
   * Fires on every start of the set, including restarts, so each run begins from the groups'
   * initial values rather than from where the last run ended. Every child must carry a
   * ButterflyViewState tag, or the cast fails.
   */
  private final Animator.AnimatorListener animatorRestartListener =
      new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
          for (int i = 0; i < getChildCount(); i++) {
            ButterflyViewState viewState =
                (ButterflyViewState) getChildAt(i).getTag(R.id.butterfly_view_state);
            // Reset the view state to the initial values at the beginning on each new iteration.
            viewState.init();
          }
        }
      };

  /**
   * Interface to implement an image loader.
   */
  public interface ImageLoader {
    /**
     * Loads the specified image and sets the resulting bitmap on the specified image view.
     * @param imageId The ID of the image to be loaded.
     * @param view The image view into which the image will be set.
     */
    void loadImage(String imageId, ImageView view);
  }

  /**
   * An enum whose values indicate how the stage size should be handled when this view's size is
   * larger. If this view's size is larger, the stage size will have to be scaled up while
   * preserving the stage aspect ratio. The scale type determines how to scale up the stage.
   */
  public enum ScaleType {
    /** Scale up the stage while fitting it with its aspect ratio within this view's bounds. */
    FIT_STAGE,

    /**
     * Scale the stage up so that it covers this view in both dimensions while preserving the
     * aspect ratio.
     */
    SCALE_STAGE
  }

  public ButterflyView(Context context) {
    this(context, null);
  }

  public ButterflyView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ButterflyView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    TypedArray a =
        context.getTheme().obtainStyledAttributes(attrs, R.styleable.ButterflyView, 0, 0);
    try {
      // The attribute stores the enum ordinal, so its integer values must follow ScaleType's
      // declaration order; when it is absent the default is FIT_STAGE.
      scaleType =
          ScaleType.values()[
              a.getInt(R.styleable.ButterflyView_butterflyScaleType, ScaleType.FIT_STAGE.ordinal())];
    } finally {
      // In finally so the TypedArray is recycled even if reading the attribute throws.
      a.recycle();
    }
  }

  /** Sets the scale type. */
  public void setScaleType(ScaleType scaleType) {
    this.scaleType = scaleType;
    // Changing the scale type may result in different layout dimensions.
    requestLayout();
  }

  /**
   * Sets the butterfly animation stage to render and play.
   *
   * @param stage The stage with the animation details.
   * @param imageProvider An image provider that will load the images used in {@code stage}.
   */
  public void setButterflyStage(ButterflyStage stage, ImageLoader imageProvider) {
    // A new stage replaces all children and animators. Animators fetched earlier belong to the old
    // stage and no longer drive any child.
    this.removeAllViews();
    this.stage = stage;
    animator = new AnimatorSet();
    animatorsById = new HashMap<>();
    HashMap<String, View> viewsByAnimationGroupId = new HashMap<>();
    ArrayList<Animator> animators = new ArrayList<>(stage.getAnimationGroups().size());
    for (ButterflyAnimationGroup animationGroup : stage.getAnimationGroups()) {
      // Precedence is text, then background image, then shape; a group with both text and an image
      // becomes a TextView.
      View childView;
      if (animationGroup.getText() != null) {
        childView = new TextView(getContext());
        ((TextView) childView).setText(animationGroup.getText());
      } else if (animationGroup.hasBackgroundImage()) {
        childView = new ImageView(getContext());
        imageProvider.loadImage(animationGroup.getBackgroundImageId(), (ImageView) childView);
        ((ImageView) childView).setScaleType(ImageView.ScaleType.FIT_CENTER);
      } else if (animationGroup.getShape() == 1) {
        // Shape 1 is an ellipse.
        childView = new EllipseView(getContext());
      } else {
        // Plain rectangle. hasOverlappingRendering returning false lets alpha be applied directly
        // instead of through an offscreen layer.
        childView =
            new View(getContext()) {
              @Override
              public boolean hasOverlappingRendering() {
                return false;
              }
            };
      }
      ButterflyViewState butterflyView = new ButterflyViewState(childView, animationGroup);
      // The tag is how measure, layout, size changes and the restart listener find each child's
      // state.
      childView.setTag(R.id.butterfly_view_state, butterflyView);
      // Also registers the group's animators in animatorsById, so that map must already be reset
      // for this stage.
      Animator animationGroupAnimator = createChildAnimator(butterflyView, animationGroup);
      animators.add(animationGroupAnimator);
      addView(childView);
      // Group ids act as keys; with duplicate ids the later view replaces the earlier one here.
      viewsByAnimationGroupId.put(animationGroup.getId(), childView);
    }
    // Populate the parents here, after all child views have been created.
    for (ButterflyAnimationGroup animationGroup : stage.getAnimationGroups()) {
      // Done in a second pass so a parent may appear before or after its child in the group list.
      // The parent id must name a group of the same stage.
      if (animationGroup.getParentId() != null) {
        ButterflyViewState viewState =
            (ButterflyViewState)
                viewsByAnimationGroupId
                    .get(animationGroup.getId())
                    .getTag(R.id.butterfly_view_state);
        // setParent re-runs init, so the child's translation, scale and rotation are recomputed
        // against its parent.
        viewState.setParent(
            (ButterflyViewState)
                viewsByAnimationGroupId
                    .get(animationGroup.getParentId())
                    .getTag(R.id.butterfly_view_state));
      }
    }
    // All groups start together; each group's own timing comes from the per-animation delays
    // inside its set.
    animator.playTogether(animators);
    animator.setStartDelay(DEFAULT_ANIMATOR_DELAY_MS);
    animator.addListener(animatorRestartListener);
    requestLayout();
    // If this view already has a size, apply it to the new children right away.
    if (getWidth() != 0 || getHeight() != 0) {
      setStageSize(getWidth(), getHeight());
    }
  }

  /** Get the stage this view currently has. */
  public ButterflyStage getButterflyStage() {
    return stage;
  }

  /** Gets the animator set for this butterfly. */
  public Animator getButterflyAnimator() {
    return animator;
  }

  /** Gets the animator for a specific animation group and property. */
  public ValueAnimator getButterflyAnimator(String animationGroupId, int property) {
    // The id must belong to the current stage. A property that the group does not animate yields
    // null.
    return animatorsById.get(animationGroupId).get(property);
  }

  /** Creates a {@link Keyframe} that corresponds to {@link ButterflyKeyframe}. */
  private Keyframe createKeyframe(ButterflyKeyframe<?> keyframe) {
    // Float and Integer values use the primitive keyframe factories. Any other type, such as
    // Point, needs an evaluator set on the holder.
    return keyframe.getType() == Float.class
        ? Keyframe.ofFloat(keyframe.getFraction(), (float) keyframe.getValue())
        : keyframe.getType() == Integer.class
            ? Keyframe.ofInt(keyframe.getFraction(), (int) keyframe.getValue())
            : Keyframe.ofObject(keyframe.getFraction(), keyframe.getValue());
  }

  /**
   * Creates a {@link PropertyValuesHolder} that corresponds to {@link ButterflyAnimation}.
   * @param animation The {@link ButterflyAnimation} for which to create the
   *     {@link PropertyValuesHolder}.
   * @param keyframes The keyframes that include the {@link Keyframe}s corresponding to the
   *     {@link ButterflyKeyframe}s in {@link ButterflyAnimation}.
   * @return A {@link PropertyValuesHolder} used for creating the object animator, or null if the
   *     property is unknown.
   */
  @Nullable
  private PropertyValuesHolder createPropertyValuesHolder(
      ButterflyAnimation<?> animation, Keyframe[] keyframes) {
    PropertyValuesHolder propertyValuesHolder = null;
    // Property codes 0 to 3. The same code is the key in animatorsByProperty.
    switch (animation.getProperty()) {
      case 0: // alpha
        propertyValuesHolder = PropertyValuesHolder.ofKeyframe(ButterflyViewState.ALPHA, keyframes);
        break;
      case 1: // position
        propertyValuesHolder =
            PropertyValuesHolder.ofKeyframe(ButterflyViewState.POSITION, keyframes);
        // Point is not a type the framework can interpolate by itself, so position and scale need
        // PointEvaluator.
        propertyValuesHolder.setEvaluator(new PointEvaluator());
        break;
      case 2: // scale
        propertyValuesHolder = PropertyValuesHolder.ofKeyframe(ButterflyViewState.SCALE, keyframes);
        propertyValuesHolder.setEvaluator(new PointEvaluator());
        break;
      case 3: // rotation
        propertyValuesHolder =
            PropertyValuesHolder.ofKeyframe(ButterflyViewState.ROTATION, keyframes);
        break;
      // Unknown property codes produce no holder, and null is returned.
      default:
        break;
    }
    return propertyValuesHolder;
  }

  /** Creates the child view animator set for the given animation data in {@code animationGroup}. */
  private Animator createChildAnimator(
      ButterflyViewState viewState, ButterflyAnimationGroup animationGroup) {
    // Registered before the loop so the group has an entry even when it has no animations.
    SparseArray<ValueAnimator> animatorsByProperty = new SparseArray<>();
    animatorsById.put(animationGroup.getId(), animatorsByProperty);
    Collection<Animator> animators = new ArrayList<>(animationGroup.getAnimations().size() + 1);
    // Keeps the group's set non-empty even when the group defines no animations.
    ValueAnimator dummyAnimator = ValueAnimator.ofFloat(1.0f);
    animators.add(dummyAnimator);
    for (ButterflyAnimation<?> animation : animationGroup.getAnimations()) {
      Keyframe[] keyframes = new Keyframe[animation.getKeyframes().size()];
      KeyframesTimeInterpolator keyframesTimeInterpolator = new KeyframesTimeInterpolator();
      // A keyframe's interpolator shapes the interval that leaves it. It is therefore attached to
      // the next keyframe, which ends that interval, and the first keyframe gets null.
      TimeInterpolator precedingInterpolator = null;
      for (int i = 0; i < animation.getKeyframes().size(); i++) {
        ButterflyKeyframe<?> butterflyKeyframe = animation.getKeyframes().get(i);
        Keyframe keyframe = createKeyframe(butterflyKeyframe);
        keyframes[i] = keyframe;
        keyframesTimeInterpolator.addKeyframe(keyframe, precedingInterpolator);
        precedingInterpolator = butterflyKeyframe.getInterpolator();
      }
      ObjectAnimator propertyAnimator =
          ObjectAnimator.ofPropertyValuesHolder(
              viewState, createPropertyValuesHolder(animation, keyframes));
      // Delay and duration are per animation within the group's set, and come after the stage-wide
      // start delay.
      propertyAnimator.setStartDelay(animation.getDelay());
      propertyAnimator.setDuration(animation.getDuration());
      propertyAnimator.setInterpolator(keyframesTimeInterpolator);
      animators.add(propertyAnimator);
      // If a group animates the same property twice, only the last animator is reachable by
      // property.
      animatorsByProperty.put(animation.getProperty(), propertyAnimator);
    }
    AnimatorSet animator = new AnimatorSet();
    animator.playTogether(animators);
    return animator;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Measuring with a null stage is allowed before setButterflyStage is called.
    if (stage == null) {
      // With no stage there are no children; just take up all of the space that is permitted.
      setMeasuredDimension(
          MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
      return;
    }

    // Resolve stage size against the given measure specs.
    Size size = stage.getSize();
    // The stage size is the desired size; resolveSize clips it to an AT_MOST limit or replaces it
    // with an EXACTLY size.
    int width = resolveSize(size.getWidth(), widthMeasureSpec);
    int height = resolveSize(size.getHeight(), heightMeasureSpec);
    // Example: a 400x200 stage (ratio 2) under an exact 300x300 spec gives a measure ratio of 1,
    // which is below 2, so the height becomes round(300 / 2) = 150.
    if (width != size.getWidth() || height != size.getHeight()) {
      // MeasureSpec modified the size, so modify the size to preserve the aspect ratio.
      float stageRatio = (float) size.getWidth() / size.getHeight();
      float measureRatio = (float) width / height;
      if (measureRatio > stageRatio) {
        // Available space is too wide; use the available height.
        width = Math.round(height * stageRatio);
      } else if (measureRatio < stageRatio) {
        // Available space is too tall; use the available width.
        height = Math.round(width / stageRatio);
      }
    }

    // Continuing the example: 300x150 under 300x300 gives width and height overflow ratios of 1
    // and 2. FIT_STAGE takes 1, giving 300x150. SCALE_STAGE takes 2, giving 600x300, which is
    // larger than the spec.
    if (width < MeasureSpec.getSize(widthMeasureSpec)
        || height < MeasureSpec.getSize(heightMeasureSpec)) {
      // Preserving the stage aspect ratio resulted in the width or height being smaller than the
      // specified dimension; scale both up according to the scale type.
      float widthOverflowRatio =
          (float) MeasureSpec.getSize(widthMeasureSpec) / width;
      float heightOverflowRatio =
          (float) MeasureSpec.getSize(heightMeasureSpec) / height;
      float scale;
      switch (scaleType) {
        case FIT_STAGE:
          scale = Math.min(widthOverflowRatio, heightOverflowRatio);
          break;
        case SCALE_STAGE:
          scale = Math.max(widthOverflowRatio, heightOverflowRatio);
          break;
        default:
          throw new IllegalStateException("Unrecognized scaleType" + scaleType);
      }
      // Truncated, not rounded, so the result can be one pixel short of the spec.
      width = (int) (width * scale);
      height = (int) (height * scale);
    }

    setMeasuredDimension(width, height);

    for (int i = 0; i < getChildCount(); i++) {
      View childView = getChildAt(i);
      ButterflyViewState childViewState = (ButterflyViewState) childView.getTag(R.id.butterfly_view_state);
      // Child sizes are fractions of the measured stage. For example, a relative width of 0.25 on
      // a 600 px stage gives an exact 150 px.
      childView.measure(
          MeasureSpec.makeMeasureSpec(Math.round(childViewState.getWidth() * width),
              MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(Math.round(childViewState.getHeight() * height),
              MeasureSpec.EXACTLY));
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    for (int i = 0; i < getChildCount(); i++) {
      View childView = getChildAt(i);
      ButterflyViewState viewState = (ButterflyViewState) childView.getTag(R.id.butterfly_view_state);
      int childWidth = childView.getMeasuredWidth();
      int childHeight = childView.getMeasuredHeight();
      // Place each child so that its pivot is at the origin; ButterflyViewState positions it
      // through the translation.
      int childTop = -Math.round(childHeight * viewState.getPivotY());
      int childLeft = -Math.round(childWidth * viewState.getPivotX());
      // Example: a 100x40 child with pivot 0.5, 0.5 is laid out at (-50, -20, 50, 20), so its
      // translation moves the pivot point.
      childView.layout(childLeft, childTop, childWidth + childLeft, childHeight + childTop);
    }
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    setStageSize(w, h);
  }

  /** Sets the stage size and updates the children's views. */
  private void setStageSize(int width, int height) {
    for (int i = 0; i < getChildCount(); i++) {
      ButterflyViewState viewState =
          (ButterflyViewState) getChildAt(i).getTag(R.id.butterfly_view_state);
      // Must come before the updates below, since every pixel value multiplies a relative value by
      // the stage size.
      viewState.setStageSize(width, height);
      // Update or set the current x/y/pivot coordinates because the x/y and pivot methods convert
      // relative values to absolute coordinates.
      viewState.updateX();
      viewState.updateY();
      // Re-applies the stored relative pivot so the pixel pivot follows the new measured size.
      viewState.setPivotX(viewState.pivotX);
      viewState.setPivotY(viewState.pivotY);
      // Font size is relative to stage width; for example, 0.05 on a 1000 px stage gives 50 px.
      if (viewState.view instanceof TextView) {
        ((TextView) viewState.view)
            .setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                width * viewState.animationGroup.getInitialValues().getFontSize());
      }
    }
  }

  /**
   * A simple class to serve as the "view" onto which an animator will apply its values to. In
   * addition to a view, it also keeps track of an initial state that should be applied to the view
   * before applying the animation effects.
   *
   * <p>Some of the values in this class are relative. That is, they are expressed as coordinates
   * relative to the stage or the parent view. This class is responsible for keeping track of
   * relative values and updating absolute coordinates when the size changes.
   */
  private static class ButterflyViewState {
    /**
     * Properties that let ObjectAnimator drive a view state. Setters go through ButterflyViewState
     * so parents and children stay consistent.
     */
    public static final Property<ButterflyViewState, Point> POSITION =
        new Property<ButterflyViewState, Point>(Point.class, "position") {
          @Override
          public Point get(ButterflyViewState viewState) {
            // Returns relative stage coordinates, not pixels.
            return new Point(viewState.x, viewState.y);
          }

          @Override
          public void set(ButterflyViewState viewState, Point position) {
            viewState.setX(position.getX());
            viewState.setY(position.getY());
          }
        };

    public static final Property<ButterflyViewState, Point> SCALE =
        new Property<ButterflyViewState, Point>(Point.class, "scale") {
          @Override
          public Point get(ButterflyViewState viewState) {
            return new Point(viewState.scaleX, viewState.scaleY);
          }

          @Override
          public void set(ButterflyViewState viewState, Point scale) {
            viewState.setScaleX(scale.getX());
            viewState.setScaleY(scale.getY());
          }
        };

    public static final Property<ButterflyViewState, Float> ROTATION =
        new Property<ButterflyViewState, Float>(Float.class, "rotation") {
          @Override
          public Float get(ButterflyViewState viewState) {
            return viewState.rotation;
          }

          @Override
          public void set(ButterflyViewState viewState, Float rotation) {
            viewState.setRotation(rotation);
          }
        };

    public static final Property<ButterflyViewState, Float> ALPHA =
        new Property<ButterflyViewState, Float>(Float.class, "alpha") {
          @Override
          public Float get(ButterflyViewState viewState) {
            // Alpha is kept only on the view, so it is read from there.
            return viewState.view.getAlpha();
          }

          @Override
          public void set(ButterflyViewState viewState, Float alpha) {
            viewState.setAlpha(alpha);
          }
        };

    /**
     * Children whose translation, scale and rotation are derived from this state. Updates are
     * pushed down to them recursively.
     */
    private final ArrayList<ButterflyViewState> childViewStates = new ArrayList<>();
    private final View view;
    @Nullable // The parent can be null if this view state has no parent.
    private ButterflyViewState parentViewState;
    // The ButterflyAnimationGroup that defines the initial values and animations to be applied to
    // {@code view}.
    private final ButterflyAnimationGroup animationGroup;
    /**
     * x and y are fractions of the stage size, offset from the parent's pivot when a parent is
     * set.
     */
    private float x;
    private float y;
    private float stageWidth;
    private float stageHeight;
    private float width;
    private float height;
    private float pivotX;
    private float pivotY;
    private float scaleX;
    private float scaleY;
    private float rotation;

    public ButterflyViewState(View view, ButterflyAnimationGroup animationGroup) {
      this.view = view;
      this.animationGroup = animationGroup;
      init();
    }

    /** Initialize all view values to the animation group's initial values. */
    public void init() {
      // Width and height are set before the pivot, because the pivot's pixel value uses the
      // measured size. Until setStageSize is called, the stage size is 0 and all pixel values are
      // 0.
      ButterflyAnimationGroup.InitialValues initialValues = animationGroup.getInitialValues();
      view.setBackgroundColor(initialValues.getBackgroundColor());
      setWidth(initialValues.getSize().getWidth());
      setHeight(initialValues.getSize().getHeight());
      setX(initialValues.getPosition().getX());
      setY(initialValues.getPosition().getY());
      setPivotX(initialValues.getAnchorPoint().getX());
      setPivotY(initialValues.getAnchorPoint().getY());
      setScaleX(initialValues.getScale().getX());
      setScaleY(initialValues.getScale().getY());
      setRotation(initialValues.getRotation());
      setAlpha(initialValues.getOpacity());
      if (view instanceof TextView) {
        ((TextView) view).setTextColor(initialValues.getTextColor());
        ((TextView) view).setTypeface(initialValues.getTextStyle());
        // Font size is stored relative to the stage width, so it is multiplied by stageWidth to
        // get pixels.
        ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, stageWidth
            * initialValues.getFontSize());
        ((TextView) view).setGravity(initialValues.getTextAlignGravity());
      }
    }

    /**
     * Sets the parent view state. The parent view state position and size is used when updating
     * {@code this} view state to account for relative positioning between the child and parent.
     */
    public void setParent(@Nullable ButterflyViewState parentViewState) {
      this.parentViewState = parentViewState;
      if (parentViewState != null) {
        // Registers this state with the parent so the parent's changes reach it.
        parentViewState.addChild(this);
      }
      // Re-initialize so that the view values take the new parent into account.
      init();
    }

    public void addChild(ButterflyViewState butterflyViewState) {
      childViewStates.add(butterflyViewState);
    }

    /** Updates the stage size this view state needs. */
    public void setStageSize(float stageWidth, float stageHeight) {
      this.stageWidth = stageWidth;
      this.stageHeight = stageHeight;
    }

    /**
     * Gets the width relative to the stage width. 1 means the width is as wide as the stage
     * while 0 means the view has no width.
     */
    public float getWidth() {
      return width;
    }

    /** Returns the width in pixels to be used when measuring the view. */
    public float getMeasuredWidth() {
      return width * stageWidth;
    }

    /**
     * Sets the width relative to the stage width. 1 means the width is as wide as the stage
     * while 0 means the view has no width.
     */
    public void setWidth(float width) {
      this.width = width;
    }

    /**
     * Gets the height relative to the stage height. 1 means the height is as high as the stage
     * while 0 means the view has no height.
     */
    public float getHeight() {
      return height;
    }

    /** Returns the height in pixels to be used when measuring the view. */
    public float getMeasuredHeight() {
      return height * stageHeight;
    }

    /**
     * Sets the height relative to the stage height. 1 means the height is as high as the stage
     * while 0 means the view has no height.
     */
    public void setHeight(float height) {
      this.height = height;
    }

    /**
     * Gets the current x translation in pixels, taking the parent's position, scale and rotation
     * into account.
     */
    public float getRelativeX() {
      // Example with no parent: x = 0.3 on a 1000 px stage gives a translation of 300 px.
      float parentScaleX = parentViewState == null ? 1 : parentViewState.getRelativeScaleX();
      float parentRotation = parentViewState == null ? 0 : parentViewState.getRelativeRotation();
      // The relative angle does not differentiate between different number of revolutions.
      // For example, 0, 360, or 720 would have the same relative coordinates.
      parentRotation %= 360;
      // Deduct the pivot point offset because the parent rotates about its pivot. Also take into
      // account the stage size.
      float parentRelX =
          parentScaleX
              * (stageWidth * x
                  - (parentViewState == null
                      ? 0
                      : parentViewState.getPivotX() * parentViewState.getMeasuredWidth()));
      // The y offset is needed only when rotating, since a rotated offset mixes both axes.
      if (parentRotation != 0) {
        float parentRelY = parentViewState.getRelativeScaleY()
                * (y * stageHeight
                    - parentViewState.getPivotY() * parentViewState.getMeasuredHeight());
        // Convert the offset to polar coordinates and rotate it by the parent's rotation angle.
        double angle = -Math.atan2(-parentRelY, parentRelX) + Math.toRadians(90);
        double radius = Math.hypot(parentRelX, parentRelY);
        // Rotation is clockwise on screen, with y pointing down. Example: an offset of (100, 0)
        // with the parent at 90 degrees becomes (0, 100).
        parentRelX = (float) (Math.sin(angle + Math.toRadians(parentRotation)) * radius);
      }

      // Parent translations are added recursively, so deep hierarchies cost one walk per ancestor.
      return (parentRelX + (parentViewState != null ? parentViewState.getRelativeX() : 0));
    }

    /**
     * Sets the current x coordinate relative to the parent or the stage if no parent is set.
     */
    public void setX(float x) {
      this.x = x;
      updateX();
    }

    /**
     * Updates the absolute x coordinate of the view using the relative x values. This is useful
     * when either the parent position or the stage size have changed.
     */
    public void updateX() {
      // Children are updated after this view, since their translation includes this view's
      // translation.
      view.setTranslationX(getRelativeX());
      for (ButterflyViewState childViewState : childViewStates) {
        childViewState.updateX();
      }
    }

    /**
     * Gets the current y translation in pixels, taking the parent's position, scale and rotation
     * into account.
     */
    public float getRelativeY() {
      float parentScaleY = parentViewState == null ? 1 : parentViewState.getRelativeScaleY();
      float parentRotation = parentViewState == null ? 0 : parentViewState.getRelativeRotation();
      parentRotation %= 360;
      float parentRelY =
          parentScaleY
              * (stageHeight * y
                  - (parentViewState == null
                      ? 0
                      : parentViewState.getPivotY() * parentViewState.getMeasuredHeight()));
      if (parentRotation != 0) {
        float parentRelX = parentViewState.getRelativeScaleX()
                * (x * stageWidth
                    - parentViewState.getPivotX() * parentViewState.getMeasuredWidth());
        double angle = -Math.atan2(-parentRelY, parentRelX) + Math.toRadians(90);
        double radius = Math.hypot(parentRelX, parentRelY);
        // Same rotation as in getRelativeY's x counterpart. The sign accounts for y pointing down.
        parentRelY = -(float) (Math.cos(angle + Math.toRadians(parentRotation)) * radius);
      }
      return (parentRelY + (parentViewState != null ? parentViewState.getRelativeY() : 0));
    }

    /**
     * Sets the relative y coordinate to the parent or, if the view has no parent, to the stage.
     */
    public void setY(float y) {
      this.y = y;
      updateY();
    }

    /**
     * Updates the absolute y coordinate of the view using the relative y values. This is useful
     * when either the parent position or the stage size have changed.
     */
    public void updateY() {
      view.setTranslationY(getRelativeY());
      for (ButterflyViewState childViewState : childViewStates) {
        childViewState.updateY();
      }
    }

    public float getPivotX() {
      return pivotX;
    }

    public void setPivotX(float pivotX) {
      this.pivotX = pivotX;
      // Example: pivot 0.5 on a 200 px measured width puts the view pivot at 100 px.
      view.setPivotX(getMeasuredWidth() * pivotX);
    }

    public float getPivotY() {
      return pivotY;
    }

    public void setPivotY(float pivotY) {
      this.pivotY = pivotY;
      view.setPivotY(getMeasuredHeight() * pivotY);
    }

    public float getRelativeScaleX() {
      // Scale multiplies down the hierarchy; a parent at 0.5 and a child at 2 gives 1.0.
      return (parentViewState == null ? 1 : parentViewState.getRelativeScaleX()) * scaleX;
    }

    /** Sets the scale as a percentage, where 1.0 means no scaling, 0.5 means 50%, etc. */
    public void setScaleX(float scaleX) {
      this.scaleX = scaleX;
      updateScaleX();
      // The positions of child views depend on this view's scale.
      updateX();
      updateY();
    }

    public void updateScaleX() {
      view.setScaleX(getRelativeScaleX());
      for (ButterflyViewState childViewState : childViewStates) {
        childViewState.updateScaleX();
      }
    }

    public float getRelativeScaleY() {
      return (parentViewState == null ? 1 : parentViewState.getRelativeScaleY()) * scaleY;
    }

    /** Sets the scale as a percentage, where 1.0 means no scaling, 0.5 means 50%, etc. */
    public void setScaleY(float scaleY) {
      this.scaleY = scaleY;
      updateScaleY();
      // The positions of child views depend on this view's scale.
      updateX();
      updateY();
    }

    public void updateScaleY() {
      view.setScaleY(getRelativeScaleY());
      for (ButterflyViewState childViewState : childViewStates) {
        childViewState.updateScaleY();
      }
    }

    public float getRelativeRotation() {
      // Rotation adds down the hierarchy; a parent at 30 and a child at 15 gives 45 degrees.
      return rotation + (parentViewState == null ? 0 : parentViewState.getRelativeRotation());
    }

    public void setRotation(float rotation) {
      this.rotation = rotation;
      updateRotation();
      // The positions of child views depend on this view's rotation.
      updateX();
      updateY();
    }

    public void updateRotation() {
      view.setRotation(getRelativeRotation());
      for (ButterflyViewState childViewState : childViewStates) {
        childViewState.updateRotation();
      }
    }

    public void setAlpha(float alpha) {
      view.setAlpha(alpha);
    }
  }

  /** A simple ellipse view that uses a {@link Path} object to draw onto a canvas. */
  private static class EllipseView extends View {
    private Path backgroundPath = new Path();
    private Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EllipseView(Context context) {
      super(context);
    }

    @Override
    public void setBackgroundColor(int color) {
      // Colors the oval's paint instead of setting a background, so init's background color fills
      // only the ellipse.
      backgroundPaint.setColor(color);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
      backgroundPath.reset();
      // Rebuilt on each size change so the oval always fills the view's bounds.
      backgroundPath.addOval(new RectF(0, 0, w, h), Path.Direction.CW);
    }

    @Override
    public void onDraw(Canvas canvas) {
      canvas.drawPath(backgroundPath, backgroundPaint);
    }

    @Override
    public boolean hasOverlappingRendering() {
      // A single path draw, so alpha can be applied without an offscreen layer.
      return false;
    }
  }

  /**
   * Interpolates the overall animation fraction using the interpolator of the keyframe interval
   * that the fraction falls in. The interpolator stored with a keyframe applies to the interval
   * that ends at that keyframe; intervals without an interpolator are left linear.
   */
  private static final class KeyframesTimeInterpolator implements TimeInterpolator {
    private final List<KeyframeInterpolator> keyframeInterpolators = new ArrayList<>();

    /**
     * Adds a new keyframe to this {@link KeyframesTimeInterpolator}.
     * @param keyframe The {@link Keyframe} marking the end of the interval.
     * @param interpolator The {@link TimeInterpolator} with which to transform the time in the
     *     interval that ends at this keyframe.
     */
    public void addKeyframe(Keyframe keyframe, @Nullable TimeInterpolator interpolator) {
      keyframeInterpolators.add(new KeyframeInterpolator(keyframe, interpolator));
    }

    @Override
    public float getInterpolation(float t) {
      // Requires at least one keyframe, and keyframes in increasing fraction order.
      KeyframeInterpolator previousKeyframeInterpolator = keyframeInterpolators.get(0);
      // Keyframes are sorted in order from first to last, so the first keyframe whose fraction is
      // greater than t is the upper bound of the interval containing t.
      for (int i = 1; i < keyframeInterpolators.size(); i++) {
        KeyframeInterpolator keyframeInterpolator = keyframeInterpolators.get(i);
        if (t < keyframeInterpolator.keyframe.getFraction()) {
          // An interval without an interpolator stays linear, so t is returned unchanged.
          if (keyframeInterpolator.interpolator == null) {
            break;
          }
          // Map t into the interval, interpolate there, and map the result back.
          float timeElapsed = previousKeyframeInterpolator.keyframe.getFraction();
          float totalTimeElapsed = keyframeInterpolator.keyframe.getFraction() - timeElapsed;
          // Example: keyframes at 0.5 and 1.0, with t = 0.75, give a percent of 0.5. If the
          // interval's interpolator maps 0.5 to 0.8, the result is 0.5 + 0.8 * 0.5 = 0.9.
          float percentElapsed = (t - timeElapsed) / totalTimeElapsed;
          float keyframeIntp =
              keyframeInterpolator.interpolator.getInterpolation(percentElapsed);
          t = (keyframeIntp * totalTimeElapsed) + timeElapsed;
          break;
        } else {
          previousKeyframeInterpolator = keyframeInterpolator;
        }
      }
      // A t at or past the last keyframe's fraction is returned as is.
      return t;
    }

    private static final class KeyframeInterpolator {
      public final Keyframe keyframe;
      public final TimeInterpolator interpolator;

      public KeyframeInterpolator(Keyframe keyframe, @Nullable TimeInterpolator interpolator) {
        this.keyframe = keyframe;
        this.interpolator = interpolator;
      }
    }
  }
}
