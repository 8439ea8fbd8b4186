/*
 * Lazily creates one shared registry that maps action ids to action instances, and turns a stored
 * id plus arguments into a BoundAction.
 */
package com.google.android.apps.cavalry.conditions.actions;

import android.util.SparseArray;

import java.util.List;

public class ActionCollection {
  private static ActionCollection singleton;

  private SparseArray<Action> actions = new SparseArray<>();

  /**
   * Each action is keyed by its own getId(); a later action with the same id would replace an
   * earlier one in the SparseArray.
   */
  private ActionCollection() {
    putAction(new SetBluetoothEnabled());
    putAction(new SetWifiEnabled());
    putAction(new SystemSetting.IntegerValue());
    putAction(new Uninstall());
    putAction(new LaunchWebsite());
    putAction(new ViewGmhArticle());
    putAction(new DeadPixelTest());
    putAction(new VolumeTest());
    putAction(new InternetSpeedTest());
    putAction(new LaunchSettings());
    putAction(new NotificationOptionAction());
  }

  public static ActionCollection get() {
    if (singleton == null) {
      singleton = new ActionCollection();
    }
    return singleton;
  }

  private void putAction(Action action) {
    actions.put(action.getId(), action);
  }

  public BoundAction bindAction(int actionId, List<Argument> args, int uiType) {
    // An id with no registered action gives a BoundAction whose action is null;
    // BoundAction.fromProto rejects that case.
    return new BoundAction(actions.get(actionId), args, uiType);
  }
}
