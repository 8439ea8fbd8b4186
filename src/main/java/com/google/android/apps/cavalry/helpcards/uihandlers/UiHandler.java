package com.google.android.apps.cavalry.helpcards.uihandlers;

import android.view.View;

import com.google.android.apps.cavalry.conditions.Condition;
import com.google.android.apps.cavalry.conditions.actions.BoundAction;
import com.google.android.apps.cavalry.helpcards.TipCard;
import com.google.android.apps.cavalry.helpcards.TipCardContainer;

/**
 * Handlers parse info related to the condition and decide a UI to display.
 */
public abstract class UiHandler {
  /**
   * Fixed at construction and read by subclasses in prepare and in the listeners it installs.
   * Nulls are not checked here.
   */
  protected final Condition condition;
  protected final BoundAction action;

  public UiHandler(Condition condition, BoundAction action) {
    this.condition = condition;
    this.action = action;
  }

  /**
   * If a handler should always display a UI in the card, regardless of how the condition matches
   * with the UI and how enabled it is, override and return true. This should be the exceptional
   * case where the user currently needs to know the info.
   */
  public boolean alwaysShowUi() {
    // Default false. SwitchHandler overrides it because its switch reflects a current setting.
    return false;
  }

  /**
   * All handlers should implement this method to determine whether the handler shows UI for a
   * Action and if it does then it sets up that UI to perform the action. Return true if a UI
   * element was created.
   */
  public abstract boolean prepare(TipCard card, TipCardContainer container, View cardView);
}
