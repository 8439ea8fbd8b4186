package com.google.android.apps.cavalry.conditions.actions;

/**
 * Names the four value kinds an argument may hold, each tied to its boxed Java class; isInstance
 * is false for null.
 */
public enum ArgumentType {
  BOOLEAN(Boolean.class),
  INTEGER(Integer.class),
  STRING(String.class),
  DOUBLE(Double.class);

  private Class<? extends Object> clazz;

  private ArgumentType(Class<? extends Object> clazz) {
    this.clazz = clazz;
  }

  public boolean isInstance(Object value) {
    return clazz.isInstance(value);
  }
}
