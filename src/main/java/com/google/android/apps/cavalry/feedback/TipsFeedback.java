package com.google.android.apps.cavalry.feedback;

import android.content.Context;

import com.google.android.apps.cavalry.CavalryApplication;
import com.google.android.apps.cavalry.db.TipsFeedbackDao;
import com.google.android.apps.common.inject.annotation.ApplicationContext;
import com.google.common.annotations.VisibleForTesting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Helper class to save feedback about a tip.
 *
 * An "interaction" consists of all the tips' actions shown to the user below a trigger, until it is
 * dismissed.
 */
public class TipsFeedback {
  /**
   * Open interactions keyed by tip id. Each tip has at most one, and an entry leaves the map when
   * it is dismissed or replaced.
   */
  private static Map<String, TipInteraction> sInteractions = new HashMap<>();

  /**
   * Creates the injected helper lazily, once, using double-checked locking. sInstance is volatile,
   * so a second thread never sees a half-built helper.
   */
  private static InjectHelper getHelper() {
    if (InjectHelper.sInstance == null) {
      synchronized (TipsFeedback.class) {
        if (InjectHelper.sInstance == null) {
          InjectHelper.sInstance = new InjectHelper();
        }
      }
    }
    return InjectHelper.sInstance;
  }

  // Helper class to inject our dao and context.
  public static class InjectHelper {
    @Inject
    @ApplicationContext
    Context context;
    @Inject
    TipsFeedbackDao feedbackDao;

    private InjectHelper() {
      CavalryApplication.getComponent().inject(this);
    }

    private static volatile InjectHelper sInstance;
  }

  /**
   * Starts a new interaction for a tip. Actions on this tip will be added to the feedback.
   *
   * @param tipId the unique id of the tip
   * @param tipTrigger the tip trigger associated with this tip
   */
  public static void startNewInteraction(String tipId, TipTrigger tipTrigger) {
    TipInteraction interaction = new TipInteraction(getHelper().context, tipId, tipTrigger);
    // put replaces any open interaction for the same tip. The unfinished one it returns is saved,
    // not dropped.
    TipInteraction oldInteraction = sInteractions.put(tipId, interaction);
    if (oldInteraction != null) {
      // Last interaction was not ended in any way, so save it as is.
      getHelper().feedbackDao.saveFeedback(oldInteraction);
    }
  }

  /**
   * Adds an action to the tip interaction. Interaction must have been started by calling
   * {@see startNewInteraction}, otherwise this feedback will be saved as a new entry,
   *
   * @param tipId the id of the tip to add the action to
   * @param tipAction the action on the tip
   */
  public static void addTipAction(String tipId, TipAction tipAction) {
    TipInteraction interaction = sInteractions.get(tipId);
    boolean shortInteraction = false;
    // An action with no open interaction is saved at once as a one-action entry and is never put
    // in the map.
    if (interaction == null) {
      // We don't have this as an interaction. Create a new one.
      interaction = new TipInteraction(getHelper().context, tipId, new TipTrigger(0));
      shortInteraction = true;
    }
    interaction.addTipAction(tipAction);

    if (shortInteraction) {
      getHelper().feedbackDao.saveFeedback(interaction);
    }
  }

  /**
   * Called when an interaction has been dismissed. Will save its feedback.
   *
   * @param tipId the id of the tip
   * @param dismissal the way the user dismissed the tip
   */
  public static void dismissInteraction(String tipId, TipDismissal dismissal) {
    // Removing before saving makes a second dismissal of the same tip a no-op that saves nothing.
    TipInteraction interaction = sInteractions.remove(tipId);
    if (interaction != null) {
      interaction.setDismissal(dismissal);
      getHelper().feedbackDao.saveFeedback(interaction);
    }
  }

  /**
   * Dismisses all open interactions and saves their feedback.
   *
   * @param dismissal the way the user dismissed the tip
   */
  public static void dismissAllInteractions(TipDismissal dismissal) {
    // Iterates a copy of the keys because dismissInteraction removes entries. Iterating keySet
    // directly would throw ConcurrentModificationException.
    for (String tipId : new ArrayList<String>(sInteractions.keySet())) {
      dismissInteraction(tipId, dismissal);
    }
  }

  @VisibleForTesting
  public static synchronized void close() {
    // The next getHelper call injects a fresh helper.
    sInteractions.clear();
    // Force recreation of the InjectHelper.
    InjectHelper.sInstance = null;
  }

}
