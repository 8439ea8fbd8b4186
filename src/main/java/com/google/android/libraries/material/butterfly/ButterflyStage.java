package com.google.android.libraries.material.butterfly;

import com.google.android.libraries.material.butterfly.util.Size;

import java.util.List;

/** A butterfly stage: its design size and the animation groups played on it. */
public class ButterflyStage {
  private final Size size;
  private final List<ButterflyAnimationGroup> animationGroups;

  ButterflyStage(Size size, List<ButterflyAnimationGroup> animationGroups) {
    this.size = size;
    this.animationGroups = animationGroups;
  }

  /** The design size of the stage in pixels. */
  public Size getSize() {
    return size;
  }

  public List<ButterflyAnimationGroup> getAnimationGroups() {
    return animationGroups;
  }
}
