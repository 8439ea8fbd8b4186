// Stand-in for the analytics library's PersistedConfig (not in the tree). Nothing in this build
// reads or writes persisted settings; the analytics context only hands it out.
package com.google.android.gms.analytics.internal;

public class PersistedConfig {
}
