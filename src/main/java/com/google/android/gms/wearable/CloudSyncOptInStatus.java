/*
 * Immutable pair of flags recording whether a cloud sync opt-in or opt-out choice has been made
 * and whether the outcome is opted in.
 */
package com.google.android.gms.wearable;

public class CloudSyncOptInStatus {
    private final boolean optInOrOutDone;
    private final boolean optedIn;

    public CloudSyncOptInStatus(boolean optInOrOutDone, boolean optedIn) {
        this.optInOrOutDone = optInOrOutDone;
        this.optedIn = optedIn;
    }

    public boolean isOptInOrOutDone() {
        return this.optInOrOutDone;
    }

    public boolean isOptedIn() {
        return this.optedIn;
    }
}
