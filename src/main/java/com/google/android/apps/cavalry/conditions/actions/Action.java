/*
 * Base type for an action the app can run: an id, the ordered argument types it accepts, and hooks
 * to apply, describe and undo it. BoundAction pairs it with concrete arguments and calls these
 * hooks.
 */
package com.google.android.apps.cavalry.conditions.actions;

import android.content.Context;
import android.content.res.Resources;

import java.util.List;

public abstract class Action {
  private int id;
  public final ArgumentType[] types;

  protected Action(int id, ArgumentType... types) {
    this.id = id;
    this.types = types;
  }

  public int getId() {
    return id;
  }

  public boolean isValidArguments(List<Argument> args) {
    return Argument.isTypes(args, types);
  }

  /**
   * Returning null marks the action as not undoable, so BoundAction.getUndo yields null.
   */
  public List<Argument> getUndoArgs(Context context, List<Argument> applyArgs) {
    return null;
  }

  protected abstract void apply(Context context, List<Argument> args);

  protected abstract String getAppliedDescription(Resources res, List<Argument> args);

  protected abstract String getApplyDescription(Resources res, List<Argument> args);

  protected String getLabelDescription(Resources res, List<Argument> args) {
    return getApplyDescription(res, args);
  }

  public boolean isPrimaryAction() {
    return true;
  }

  public abstract boolean launchesActivity();
}
