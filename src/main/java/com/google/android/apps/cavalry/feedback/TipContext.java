package com.google.android.apps.cavalry.feedback;

import com.google.common.base.Strings;

import velrario.app_assist.nano.Feedback;

import java.io.Serializable;

/**
 * TipContext class. Handles tip context sent to the server in a protobuffer.
 */
public class TipContext implements Serializable {

    String groupId;
    int groupIndex;
    int tipIndex;

    /**
     * Constructor. Creates an object and fills in fields from parameters.
     *
     * @param groupId
     *     the id of the group that a tip belongs to.
     * @param groupIndex
     *     the index of a group that a tip belongs to.
     * @param tipIndex
     *     the index of a tip.
     */
    public TipContext(
            String groupId,
            int groupIndex,
            int tipIndex) {
        // A null groupId is stored as empty. The indices are stored as given, with no range check.
        this.groupId = Strings.nullToEmpty(groupId);
        this.groupIndex = groupIndex;
        this.tipIndex = tipIndex;
    }

    /**
     * Generate a TipContext.
     *
     * @return a TipContext object.
     */
    Feedback.TipContext getTipContext() {
        // A new proto is built on every call; changing it afterwards does not affect this object.
        Feedback.TipContext ret = new Feedback.TipContext();

        ret.groupId = groupId;
        ret.groupIndex = groupIndex;
        ret.tipIndex = tipIndex;

        return ret;
    }

    /**
     * Constructor. Creates an object and fills in fields from a proto. This constructor
     * does not perform a deep copy. This constructor enables protos to be "round-tripped."
     *
     * @param ti
     *     the proto to convert.
     */
    TipContext(Feedback.TipContext ti) {
        // Delegating here applies the same null handling to values read from a proto.
        this(ti.groupId, ti.groupIndex, ti.tipIndex);
    }

    /**
     * Create a copy of a TipContext with a new tip index.
     *
     * @param newTipIndex
     *     value to insert in the new object's tipIndex.
     * @return a new TipContext object.
     */
    public TipContext copyWithTipIndex(int newTipIndex) {
        // The copy is made through a proto round trip, so the original stays unchanged. Only
        // tipIndex differs; groupId and groupIndex are kept.
        TipContext copy = new TipContext(this.getTipContext());
        copy.tipIndex = newTipIndex;
        return copy;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("TipContext{")
                .append("groupid = ")
                .append(groupId)
                .append(", ")
                .append("groupIndex = ")
                .append(groupIndex)
                .append(", ")
                .append("tipIndex = ")
                .append(tipIndex)
                .append("}")
                .toString();
    }
}
