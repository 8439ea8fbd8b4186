// Stand-in for the library's Clock (common.util), which is not in the tree: the time source that
// the analytics code reads.
package com.google.android.gms.common.util;

public interface Clock {
  long currentTimeMillis();
}
