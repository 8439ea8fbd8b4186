/*
 * Supplies GmhReporter instances: each get call constructs a new reporter and then runs the
 * members injector on it, so the activity field is set before the instance is returned.
 */
package com.google.android.apps.cavalry.reporter.gmh;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GmhReporter_Factory implements Factory<GmhReporter> {
  private final MembersInjector<GmhReporter> gmhReporterMembersInjector;

  public GmhReporter_Factory(MembersInjector<GmhReporter> gmhReporterMembersInjector) {
    assert gmhReporterMembersInjector != null;
    this.gmhReporterMembersInjector = gmhReporterMembersInjector;
  }

  @Override
  public GmhReporter get() {
    GmhReporter instance = new GmhReporter();
    // Injection has to follow construction because the activity is a field, not a constructor
    // argument.
    gmhReporterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GmhReporter> create(
      MembersInjector<GmhReporter> gmhReporterMembersInjector) {
    return new GmhReporter_Factory(gmhReporterMembersInjector);
  }
}
