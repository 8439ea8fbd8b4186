package com.google.android.apps.cavalry.feedback;

import android.content.Context;
import android.util.Log;

import com.google.android.apps.cavalry.preferences.DefaultPreferences;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import velrario.app_assist.nano.Feedback;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * TipInteraction class. Handles information about the client generated when tips are
 * triggered, interacted with, and dismissed. The class contains information sent to the
 * server in a protobuffer.
 */
public class TipInteraction implements Serializable {
    private static final String LOG_TAG = TipInteraction.class.getSimpleName();

    String tipId;
    int notifState;

    TipTrigger trigger;
    List<TipAction> actionList;
    TipDismissal dismissal;

    /**
     * Constructor. Creates an object and fills in fields from parameters.
     *
     * @param context
     *     the context of the activity, used to obtain the notification
     *     preferences state.
     * @param tipId
     *     the ID of the tip.
     * @param trigger
     *     the trigger for this tip event.
     */
    TipInteraction(Context context, String tipId, TipTrigger trigger) {
        // The notification setting is read once, at construction. Later changes to the preference
        // do not affect this object.
        this(tipId, trigger, getNotificationsState(context));
    }

    /**
     * Constructor. Creates an object and fills in the fields from parameters.
     *
     * @param tipId
     *     the ID of the tip.
     * @param trigger
     *     the trigger for this tip event.
     * @param notifState
     *     the state of the notifications settings in the app.
     */
    TipInteraction(String tipId, TipTrigger trigger, int notifState) {
        // tipId must not be null, or a NullPointerException is thrown. trigger may be null, and a
        // null trigger leaves the proto's trigger unset.
        Preconditions.checkNotNull(tipId);

        this.tipId = tipId;
        this.trigger = trigger;
        this.notifState = notifState;
        // actionList is always non-null and starts empty, so addTipAction and getInteraction need
        // no null check.
        actionList = new ArrayList<>();
    }

    /**
     * Adds an action to the list of actions for this TipInteraction object.
     *
     * @param action
     *     the action to be added to the list of actions.
     */
    public void addTipAction(TipAction action) {
        // Duplicates are allowed, and insertion order becomes the order of the proto's tipAction
        // array.
        actionList.add(action);
    }

    /**
     * Sets the dismissal for this TipInteraction object.
     *
     * @param dismissal
     *     the dismissal of the tip.
     */
    public void setDismissal(TipDismissal dismissal) {
        // Replaces any earlier dismissal. Passing null clears it, so no dismissal is serialized.
        this.dismissal = dismissal;
    }

    /**
     * Generate a TipInteraction proto.
     *
     * @return a TipInteraction object.
     */
    Feedback.TipInteraction getInteraction() {
        Feedback.TipInteraction ret = new Feedback.TipInteraction();

        // Source of the interaction.
        ret.source = 1;
        // tipId is non-null here, because the constructor's checkNotNull enforces it.
        ret.tipId = tipId;

        if (trigger != null) {
            ret.trigger = trigger.getTrigger();
        }

        // With no actions, the tipAction field is left at its proto default rather than set to a
        // new zero-length array.
        if (actionList.size() > 0) {
            ret.tipAction = new Feedback.TipAction[actionList.size()];
            for (int i = 0; i < actionList.size(); i++) {
                ret.tipAction[i] = actionList.get(i).getTipAction();
            }
        }

        if (dismissal != null) {
            ret.dismissal = dismissal.getTipDismissal();
        }
        ret.notifState = notifState;

        return ret;
    }

    /**
     * Returns tip interaction proto as a byte array.
     *
     * @return proto as byte array, or null if there was an error
     *      writing to the buffer.
     */
    public byte[] toProtoBytes() {
        Feedback.TipInteraction proto = getInteraction();
        // The buffer is sized exactly to the serialized size, so a successful writeTo fills it
        // completely.
        byte[] bytes = new byte[proto.getSerializedSize()];
        CodedOutputByteBufferNano byteBuffer = CodedOutputByteBufferNano.newInstance(bytes);

        try {
            proto.writeTo(byteBuffer);
        } catch (IOException e) {
            Log.e(LOG_TAG, "Could not write proto to buffer", e);
            // A failed write returns null instead of a partly written array, so callers must check
            // for null.
            bytes = null;
        }

        return bytes;
    }

    /**
     * Converts a serialized proto byte array into a TipInteraction object.
     *
     * @param buf
     *     the serialized proto byte array.
     * @return a populated TipInteraction object.
     *
     * @throws InvalidProtocolBufferNanoException
     *      if the byte array cannot be parsed into a TipInteraction proto.
     */
    @VisibleForTesting
    public static TipInteraction fromProtoBytes(byte[] buf)
            throws InvalidProtocolBufferNanoException {
        // Malformed bytes throw from parseFrom and propagate to the caller unchanged.
        Feedback.TipInteraction ti = Feedback.TipInteraction.parseFrom(buf);
        return new TipInteraction(ti);
    }

    /**
     * Constructor. Creates an object and fills in fields from a proto. This constructor
     * does not perform a deep copy. This constructor enables protos to be "round-tripped."
     *
     * @param ti
     *     the proto to convert.
     */
    TipInteraction(Feedback.TipInteraction ti) {
        // The trigger is passed as null and rebuilt below from the proto, so the proto's timestamp
        // is kept. A proto whose tipId is null fails the checkNotNull.
        this(ti.tipId, null, ti.notifState);

        if (ti.trigger != null) {
            trigger = new TipTrigger(ti.trigger);
        }

        // Actions are added in array order, which preserves the order they had in the proto.
        if (ti.tipAction != null) {
            for (int i = 0; i < ti.tipAction.length; i++) {
                addTipAction(new TipAction(ti.tipAction[i]));
            }
        }

        if (ti.dismissal != null) {
            setDismissal(new TipDismissal(ti.dismissal));
        }
    }

    /**
     * 2 means notifications are enabled, and 1 means they are disabled.
     */
    private static int getNotificationsState(Context context) {
        return DefaultPreferences.notificationsEnabled(context) ? 2 : 1;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("TipInteraction{")
                .append("id = ")
                .append(tipId)
                .append(", ")
                .append("trigger = ")
                .append(trigger)
                .append(", ")
                .append("actions = ")
                .append(actionList)
                .append(", ")
                .append("dismissal = ")
                .append(dismissal)
                .append(", ")
                .append("notifState = ")
                .append(notifState)
                .append("}")
                .toString();
    }
}
