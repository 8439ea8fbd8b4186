/*
 * Builds the DeviceState binding by taking a client from the wearable client provider and passing
 * it to the module's provideDeviceState. Nothing here stores the result, so each get call builds a
 * new DeviceState unless something around this factory caches it.
 */
package com.google.android.apps.cavalry.inject;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.libraries.cavalry.components.DeviceState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CavalryApplicationModule_ProvideDeviceStateFactory implements Factory<DeviceState> {
  private final CavalryApplicationModule module;
  private final Provider<GoogleApiClient> wearableClientProvider;

  public CavalryApplicationModule_ProvideDeviceStateFactory(
      CavalryApplicationModule module,
      Provider<GoogleApiClient> wearableClientProvider) {  
    // These checks run only when assertions are enabled; otherwise a null argument surfaces on the
    // first get.
    assert module != null;
    this.module = module;
    assert wearableClientProvider != null;
    this.wearableClientProvider = wearableClientProvider;
  }

  @Override
  public DeviceState get() {  
    // The client provider is asked for a client on every call, before the module method runs.
    DeviceState provided = module.provideDeviceState(wearableClientProvider.get());
    // A null from the module fails here instead of reaching the object being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DeviceState> create(
      CavalryApplicationModule module,
      Provider<GoogleApiClient> wearableClientProvider) {  
    return new CavalryApplicationModule_ProvideDeviceStateFactory(module, wearableClientProvider);
  }
}
