package com.google.android.apps.cavalry.feedback;

import com.google.android.apps.cavalry.conditions.actions.BoundAction;

/**
 * Ids and states of tip controls.
 */
public class TipControl {

    public static class Id {
        public static final String YOUTUBE = "Youtube";
        public static final String LAUNCH_APP = "LaunchApp";

        /**
         * Return the ID of the action
         *
         * @param action
         *     a bound action.
         * @return a String representation of the action
         */
        public static String action(BoundAction action) {
            // Class.toString yields "class " plus the fully qualified name of the action's runtime
            // class. The ID therefore changes if that class is renamed or moved. action.action
            // must be non-null.
            return action.action.getClass().toString();
        }
    }

    public static class State {

        /**
         * Return the state of a two state control.
         *
         * @param toggle
         *     is the control on or off
         * @return a String representation of the toggle state
         */
        public static String toggle(boolean toggle) {
            // These fixed strings are what gets sent as a toggle control's state.
            return toggle ? "On" : "Off";
        }
    }
}
