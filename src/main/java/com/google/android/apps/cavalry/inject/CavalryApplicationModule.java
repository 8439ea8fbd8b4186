/*
 * Provides app-wide singletons: the cloud messaging instance, a Google API client set up with only
 * the Wearable API, and a DeviceState that uses that client. Each is built once per application
 * component and then reused.
 */
package com.google.android.apps.cavalry.inject;

import android.content.Context;

import com.google.android.apps.cavalry.components.deviceassist.DeviceAssistComponent;
import com.google.android.apps.common.inject.annotation.ApplicationContext;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.wearable.Wearable;
import com.google.android.libraries.cavalry.components.DeviceState;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger module for Cavalry Application modules.
 */

@dagger.Module
public class CavalryApplicationModule {

  @Provides @Singleton
  GoogleCloudMessaging provideGoogleCloudMessaging(@ApplicationContext Context context) {
    // Looks up the messaging instance for the application context rather than creating one.
    return GoogleCloudMessaging.getInstance(context);
  }

  @Provides @WearableApiClient @Singleton
  GoogleApiClient provideWearableGoogleApiClient(@ApplicationContext Context context) {
    // The client is only built here; nothing in this module connects it.
    return new GoogleApiClient.Builder(context)
        .addApi(Wearable.API)
        .build();
  }

  @Provides @Singleton
  DeviceState provideDeviceState(@WearableApiClient GoogleApiClient wearableClient) {
    // Built with the wearable component enabled and a DeviceAssistComponent added before it is
    // returned.
    DeviceState deviceState = new DeviceState();
    deviceState.enableWearableComponent(wearableClient);
    deviceState.addComponent(new DeviceAssistComponent());
    return deviceState;
  }
}
