// Stand-in for the analytics library's ConfigSource (not in the tree): marks a configuration read
// from XML (AppConfig, TrackerConfig).
package com.google.android.gms.analytics.internal;

public interface ConfigSource {
}
