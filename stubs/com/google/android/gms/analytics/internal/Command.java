// Stand-in for the analytics library's Command (not in the tree): an id/value pair sent along with
// a hit (e.g. "appendVersion"). Nothing in this build creates one.
package com.google.android.gms.analytics.internal;

public interface Command {
  String getId();

  String getValue();
}
