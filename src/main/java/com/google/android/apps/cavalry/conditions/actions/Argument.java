/*
 * Holds one typed, optionally described action argument and converts it to and from its protobuf
 * form. The integer type codes in fromProto and toProto must stay paired (1 integer, 2 boolean, 3
 * string, 4 double), and isTypes checks a list against an action's declared types position by
 * position.
 */
package com.google.android.apps.cavalry.conditions.actions;

import android.text.TextUtils;

import com.google.cavalry.nano.Proto;

import java.util.ArrayList;
import java.util.List;

public class Argument {
  public final Object value;
  public final ArgumentType type;
  /**
   * An empty description makes toString fall back to the value.
   */
  public final String description;

  public Argument(Object value, ArgumentType type) {
    this(value, type, "");
  }

  public Argument(Object value, ArgumentType type, String description) {
    this.value = value;
    this.type = type;
    this.description = description;
  }

  /**
   * The typed getters cast without checking, so calling the wrong one throws ClassCastException;
   * isType reports whether the value matches first.
   */
  public boolean getBoolean() {
    return (Boolean) value;
  }

  public String getString() {
    return (String) value;
  }

  public Integer getInteger() {
    return (Integer) value;
  }

  public Double getDouble() {
    return (Double) value;
  }

  public boolean isType(ArgumentType type) {
    return type.isInstance(value);
  }

  public static boolean isTypes(List<Argument> args, ArgumentType... types) {
    // Null and empty are treated alike on both sides, so an action with no types accepts a null or
    // empty list.
    if ((types == null || types.length == 0) && (args == null || args.size() == 0)) {
      return true;
    }
    // Otherwise lengths must match and each argument must fit the type at the same index; e.g.
    // ["x", 5] against (STRING, INTEGER) passes, but against (INTEGER, STRING) it fails at index
    // 0.
    if (args != null && args.size() == types.length) {
      for (int i = 0; i < types.length; i++) {
        if (!args.get(i).isType(types[i])) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  @Override
  public String toString() {
    return TextUtils.isEmpty(description) ? value.toString() : description;
  }

  public static Argument fromProto(Proto.Argument parg) {
    Argument argument;
    switch (parg.value.type) {
      case 1:
        argument = new Argument(parg.value.intVal, ArgumentType.INTEGER, parg.description);
        break;
      case 2:
        argument = new Argument(parg.value.boolVal, ArgumentType.BOOLEAN, parg.description);
        break;
      case 3:
        argument = new Argument(parg.value.stringVal, ArgumentType.STRING, parg.description);
        break;
      case 4:
        argument = new Argument(parg.value.doubleVal, ArgumentType.DOUBLE, parg.description);
        break;
      // An unknown code throws IllegalArgumentException, which fromProtoBytes catches and turns
      // into a null result.
      default:
        throw new IllegalArgumentException();
    }
    return argument;
  }

  public static List<Argument> fromProtoList(Proto.Argument[] protoArgs) {
    List<Argument> arguments = new ArrayList<Argument>();
    for (Proto.Argument proto : protoArgs) {
      arguments.add(Argument.fromProto(proto));
    }
    return arguments;
  }

  public Proto.Argument toProto() {
    Proto.Argument parg = new Proto.Argument();
    parg.description = description;
    parg.value = new Proto.ArgumentValue();
    switch (type) {
      case BOOLEAN:
        parg.value.type = 2;
        parg.value.boolVal = (Boolean) value;
        break;
      case DOUBLE:
        parg.value.type = 4;
        parg.value.doubleVal = (Double) value;
        break;
      case STRING:
        parg.value.type = 3;
        parg.value.stringVal = (String) value;
        break;
      case INTEGER:
        parg.value.type = 1;
        parg.value.intVal = (Integer) value;
        break;
      default:
        throw new IllegalArgumentException();
    }
    return parg;
  }

  /**
   * Keeps list order, which isTypes relies on when the arguments are read back.
   */
  public static Proto.Argument[] toProtoList(List<Argument> args) {
    Proto.Argument[] protoArgs = new Proto.Argument[args.size()];
    for (int i = 0; i < protoArgs.length; i++) {
      protoArgs[i] = args.get(i).toProto();
    }
    return protoArgs;
  }
}
