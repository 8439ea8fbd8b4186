package com.google.android.apps.cavalry.components;

/**
 * Classes that want to be notified of changes in observed device state should implement this
 * interface and register as a listener through {@link DeviceStateService}.
 *
 */
public interface DeviceStateListener {

  /**
   * Will be called when new Facet values have been collected. This will be
   * called often - any extensive processing should be done elsewhere.
   */
  void deviceStateUpdated();

}
