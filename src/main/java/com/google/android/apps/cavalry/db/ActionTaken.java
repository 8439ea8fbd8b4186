package com.google.android.apps.cavalry.db;

import com.google.android.apps.cavalry.conditions.actions.BoundAction;

import java.util.List;

/** Stores the information about a logged condition action for display and undo purposes. */
public class ActionTaken {

  /**
   * Marks an entry not yet written to the log; insertWithOnConflict also returns -1 on failure, so
   * a failed insert looks unlogged.
   */
  public static final long NO_LOG_ID = -1;

  /**
   * Not final because logActions assigns it after the row is inserted.
   */
  public long logId;
  public final String conditionId;
  public final BoundAction action;
  public final BoundAction undo;

  ActionTaken(long logId, String conditionId, BoundAction action, BoundAction undo) {
    this.logId = logId;
    this.conditionId = conditionId;
    this.action = action;
    this.undo = undo;
  }

  public ActionTaken(String conditionId, BoundAction action, BoundAction undo) {
    this(NO_LOG_ID, conditionId, action, undo);
  }

  /** Returns true if this action taken should be shown to the user and can be undone. */
  public boolean isUndoable() {
    // A missing condition, action or undo makes the entry neither displayable nor undoable, and
    // logActions skips it.
    return conditionId != null && action != null && undo != null;
  }

  /** Returns true if any of the actions in the given list are undoable. */
  public static boolean anyUndoable(List<ActionTaken> actionsTaken) {
    // A null list counts as having nothing undoable.
    if (actionsTaken != null) {
      for (ActionTaken actionTaken : actionsTaken) {
        if (actionTaken.isUndoable()) {
          return true;
        }
      }
    }
    return false;
  }
}
