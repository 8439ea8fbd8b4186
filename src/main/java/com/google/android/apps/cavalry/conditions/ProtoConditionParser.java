/*
 * Converts a Proto.Condition into the parser's fields inside the constructor: id first, then
 * scalar fields, then each comparison and action in proto order, then display and info fields; the
 * base class's getCondition then builds the Condition. Each comparison is bound to a facet looked
 * up in the given DeviceState, so a proto that names a facet the device lacks is rejected. Every
 * failure surfaces as InvalidConditionProtoException, an inner class whose messages start with
 * this condition's id tag.
 */
package com.google.android.apps.cavalry.conditions;

import com.google.android.apps.cavalry.conditions.actions.Argument;
import com.google.android.apps.cavalry.conditions.actions.BoundAction;
import com.google.android.apps.cavalry.conditions.comparisons.ComparisonHelper;
import com.google.android.libraries.cavalry.components.DeviceState;
import com.google.android.libraries.cavalry.conditions.comparisons.BoundComparison;
import com.google.android.libraries.cavalry.conditions.comparisons.Comparison;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.Facet;
import com.google.cavalry.nano.Proto;

import java.util.Arrays;
import java.util.List;

/**
 * Constructs a Condition object from a valid condition proto.
 *
 * This handles the mechanics of unwrapping a condition proto into a Condition object.
 */
public class ProtoConditionParser extends ConditionParser {

    ///////////////////////////////////////////////////////////////////////////
    /// Package-private
    ///////////////////////////////////////////////////////////////////////////

    ProtoConditionParser(Proto.Condition conditionProto, DeviceState deviceState)
            throws InvalidConditionProtoException {
        super(deviceState);

        this.id = this.idForProto(conditionProto);
        // Must be set before any comparison or action is parsed, because those steps can throw and
        // every exception message begins with this tag.
        this.mExceptionTag = this.getTag();

        /* Copy all the simple things we may not have protected values for */
        this.title = conditionProto.title;
        this.description = conditionProto.description;
        this.critical = conditionProto.critical;
        /* build BoundComparison list from comparison list */
        for (Proto.BoundComparison pCompare: conditionProto.comparison) {
            this.addComparisonFromProto(pCompare);
        }
        /* build BoundAction list from action list */
        for (Proto.BoundAction pAction: conditionProto.action) {
            this.addActionFromProto(pAction);
        }
        /* Handle display fields */
        this.display = conditionProto.display;
        this.tip = conditionProto.tip;
        this.metadata = conditionProto.metadata;

        /* Handle info fields (keywords and video) */
        if (conditionProto.info != null) {
            // Keywords are replaced only when info is present; otherwise the base class's empty
            // list stays. Arrays.asList gives a fixed-size list backed by the proto array.
            this.keywords = Arrays.asList(conditionProto.info.keyword);
            // Only the first video id is kept, and an empty array gives null.
            this.ytVideoId = conditionProto.info.ytVideoId.length > 0 ? conditionProto.info.ytVideoId[0] : null;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    /// Private
    ///////////////////////////////////////////////////////////////////////////

    private final String mExceptionTag;

    private String idForProto(Proto.Condition proto) {
        // A missing id message gives a null id, which the tag shows as "NO ID".
        return proto.id != null ? proto.id.id : null;
    }

    private String getTag() {
        return "Condition " + (this.id != null ? this.id : "NO ID") + ": ";
    }

    private void addComparisonFromProto(Proto.BoundComparison pCompare)
            throws InvalidConditionProtoException {
        try {
            // Argument conversion can throw IllegalArgumentException, which the catch below wraps.
            List<Argument> arguments = Argument.fromProtoList(pCompare.argument);

            /* Instantiate the right type of comparison */
            Comparison comparison = null;
            // Type 1 maps to a boolean comparison, 2 to a range, 3 to a regex; any other code is
            // rejected.
            switch (pCompare.comparison) {
                case 1:
                    comparison = ComparisonHelper.getBoolean(arguments);
                    break;

                case 2:
                    comparison = ComparisonHelper.getRange(arguments);
                    break;

                case 3:
                    comparison = ComparisonHelper.getRegEx(arguments);
                    break;

                default:
                    throw new InvalidConditionProtoException(
                            "Invalid comparison type: " + pCompare.comparison);
            }

            /* Handle the facet, which is common to all comparison types */
            FacetId id = FacetId.fromInteger(pCompare.facet);
            // An integer that maps to no known FacetId gives null.
            if (id == null) {
                throw new InvalidConditionProtoException(
                        "Invalid Facet Id (" + pCompare.facet + ")");
            }
            // A FacetId can be valid and still be missing from this device's state.
            Facet facet = super.mState.getFacet(id);
            if (facet == null) {
                throw new InvalidConditionProtoException(
                        "Facet " + pCompare.facet + " is not available on this device.");
            }

            /* Finally, make the BoundComparison we can use */
            BoundComparison boundComparison = new BoundComparison(facet, comparison);
            super.addComparison(boundComparison);
        }
        catch (IllegalArgumentException e) {
            // InvalidConditionProtoException is itself an IllegalArgumentException, so the ones
            // thrown above inside this try are caught here too and rewrapped; their text, tag
            // included, then appears within this message.
            throw new InvalidConditionProtoException(
                    "Bad arguments for comparison: " + pCompare.comparison
                            + ". Got exception: " + e.toString());
        }
    }

    private void addActionFromProto(Proto.BoundAction pAction)
            throws InvalidConditionProtoException {
        try {
            // Only an IllegalArgumentException from BoundAction.fromProto is converted; any other
            // exception passes through unchanged.
            super.addAction(BoundAction.fromProto(pAction));
        }
        catch (IllegalArgumentException e) {
            throw new InvalidConditionProtoException(
                    "Bad arguments for action: " + pAction.action
                            + ". Got exception: " + e.toString());
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    /// ProtoConditionParser::InvalidConditionProtoException
    ///
    ///   Custom exception.
    ///////////////////////////////////////////////////////////////////////////

    public class InvalidConditionProtoException extends IllegalArgumentException {

        /**
         * As a non-static inner class, the exception can read mExceptionTag, so it can only be
         * created with a parser instance.
         */
        public InvalidConditionProtoException(String msg) {
            super(tagged(mExceptionTag, msg));
        }

        public InvalidConditionProtoException(String msg, Throwable throwable) {
            super(tagged(mExceptionTag, msg), throwable);
        }

    }

    /**
     * Plain concatenation, so a null prefix would appear as the text "null".
     */
    private static String tagged(String prefix, String msg) {
        return prefix + msg;
    }

}
