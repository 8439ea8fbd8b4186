/*
 * Turns user actions on a tip card into effects: applying a bound action, archiving or restoring
 * the card, recording usefulness feedback and sharing its URL. Each path may write to one of the
 * two DAOs, send an analytics event and record a TipsFeedback entry keyed by the card's condition
 * id, then tell the TipCardContainer to refresh. Applied undoable actions and archiving show a
 * toast with an undo button whose listener calls back into undoActions or setArchived. Delayed
 * callbacks hold the container only through weak references, so a container that is gone is simply
 * not notified. All collaborators arrive by field injection, so the helper cannot be used until
 * its injector has run.
 */
package com.google.android.apps.cavalry.helpcards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.components.DeviceStateListener;
import com.google.android.apps.cavalry.components.DeviceStateService;
import com.google.android.apps.cavalry.conditions.actions.Argument;
import com.google.android.apps.cavalry.conditions.actions.BoundAction;
import com.google.android.apps.cavalry.db.ActionTaken;
import com.google.android.apps.cavalry.db.ActionsTakenDao;
import com.google.android.apps.cavalry.db.TipCardsDao;
import com.google.android.apps.cavalry.feedback.SearchContext;
import com.google.android.apps.cavalry.feedback.TipAction;
import com.google.android.apps.cavalry.feedback.TipContext;
import com.google.android.apps.cavalry.feedback.TipControl;
import com.google.android.apps.cavalry.feedback.TipDismissal;
import com.google.android.apps.cavalry.feedback.TipTrigger;
import com.google.android.apps.cavalry.feedback.TipsFeedback;
import com.google.android.apps.cavalry.util.ActionableToastManager;
import com.google.android.apps.cavalry.util.Analytics;
import com.google.android.apps.common.inject.annotation.ApplicationContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TipCardHelper {
  private static final String LOG_TAG = TipCardHelper.class.getSimpleName();
  /**
   * Menu item ids added in prepareMenu and matched in onMenuItemSelected; they must stay distinct
   * from each other.
   */
  private static final int OPTION_REMOVE_FROM_LIST = 0;
  private static final int OPTION_RETURN_FROM_ARCHIVE = 1;
  private static final int OPTION_CARD_USEFUL = 2;
  private static final int OPTION_CARD_NOT_USEFUL = 3;
  private static final int OPTION_SHARE_CARD = 4;

  /**
   * The application context applies undo actions and loads drawables, while mActivity applies
   * actions, supplies resources and starts the share intent.
   */
  @ApplicationContext
  @Inject Context mContext;
  @Inject Activity mActivity;
  @Inject TipCardsDao mTipCardsDao;
  @Inject ActionsTakenDao mActionsTakenDao;
  @Inject ActionableToastManager mToastManager;
  @Inject Analytics mAnalytics;

  @Inject
  public TipCardHelper() {}

  public Activity getActivity() {
    return mActivity;
  }

  /** Handles device state update asynchronously, and once done notifies the container. */
  private void requestUpdate(final TipCard card, TipCardContainer container) {
    // The listener may fire after the container is gone; the weak reference keeps this callback
    // from holding it alive, and a cleared reference just skips the notification.
    final WeakReference<TipCardContainer> containerRef = new WeakReference<>(container);
    DeviceStateService
        .requestUpdate(new DeviceStateListener() {
          @Override
          public void deviceStateUpdated() {
            Activity activity = getActivity();
            if (activity != null) {
              // The container is updated on the UI thread; with no activity the notification is
              // dropped.
              activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  TipCardContainer container = containerRef.get();
                  if (container != null) {
                    container.onStatusChanged(card);
                  }
                }
              });
            }
          }
        });
  }

  /**
   * Reverts each undoable entry in list order: applies its undo with the application context,
   * removes it from the action log and records a TipsFeedback action. Entries without undo are
   * skipped. The device state refresh runs once after the loop, even if nothing was undoable.
   * container may be null when the toast's weak reference was cleared; requestUpdate then has
   * nothing to notify.
   */
  private void undoActions(
      TipCard card, TipCardContainer container, List<ActionTaken> actionsTaken) {
    for (ActionTaken actionTaken : actionsTaken) {
      if (actionTaken.isUndoable()) {
        actionTaken.undo.apply(mContext);
        mActionsTakenDao.removeFromLog(actionTaken);
        TipsFeedback.addTipAction(
            card.getConditionId(),
            new TipAction(
                9, TipControl.Id.action(actionTaken.undo), ""));
      }
    }
    requestUpdate(card, container);
  }

  /**
   * Joins the applied descriptions of only the undoable entries with separator, and first
   * suppresses a leading separator. Example: A (undoable), B (not), C (undoable) gives descA +
   * separator + descC. Returns an empty string when none are undoable.
   */
  private static String appliedUndoableDescription(
      List<ActionTaken> actionsTaken, Resources resources, String separator) {
    StringBuilder builder = new StringBuilder();
    boolean first = true;
    for (ActionTaken actionTaken : actionsTaken) {
      if (actionTaken.isUndoable()) {
        if (!first) {
          builder.append(separator);
        }
        builder.append(actionTaken.action.getAppliedDescription(resources));
        first = false;
      }
    }
    return builder.toString();
  }

  /**
   * The actions are logged before the device state refresh is requested. The undo toast appears
   * only if at least one action is undoable, and its message lists those actions one per line.
   */
  protected void handleActionsDone(
      final List<ActionTaken> actionsTaken, final TipCard card, TipCardContainer container) {
    mActionsTakenDao.logActions(actionsTaken);

    requestUpdate(card, container);

    if (ActionTaken.anyUndoable(actionsTaken)) {
      // The toast's click listener can outlive the container, so only the container is captured
      // weakly; the list and card are captured strongly.
      final WeakReference<TipCardContainer> containerRef = new WeakReference<>(container);
      Activity activity = getActivity();
      String toastMessage = appliedUndoableDescription(
          actionsTaken, activity.getResources(), "\n");
      mToastManager.makeToast(toastMessage).setButton(R.string.button_undo,
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              undoActions(card, containerRef.get(), actionsTaken);
            }
          }).show();
    }
  }

  /**
   * Feedback is recorded before the action is applied, so a failed apply still leaves a TipAction
   * entry; an action that launches an activity also dismisses the interaction. An undo action is
   * built only when allowUndo is set and getUndoArgs returns arguments for the current args,
   * reusing the same action and uiType. Only when apply returns true is the single ActionTaken
   * passed to handleActionsDone.
   */
  public void performAction(
      BoundAction action,
      TipCard card,
      TipCardContainer container,
      boolean allowUndo,
      String controlState) {

    Activity activity = getActivity();
    // Without an activity nothing is recorded or applied.
    if (activity == null) {
      Log.e(LOG_TAG, "Missing activity reference, could not apply action for card: "
          + card.getConditionId());
      return;
    }

    TipsFeedback.addTipAction(
        card.getConditionId(),
        new TipAction(
            8, TipControl.Id.action(action), controlState));
    if (action.launchesActivity()) {
      TipsFeedback.dismissInteraction(card.getConditionId(),
          new TipDismissal(4, TipControl.Id.action(action)));
    }

    List<ActionTaken> actionsTaken = new ArrayList<>();

    Log.i(LOG_TAG, String.format("Curing %s with %s", card.getDescription(), action));
    // Stays null when allowUndo is false or getUndoArgs returns null.
    BoundAction undoAction = null;
    if (allowUndo) {
      List<Argument> undoArgs =
          action.action.getUndoArgs(activity, action.getArgs());
      if (undoArgs != null) {
        undoAction = new BoundAction(action.action, undoArgs, action.uiType);
      }
    }
    if (action.apply(activity)) {
      actionsTaken.add(new ActionTaken(card.getConditionId(), action, undoAction));
      handleActionsDone(actionsTaken, card, container);
    }
  }

  /**
   * Expanding starts a new TipsFeedback interaction whose trigger type depends on displayState;
   * collapsing dismisses the interaction. searchQuery is used only in the SEARCH state.
   */
  public void logExpanded(
      TipCard card, boolean expanded, DisplayState displayState, String searchQuery) {
    if (expanded) {
      mAnalytics.sendEvent(Analytics.Category.SUPPORT_CARD, Analytics.Action.CARD_EXPANDED,
          card.getConditionId());
      int triggerType;
      TipContext tipContext = null;
      SearchContext searchContext = null;
      // Exactly one context is set: ARCHIVE and every state except SEARCH get a TipContext with
      // the card's list index, while SEARCH gets a SearchContext with the query and index. The
      // other context stays null.
      switch(displayState) {
        case ARCHIVE:
          triggerType = 5;
          tipContext = new TipContext("", -1, card.mListIndex);
          break;

        case SEARCH:
          triggerType = 4;
          searchContext = new SearchContext(searchQuery, card.mListIndex);
          break;

        default:
          triggerType = 1;
          tipContext = new TipContext("", -1, card.mListIndex);
          break;
      }
      TipsFeedback.startNewInteraction(
          card.getConditionId(),
          new TipTrigger(triggerType, tipContext, searchContext, ""));
    } else {
      mAnalytics.sendEvent(Analytics.Category.SUPPORT_CARD, Analytics.Action.CARD_COLLAPSED,
          card.getConditionId());
      TipsFeedback.dismissInteraction(
          card.getConditionId(),
          new TipDismissal(8));
    }
  }

  /**
   * Persists the flag, notifies the container at once if present, then reports. Archiving shows an
   * undo toast whose click calls this method with archived false, which takes the restore branch
   * and shows no further toast. The container is re-read from the weak reference at click time and
   * may then be null, in which case only the DAO update and reporting run.
   */
  private void setArchived(
      final TipCard card, final TipCardContainer container, final boolean archived) {
    final WeakReference<TipCardContainer> containerRef = new WeakReference<>(container);
    mTipCardsDao.setArchived(card, archived);
    if (container != null) {
      container.onStatusChanged(card);
    }

    if (archived) {
      mToastManager.makeToast(R.string.card_archived).setButton(R.string.button_undo,
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              setArchived(card, containerRef.get(), false);
            }
          }).show();
      mAnalytics.sendEvent(Analytics.Category.SUPPORT_CARD, Analytics.Action.ARCHIVE,
          card.getConditionId());
      TipsFeedback.addTipAction(
          card.getConditionId(),
          new TipAction(1));
    } else {
      mAnalytics.sendEvent(Analytics.Category.SUPPORT_CARD, Analytics.Action.RESTORE,
          card.getConditionId());
      TipsFeedback.addTipAction(
          card.getConditionId(),
          new TipAction(5));
    }
  }

  /**
   * Adds at most one of remove and return: remove needs canDismiss and canArchive, and otherwise
   * return appears only for an archived card. Useful and not-useful are always added. Share is
   * added only for a non-empty URL and goes in the action bar if there is room.
   */
  public void prepareMenu(Menu menu, TipCard card, boolean canDismiss) {
    if (canDismiss && card.canArchive()) {
      menu.add(Menu.NONE, OPTION_REMOVE_FROM_LIST, Menu.NONE,
          R.string.card_menu_option_remove_from_list);
    } else if (card.archived) {
      menu.add(Menu.NONE, OPTION_RETURN_FROM_ARCHIVE, Menu.NONE,
          R.string.card_menu_option_return_from_archive);
    }

    menu.add(Menu.NONE, OPTION_CARD_USEFUL, Menu.NONE, R.string.card_menu_option_card_useful);
    menu.add(Menu.NONE, OPTION_CARD_NOT_USEFUL, Menu.NONE,
        R.string.card_menu_option_card_not_useful);

    if (!card.getURL().isEmpty()) {
      MenuItem shareItem =
          menu.add(Menu.NONE, OPTION_SHARE_CARD, Menu.NONE, R.string.card_menu_option_share_card);
      shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
      shareItem.setIcon(mContext.getDrawable(R.drawable.quantum_ic_share_white_24));
    }
  }

  void showFeedbackToast() {
    mToastManager.makeToast(R.string.card_feedback).show(1000L);
  }

  /**
   * Returns true when the item was handled, and false for an unknown id or a share with an empty
   * URL. The two feedback items report to analytics and TipsFeedback, then show a toast.
   */
  public boolean onMenuItemSelected(
      TipCard card, TipCardContainer container, MenuItem item) {
    boolean result;

    switch (item.getItemId()) {
      case OPTION_REMOVE_FROM_LIST:
        setArchived(card, container, true);
        result = true;
        break;

      case OPTION_RETURN_FROM_ARCHIVE:
        setArchived(card, container, false);
        result = true;
        break;

      case OPTION_CARD_USEFUL:
        mAnalytics.sendEvent(Analytics.Category.SUPPORT_CARD, Analytics.Action.CARD_USEFUL,
            card.getConditionId());
        TipsFeedback.addTipAction(
            card.getConditionId(),
            new TipAction(2));
        showFeedbackToast();
        result = true;
        break;

      case OPTION_CARD_NOT_USEFUL:
        mAnalytics.sendEvent(Analytics.Category.SUPPORT_CARD, Analytics.Action.CARD_NOT_USEFUL,
            card.getConditionId());
        TipsFeedback.addTipAction(
            card.getConditionId(),
            new TipAction(3));
        showFeedbackToast();
        result = true;
        break;

      case OPTION_SHARE_CARD:
        mAnalytics.sendEvent(Analytics.Category.SUPPORT_CARD, Analytics.Action.CARD_SHARE,
            card.getConditionId());
        // Analytics and feedback are sent before the URL check, so they are recorded even when
        // result ends up false.
        TipsFeedback.addTipAction(
            card.getConditionId(),
            new TipAction(4));
        String tipURL = card.getURL();
        if (tipURL.isEmpty()) {
          result = false;
        } else {
          // Plain-text send intent whose subject is the prefixed card title and whose body is the
          // URL.
          Intent intent = new Intent(Intent.ACTION_SEND);
          intent.setType("text/plain");
          intent.putExtra(Intent.EXTRA_SUBJECT, "Android Tip: " + card.getTitle());
          intent.putExtra(Intent.EXTRA_TEXT, tipURL);
          getActivity().startActivity(intent);
          result = true;
        }
        break;

      default:
        result = false;
    }

    return result;
  }
}
