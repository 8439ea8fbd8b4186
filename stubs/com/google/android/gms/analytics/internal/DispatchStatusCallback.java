// Stand-in for the analytics library's DispatchStatusCallback (not in the tree): told when a
// dispatch of the stored hits has finished.
package com.google.android.gms.analytics.internal;

public interface DispatchStatusCallback {
  void onDispatchDone();
}
