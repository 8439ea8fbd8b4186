/*
 * Pairs an Action with its arguments and a UI type, validates them, applies the action, derives an
 * undo, and serializes itself to protobuf bytes and back. The UI type picks how arguments are
 * checked, and fromProto or fromProtoBytes rebuild an instance through the ActionCollection
 * registry.
 */
package com.google.android.apps.cavalry.conditions.actions;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.google.cavalry.nano.Proto;
import com.google.common.annotations.VisibleForTesting;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.List;

public class BoundAction {
  private static final String LOG_TAG = BoundAction.class.getSimpleName();

  public final Action action;
  /**
   * Not final: setArgs can replace the arguments after construction, and later calls use the new
   * list.
   */
  private List<Argument> args;
  public final int uiType;

  public BoundAction(Action action, List<Argument> args, int uiType) {
    this.action = action;
    this.args = args;
    this.uiType = uiType;
  }

  /**
   * Returns false without touching the device when validation fails; true only means apply was
   * called.
   */
  public boolean apply(Context context) {
    if (!isValidArguments()) {
      return false;
    }
    action.apply(context, args);
    return true;
  }

  /**
   * Get an action that can be applied to undo applying the current action. May be null if the
   * current action cannot be undone.
   */
  public BoundAction getUndo(Context context, int uiType) {
    BoundAction undoAction = null;
    // getUndoArgs must run before this action is applied, so an action such as SystemSetting
    // captures the current value; calling getUndo after apply would record the new value instead.
    if (isValidArguments()) {
      List<Argument> undoArgs = action.getUndoArgs(context, args);
      if (undoArgs != null) {
        // The undo reuses the same Action with the caller's uiType, not this one's.
        undoAction = new BoundAction(action, undoArgs, uiType);
      }
    }
    return undoAction;
  }

  public boolean isValidArguments() {
    boolean valid = true;
    switch (uiType) {
      case 1:
        // Always valid.
        break;
      case 2:
        // This type checks only the action's declared signature, one BOOLEAN, and ignores the
        // actual args.
        valid = action.types.length == 1 && action.types[0] == ArgumentType.BOOLEAN;
        break;
      case 0:
        valid = action.isValidArguments(args);
        break;
      // Any uiType besides 0, 1 and 2 is invalid.
      default:
        valid = false;
    }
    return valid;
  }

  public void setArgs(List<Argument> args) {
    this.args = args;
  }

  @VisibleForTesting
  public List<Argument> getArgs() {
    return this.args;
  }

  @Override
  public String toString() {
    return action.toString();
  }

  public String getAppliedDescription(Resources res) {
    return action.getAppliedDescription(res, args);
  }

  public String getApplyDescription(Resources res) {
    return action.getApplyDescription(res, args);
  }

  public String getLabelDescription(Resources res) {
    return action.getLabelDescription(res, args);
  }

  public boolean launchesActivity() {
    return action.launchesActivity();
  }

  /**
   * The action id, arguments and UI type are written here.
   */
  public Proto.BoundAction toProto() {
    Proto.BoundAction proto = new Proto.BoundAction();
    proto.action = action.getId();
    proto.argument = Argument.toProtoList(args);
    proto.uiType = uiType;
    return proto;
  }

  public byte[] toProtoBytes() {
    byte[] result = null;
    try {
      Proto.BoundAction proto = toProto();
      result = new byte[proto.getSerializedSize()];
      CodedOutputByteBufferNano byteBuffer = CodedOutputByteBufferNano.newInstance(result);
      proto.writeTo(byteBuffer);
    } catch (IOException e) {
      Log.e(LOG_TAG, "Could not parse to proto bytes.");
      result = null;
    } catch (IllegalArgumentException e) {
      Log.e(LOG_TAG, "Could not parse to proto bytes, illegal arguments.");
      result = null;
    }
    return result;
  }

  public static BoundAction fromProto(Proto.BoundAction proto) {
    BoundAction action = ActionCollection.get().bindAction(proto.action,
        Argument.fromProtoList(proto.argument), proto.uiType);
    // Unlike fromProtoBytes, this rejects an unknown action id or arguments that fail
    // isValidArguments.
    if (action.action == null || !action.isValidArguments()) {
      throw new IllegalArgumentException();
    }
    return action;
  }

  /**
   * Returns null for null input or when parsing or argument conversion fails.
   */
  public static BoundAction fromProtoBytes(byte[] bytes) {
    BoundAction action = null;
    if (bytes != null) {
      try {
        Proto.BoundAction proto = Proto.BoundAction.parseFrom(bytes);
        // No validity check is done here, so the result may hold a null action or arguments that
        // isValidArguments rejects.
        action = ActionCollection.get().bindAction(proto.action,
            Argument.fromProtoList(proto.argument), proto.uiType);
      } catch (InvalidProtocolBufferNanoException e) {
        Log.e(LOG_TAG, "Error parsing proto.");
      } catch (IllegalArgumentException e) {
        Log.e(LOG_TAG, "Error parsing proto arguments.");
      }
    }
    return action;
  }
}
