package com.google.android.apps.cavalry.feedback;

import com.google.common.base.Strings;

import velrario.app_assist.nano.Feedback;

import java.io.Serializable;

/**
 * TipTrigger class. Handles information about what triggered a tip event. This information
 * is sent to the server in a protobuffer.
 */
public class TipTrigger implements Serializable {

    int action;
    long timestamp;
    TipContext tipContext;
    SearchContext searchContext;
    String prevTip;

    /**
     * Constructor. Creates an object and fills in fields from parameters.
     *
     * @param action
     *     a constant for the action of this type of trigger.
     */
    public TipTrigger(int action) {
        // Has no contexts, an empty prevTip, and the current time as timestamp.
        this(action, null, null, "");
    }

    /**
     * Constructor. Creates an object and fills in fields from parameters.
     *
     * @param action
     *     a constant for the action of this type of trigger.
     * @param tipContext
     *     a tip context object, may be null.
     * @param searchContext
     *     a search context object, may be null.
     * @param prevTip
     *     the ID of the previous tip.
     */
    public TipTrigger(
            int action,
            TipContext tipContext,
            SearchContext searchContext,
            String prevTip) {
        // The timestamp is taken when the object is created, in milliseconds since the epoch, not
        // when it is serialized.
        this(action, System.currentTimeMillis(), tipContext, searchContext, prevTip);
    }

    /**
     * Constructor. Creates an object and fills in fields from parameters.
     *
     * @param action
     *     a constant for the action of this type of trigger.
     * @param timestamp
     *     UTC timestamp for the trigger action.
     * @param tipContext
     *     a tip context object, may be null.
     * @param searchContext
     *     a search context object, may be null.
     * @param prevTip
     *     the ID of the previous tip.
     */
    TipTrigger(
            int action,
            long timestamp,
            TipContext tipContext,
            SearchContext searchContext,
            String prevTip) {
        this.action = action;
        this.timestamp = timestamp;
        // Contexts are stored by reference, so later changes to those objects appear in the proto
        // built by getTrigger.
        this.tipContext = tipContext;
        this.searchContext = searchContext;
        // A null prevTip becomes empty; the contexts stay null when absent.
        this.prevTip = Strings.nullToEmpty(prevTip);
    }

    /**
     * Generate a TipTrigger.
     *
     * @return a TipTrigger object.
     */
    Feedback.TipTrigger getTrigger() {
        Feedback.TipTrigger ret = new Feedback.TipTrigger();

        ret.action = action;
        ret.timestamp = timestamp;

        // A null context leaves the matching proto field unset; it is not replaced with an empty
        // message.
        if (tipContext != null) {
            ret.tipContext = tipContext.getTipContext();
        }

        if (searchContext != null) {
            ret.searchContext = searchContext.getSearchContext();
        }
        ret.prevTip = prevTip;

        return ret;
    }

    /**
     * Constructor. Creates an object and fills in fields from a proto. This constructor
     * does not perform a deep copy. This constructor enables protos to be "round-tripped."
     *
     * @param trigger
     *     the proto to convert.
     */
    TipTrigger(Feedback.TipTrigger trigger) {
        // The proto's timestamp is kept, not replaced with the current time. The contexts start as
        // null and are rebuilt below, only when present in the proto.
        this(trigger.action, trigger.timestamp, null, null, trigger.prevTip);

        if (trigger.tipContext != null) {
            tipContext = new TipContext(trigger.tipContext);
        }
        if (trigger.searchContext != null) {
            searchContext = new SearchContext(trigger.searchContext);
        }
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("TipTrigger{")
                .append("action = ")
                .append(action)
                .append(", ")
                .append("timestamp = ")
                .append(timestamp)
                .append(", ")
                .append("tipContext = ")
                .append(tipContext)
                .append(", ")
                .append("searchContext = ")
                .append(searchContext)
                .append(", ")
                .append("prevTip = ")
                .append(prevTip)
                .append("}")
                .toString();
    }
}
