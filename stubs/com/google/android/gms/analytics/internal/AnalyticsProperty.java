// Stand-in for the analytics library's AnalyticsProperty (not in the tree). Only used as a key by
// the backend; nothing in this build creates one.
package com.google.android.gms.analytics.internal;

public class AnalyticsProperty {
}
