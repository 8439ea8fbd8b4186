/*
 * Drives an on/off switch on a tip card when the bound action is a BooleanSwitchAction. prepare
 * shows the switch with the setting's current status. Each tap reads the new checked state, stores
 * it as the action's only argument, sends an analytics event and asks the container's helper to
 * perform the action with a toggle state built from the same value. Unlike the base class default,
 * alwaysShowUi returns true.
 */
package com.google.android.apps.cavalry.helpcards.uihandlers;

import android.view.View;
import android.widget.Switch;

import com.google.android.apps.cavalry.CavalryApplication;
import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.conditions.Condition;
import com.google.android.apps.cavalry.conditions.actions.Argument;
import com.google.android.apps.cavalry.conditions.actions.ArgumentType;
import com.google.android.apps.cavalry.conditions.actions.BooleanSwitchAction;
import com.google.android.apps.cavalry.conditions.actions.BoundAction;
import com.google.android.apps.cavalry.feedback.TipControl;
import com.google.android.apps.cavalry.helpcards.TipCard;
import com.google.android.apps.cavalry.helpcards.TipCardContainer;
import com.google.android.apps.cavalry.util.Analytics;

import java.lang.ref.WeakReference;
import java.util.Collections;

import javax.inject.Inject;

/** A handler for a card that uses a switch (on/off) */
public class SwitchHandler extends UiHandler {

  /**
   * Set in the constructor by the application component, before any tap can read it.
   */
  @Inject
  Analytics mAnalytics;

  public SwitchHandler(Condition condition, BoundAction action) {
    super(condition, action);

    CavalryApplication.getComponent().inject(this);
  }

  /**
   * Overrides the default of false, marking this switch as UI to show however the condition
   * matches.
   */
  @Override
  public boolean alwaysShowUi() {
    return true;
  }

  @Override
  public boolean prepare(final TipCard card, TipCardContainer container, View cardView) {
    // Any other action type returns false without touching the switch.
    if (action.action instanceof BooleanSwitchAction) {
      Switch toggle = (Switch) cardView.findViewById(R.id.option_toggle);
      toggle.setVisibility(View.VISIBLE);
      toggle.setText(action.getLabelDescription(toggle.getResources()));

      // The live status is read on each prepare, so a rebind picks up changes made outside the
      // card.
      toggle.setChecked(((BooleanSwitchAction) action.action).currentStatus(cardView.getContext()));

      final WeakReference<TipCardContainer> containerRef = new WeakReference<>(container);

      toggle.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // A Switch flips before its click listener runs, so this is the new value.
              boolean checked = ((Switch) view).isChecked();
              TipCardContainer currentContainer = containerRef.get();
              // Replaces the action's arguments with one boolean; turning the switch on gives the
              // list [true as BOOLEAN].
              action.setArgs(Collections.singletonList(new Argument(checked, ArgumentType.BOOLEAN)));
              mAnalytics.sendEvent(
                  Analytics.Category.SUPPORT_CARD,
                  Analytics.Action.DO,
                  action.getAppliedDescription(view.getResources()));
              // Passes false where ButtonHandler passes true, and a toggle state in place of an
              // empty string.
              currentContainer.getHelper()
                  .performAction(
                      action, card, currentContainer, false, TipControl.State.toggle(checked));
            }
          });
      // The switch stays enabled, so each tap performs the action again with the new value.
      return true;
    }
    return false;
  }
}
