/*
 * Supplies DeviceUpdateSource instances: each get call constructs a new source with the
 * no-argument constructor and then injects its fields, so the context, DAOs and analytics are set
 * before the source is returned.
 */
package com.google.android.apps.cavalry.updates;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DeviceUpdateSource_Factory implements Factory<DeviceUpdateSource> {
  private final MembersInjector<DeviceUpdateSource> deviceUpdateSourceMembersInjector;

  public DeviceUpdateSource_Factory(
      MembersInjector<DeviceUpdateSource> deviceUpdateSourceMembersInjector) {
    assert deviceUpdateSourceMembersInjector != null;
    this.deviceUpdateSourceMembersInjector = deviceUpdateSourceMembersInjector;
  }

  @Override
  public DeviceUpdateSource get() {
    DeviceUpdateSource instance = new DeviceUpdateSource();
    // Construction alone leaves the injected fields null; this call fills them before the instance
    // is handed out.
    deviceUpdateSourceMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DeviceUpdateSource> create(
      MembersInjector<DeviceUpdateSource> deviceUpdateSourceMembersInjector) {
    return new DeviceUpdateSource_Factory(deviceUpdateSourceMembersInjector);
  }
}
