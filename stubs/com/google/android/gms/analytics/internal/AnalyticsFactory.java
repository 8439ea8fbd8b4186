// Stand-in for the analytics library's AnalyticsFactory (not in the tree): builds the backend's
// implementation.
package com.google.android.gms.analytics.internal;

public class AnalyticsFactory {
  public BackendImplementation zza(AnalyticsContext context) {
    return new BackendImplementation(context);
  }
}
