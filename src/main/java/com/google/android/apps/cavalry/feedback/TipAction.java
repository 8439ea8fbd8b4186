package com.google.android.apps.cavalry.feedback;

import com.google.common.base.Strings;

import velrario.app_assist.nano.Feedback;

import java.io.Serializable;

/**
 * TipAction class. Handles specific actions sent to the server in a protobuffer.
 */
public class TipAction implements Serializable {

    int action;
    String controlId;
    String controlState;

    /**
     * Constructor. Creates an object and fills in fields from parameters.
     *
     * @param action
     *     a constant for the action of this type of TipAction.
     */
    public TipAction(int action) {
        // The control ID and state default to empty strings, not null.
        this(action, "", "");
    }

    /**
     * Constructor. Creates an object and fills in fields from values.
     *
     * @param action
     *     a constant for the action of this type of TipAction.
     * @param controlId
     *     a unique id for the action, defined by the client.
     * @param controlState
     *     the state of the action.
     */
    public TipAction(
            int action,
            String controlId,
            String controlState) {
        this.action = action;
        // Nulls become empty strings, so getTipAction never writes null fields into the proto.
        this.controlId = Strings.nullToEmpty(controlId);
        this.controlState = Strings.nullToEmpty(controlState);
    }

    /**
     * Generate a TipAction.
     *
     * @return a TipAction object.
     */
    Feedback.TipAction getTipAction() {
        // A new proto is built on every call; changing it afterwards does not affect this object.
        Feedback.TipAction ret = new Feedback.TipAction();

        ret.action = action;
        ret.controlId = controlId;
        ret.controlState = controlState;

        return ret;
    }

    /**
     * Constructor. Creates an object and fills in fields from a proto. This constructor
     * does not perform a deep copy. This constructor enables protos to be "round-tripped."
     *
     * @param ta
     *     the proto to convert.
     */
    TipAction(Feedback.TipAction ta) {
        // Delegating here applies the same null handling to values read from a proto.
        this(ta.action, ta.controlId, ta.controlState);
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("TipAction{")
                .append("action = ")
                .append(action)
                .append(", ")
                .append("controlId = ")
                .append(controlId)
                .append(", ")
                .append("controlState = ")
                .append(controlState)
                .append("}")
                .toString();
    }
}
