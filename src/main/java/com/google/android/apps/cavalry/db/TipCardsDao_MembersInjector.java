/*
 * Fills a TipCardsDao's injected fields from four providers: context, database helper, device
 * state and Icing connector. create wraps the providers in a new injector, injectMembers takes one
 * value from each provider and assigns it to the instance, and the two static methods each set
 * just one field.
 */
package com.google.android.apps.cavalry.db;

import android.content.Context;

import com.google.android.libraries.cavalry.components.DeviceState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TipCardsDao_MembersInjector implements MembersInjector<TipCardsDao> {
  private final Provider<Context> mContextProvider;
  private final Provider<DbHelper> mDbHelperProvider;
  private final Provider<DeviceState> mDeviceStateProvider;
  private final Provider<IcingConnector> mIcingConnectorProvider;

  public TipCardsDao_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<DbHelper> mDbHelperProvider,
      Provider<DeviceState> mDeviceStateProvider,
      Provider<IcingConnector> mIcingConnectorProvider) {  
    // These checks only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later at get().
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert mDbHelperProvider != null;
    this.mDbHelperProvider = mDbHelperProvider;
    assert mDeviceStateProvider != null;
    this.mDeviceStateProvider = mDeviceStateProvider;
    assert mIcingConnectorProvider != null;
    this.mIcingConnectorProvider = mIcingConnectorProvider;
  }

  public static MembersInjector<TipCardsDao> create(
      Provider<Context> mContextProvider,
      Provider<DbHelper> mDbHelperProvider,
      Provider<DeviceState> mDeviceStateProvider,
      Provider<IcingConnector> mIcingConnectorProvider) {  
    return new TipCardsDao_MembersInjector(
      mContextProvider,
      mDbHelperProvider,
      mDeviceStateProvider,
      mIcingConnectorProvider);
  }

  @Override
  public void injectMembers(TipCardsDao instance) {  
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks each provider anew, so the instance holds whatever the providers return at
    // that moment; mContext and mDbHelper are base-class fields the DAO reads.
    instance.mContext = mContextProvider.get();
    instance.mDbHelper = mDbHelperProvider.get();
    instance.mDeviceState = mDeviceStateProvider.get();
    instance.mIcingConnector = mIcingConnectorProvider.get();
  }

  public static void injectMDeviceState(
      TipCardsDao instance, Provider<DeviceState> mDeviceStateProvider) {  
    instance.mDeviceState = mDeviceStateProvider.get();
  }

  public static void injectMIcingConnector(
      TipCardsDao instance, Provider<IcingConnector> mIcingConnectorProvider) {  
    instance.mIcingConnector = mIcingConnectorProvider.get();
  }
}
