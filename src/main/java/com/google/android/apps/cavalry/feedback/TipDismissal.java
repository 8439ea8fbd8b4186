package com.google.android.apps.cavalry.feedback;

import com.google.common.base.Strings;

import velrario.app_assist.nano.Feedback;

import java.io.Serializable;

/**
 * TipDismissal class. Handles tip dismiss actions sent to the server in a protobuffer.
 */
public class TipDismissal implements Serializable {

    int action;
    String controlId;
    long timestamp;

    /**
     * Constructor. Creates an object and fills in fields from parameters.
     *
     * @param action
     *     a constant for the action of this type of dismissal.
     */
    public TipDismissal(int action) {
        // The control ID defaults to empty, and the timestamp is the current time.
        this(action, "");
    }

    /**
     * Constructor. Creates an object and fills in fields from parameters.
     *
     * @param action
     *     a constant for the action of this type of dismissal.
     * @param controlId
     *     a unique id for the dismissal that is defined by the client.
     */
    public TipDismissal(
            int action,
            String controlId) {
        // The timestamp is taken when the object is created, in milliseconds since the epoch, not
        // when it is serialized.
        this(action, controlId, System.currentTimeMillis());
    }

    /**
     * Constructor. Creates an object and fills in fields from values.
     *
     * @param action
     *     a constant for the action of this type of dismissal.
     * @param controlId
     *     a unique id for the dismissal that is defined by the client.
     * @param timestamp
     *     UTC timestamp for dismissal action.
     */
    TipDismissal(
            int action,
            String controlId,
            long timestamp) {
        // An explicit timestamp is accepted only inside the package, so round-tripped objects keep
        // their original time. A null controlId becomes empty.
        this.action = action;
        this.controlId = Strings.nullToEmpty(controlId);
        this.timestamp = timestamp;
    }

    /**
     * Generate a TipDismissal.
     *
     * @return a TipDismissal object.
     */
    Feedback.TipDismissal getTipDismissal() {
        // A new proto is built on every call; changing it afterwards does not affect this object.
        Feedback.TipDismissal ret = new Feedback.TipDismissal();

        ret.action = action;
        ret.controlId = controlId;
        ret.timestamp = timestamp;

        return ret;
    }

    /**
     * Constructor. Creates an object and fills in fields from a proto. This constructor
     * does not perform a deep copy. This constructor enables protos to be "round-tripped."
     *
     * @param dismissal
     *     the proto to convert.
     */
    TipDismissal(Feedback.TipDismissal dismissal) {
        // The timestamp from the proto is kept, rather than being replaced with the current time.
        this(dismissal.action, dismissal.controlId, dismissal.timestamp);
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("TipDismissal{")
                .append("action = ")
                .append(action)
                .append(", ")
                .append("timestamp = ")
                .append(timestamp)
                .append(", ")
                .append("controlId = ")
                .append(controlId)
                .append("}")
                .toString();
    }
}
