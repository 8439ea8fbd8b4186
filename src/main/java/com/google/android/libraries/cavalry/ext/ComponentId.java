package com.google.android.libraries.cavalry.ext;

import java.util.HashMap;

/**
 * IDs used to represent features for the cavalry project.
 *
 * Note that the value within each enum is unstable and intended for internal use only.
 */
public enum ComponentId {
  ACCOUNTS(11),
  APP(13),
  AUDIO(9),
  AUTH(15),
  BATTERY(1),
  BLUETOOTH(6),
  CELLULAR(8),
  DEVICE(2),
  DEVICE_ASSIST(16),
  DISPLAY(3),
  LOCALE(14),
  LOCATION(7),
  MEMORY(10),
  OS(4),
  WEARABLE(12),
  WIFI(5);

  /**
   * Maps each integer id to its constant. Ids must be unique, or a later constant replaces an
   * earlier one in lookups.
   */
  static final HashMap<Integer, ComponentId> COMPONENT_ID_MAP = new HashMap<>(
      ComponentId.values().length);
  static {
    for (ComponentId id : ComponentId.values()) {
      COMPONENT_ID_MAP.put(id.intId, id);
    }
  }

  private int intId;

  ComponentId(int intId) {
    this.intId = intId;
  }

  public static ComponentId fromInteger(int modId) {
    // Returns null for an id no constant uses.
    return COMPONENT_ID_MAP.get(modId);
  }

  public int asInteger() {
    return this.intId;
  }
};
