/*
 * Shows one logged action as a card whose title is the action's applied description, plus an undo
 * button. The button appears only when the action carries an undo. Pressing it applies the undo,
 * sends an analytics event, drops the card from the adapter's action log and requests a
 * device-state update.
 */
package com.google.android.apps.cavalry.helpcards;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.components.DeviceStateService;
import com.google.android.apps.cavalry.db.ActionTaken;
import com.google.android.apps.cavalry.util.Analytics;

/** Card displayed in the ActionLog when an action is taken. */
public class ActionTakenCard extends HelpCard {

  public final ActionTaken actionTaken;

  public ActionTakenCard(ActionTaken actionTaken) {
    super(R.layout.card_action_taken);
    this.actionTaken = actionTaken;
  }

  @Override
  public long recyclerViewId() {
    // Offsets the log id by the actions-taken pad, so logId 42 gives the stable id 1000042.
    return RECYCLER_VIEW_ID_PAD_ACTIONS_TAKEN + this.actionTaken.logId;
  }

  @Override
  public void setPropertiesForView(final View cardView, final HelpCardsAdapter adapter) {
    ((TextView) cardView.findViewById(R.id.title))
        .setText(actionTaken.action.getAppliedDescription(cardView.getResources()));

    Button mUndoButton = (Button) cardView.findViewById(R.id.undo_button);
    // Visibility is set in both branches because RecyclerView reuses views of the same layout, and
    // a reused view may come from a card with the other undo state.
    if (actionTaken.undo != null) {
      mUndoButton.setVisibility(View.VISIBLE);
      mUndoButton.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              actionTaken.undo.apply(view.getContext());
              adapter.mAnalytics.sendEvent(
                  Analytics.Category.ACTION_CARD, Analytics.Action.UNDO, actionTaken.conditionId);
              // Removes the entry from the stored log first, then lets the adapter rebuild its
              // list so the card disappears.
              adapter.removeFromActionLog(ActionTakenCard.this);
              DeviceStateService.requestUpdate(null);
            }
          });
    } else {
      mUndoButton.setVisibility(View.GONE);
    }
  }
}
