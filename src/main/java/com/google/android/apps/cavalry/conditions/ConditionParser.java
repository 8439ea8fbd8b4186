package com.google.android.apps.cavalry.conditions;

import com.google.android.apps.cavalry.conditions.actions.BoundAction;
import com.google.android.libraries.cavalry.components.DeviceState;
import com.google.android.libraries.cavalry.conditions.comparisons.BoundComparison;
import com.google.cavalry.nano.Proto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Constructs a Condition object.
 *
 * This abstract class defines the mechanics of how a Condition object can be built. Sub-classes
 * are intended to provide elements of a Condition object and then call methods (from this
 * class) to complete the object.
 */
abstract class ConditionParser {

    ///////////////////////////////////////////////////////////////////////////
    /// Condition fields that must be populated by sub-classes
    ///////////////////////////////////////////////////////////////////////////

    protected String id = "";
    /**
     * Left null unless a subclass sets them; Condition substitutes empty protos for null display
     * and metadata, but not for tip.
     */
    protected String title = null;
    protected String description = null;
    protected String ytVideoId = null;
    /**
     * Starts empty, so a Condition never gets null keywords unless a subclass assigns null.
     */
    protected Collection<String> keywords = new ArrayList<>();
    protected boolean critical = false;
    protected Proto.ConditionDisplay display = null;
    protected Proto.Tip tip = null;
    protected Proto.Metadata metadata = null;
    /**
     * Private, and grown only through addComparison and addAction, so these lists are never null.
     */
    private List<BoundComparison> comparisons = new ArrayList<>();
    private List<BoundAction> actions = new ArrayList<>();

    /**
     * Subclasses resolve facets against this state when binding comparisons.
     */
    protected final DeviceState mState;

    ///////////////////////////////////////////////////////////////////////////
    /// Construction
    ///////////////////////////////////////////////////////////////////////////

    protected ConditionParser(DeviceState deviceState) {
        this.mState = deviceState;
    }

    ///////////////////////////////////////////////////////////////////////////
    /// Methods for sub-classes to use to populate field elements
    ///////////////////////////////////////////////////////////////////////////

    protected void addComparison(BoundComparison comparison) {
        // Insertion order is the order isApplicable and toString evaluate the comparisons.
        this.comparisons.add(comparison);
    }

    protected void addAction(BoundAction action) {
        this.actions.add(action);
    }

    ///////////////////////////////////////////////////////////////////////////
    /// Package-private methods expected to be used only by the factory
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Construct the Condition object from the field elements.
     */
    Condition getCondition() {
        // Passes these lists themselves, not copies. Additions made after this call show up in the
        // returned Condition but do not change its importance.
        return new Condition(id,
                             title,
                             description,
                             keywords,
                             comparisons,
                             actions,
                             critical,
                             ytVideoId,
                             display,
                             tip,
                             metadata);
    }
}
