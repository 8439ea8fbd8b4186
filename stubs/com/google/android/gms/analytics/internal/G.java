// Stand-in for the analytics library's settings holder G (not in the tree).
package com.google.android.gms.analytics.internal;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class G {
  private G() {}

  /** Logcat tag of the analytics code. */
  public static final Supplier<String> loggingTag = Suppliers.ofInstance("Analytics");
}
