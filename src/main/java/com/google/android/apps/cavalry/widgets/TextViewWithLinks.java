/*
 * A TextView whose constructors all enable link clicks and whose default movement method is
 * LinkMovementMethod, so links in its text respond to taps without extra setup.
 */
package com.google.android.apps.cavalry.widgets;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that makes links clickable automatically.
 */
public class TextViewWithLinks extends TextView {
  public TextViewWithLinks(Context context) {
    super(context);
    setLinksClickable(true);
  }

  public TextViewWithLinks(Context context, AttributeSet attrs) {
    super(context, attrs);
    setLinksClickable(true);
  }

  public TextViewWithLinks(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setLinksClickable(true);
  }

  /**
   * TextView applies this default during construction, so callers need not call setMovementMethod.
   */
  @Override
  public MovementMethod getDefaultMovementMethod() {
    return LinkMovementMethod.getInstance();
  }
}
