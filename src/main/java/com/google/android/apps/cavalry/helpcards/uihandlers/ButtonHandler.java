/*
 * Sets up the quick-fix button on a tip card for one bound action, and on a tap sends an analytics
 * event and asks the container's helper to perform the action. The constructor has the application
 * component fill mAnalytics, so that component must exist before a handler is built. prepare shows
 * the button only while the condition is applicable. The container is reached through a weak
 * reference, so the click listener never keeps it alive.
 */
package com.google.android.apps.cavalry.helpcards.uihandlers;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.google.android.apps.cavalry.CavalryApplication;
import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.conditions.Condition;
import com.google.android.apps.cavalry.conditions.actions.BoundAction;
import com.google.android.apps.cavalry.helpcards.TipCard;
import com.google.android.apps.cavalry.helpcards.TipCardContainer;
import com.google.android.apps.cavalry.util.Analytics;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * This handler will actually perform the setting change of the condition.
 */
public class ButtonHandler extends UiHandler {

  /**
   * Set during construction by the application component; the click listener reads it, so it is
   * always set before any tap.
   */
  @Inject
  Analytics mAnalytics;

  public ButtonHandler(Condition condition, BoundAction action) {
    super(condition, action);

    CavalryApplication.getComponent().inject(this);
  }

  @Override
  public boolean prepare(final TipCard card, TipCardContainer container, View cardView) {
    if (condition.isApplicable()) {
      // If the container has been collected by the time of a tap, the tap disables the button and
      // does nothing else.
      final WeakReference<TipCardContainer> containerRef = new WeakReference<>(container);

      // Display the buttons as configured
      final Button quickFixButton = (Button) cardView.findViewById(R.id.quick_fix_button);

      // The same text serves as the accessibility content description.
      String buttonText = action.getApplyDescription(quickFixButton.getResources());
      quickFixButton.setText(buttonText);
      quickFixButton.setContentDescription(buttonText);
      quickFixButton.setVisibility(View.VISIBLE);
      quickFixButton.setEnabled(true);

      // Choose a style depending on whether the button is primary or secondary
      Context context = quickFixButton.getContext();
      // Primary actions get a filled background with white text; all others get a ripple
      // background with the dark primary color.
      if (action.action.isPrimaryAction()) {
        quickFixButton.setBackground(context.getDrawable(R.drawable.colored_action_button));
        quickFixButton.setTextColor(context.getResources().getColor(android.R.color.white));
      } else {
        quickFixButton.setBackground(context.getDrawable(R.drawable.bounded_rippleable));
        quickFixButton.setTextColor(context.getResources().getColor(R.color.primary_dark));
      }

      quickFixButton.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Disabled first so a quick second tap cannot perform the action twice; only a later
              // prepare call enables it again.
              view.setEnabled(false);
              TipCardContainer container = containerRef.get();
              if (container != null) {
                mAnalytics.sendEvent(
                    Analytics.Category.SUPPORT_CARD, Analytics.Action.DO,
                    action.getAppliedDescription(view.getResources()));
                // Passes true and an empty string, where SwitchHandler passes false and a toggle
                // state.
                container.getHelper().performAction(action, card, container, true, "");
              }
            }
          });

      return true;
    } else {
      // False tells the caller no UI was set up; the button's visibility is left as it was.
      return false;
    }
  }
}
