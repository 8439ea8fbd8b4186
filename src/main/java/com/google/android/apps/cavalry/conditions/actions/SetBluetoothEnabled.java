package com.google.android.apps.cavalry.conditions.actions;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.google.android.apps.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;

/**
 * Toggles Bluetooth through the Bluetooth adapter. Its current state is read back through the
 * BLUETOOTH_ENABLED facet.
 */
public class SetBluetoothEnabled extends BooleanSwitchAction {
  SetBluetoothEnabled() {
    super(6, R.string.cav_bluetooth, FacetId.BLUETOOTH_ENABLED);
  }

  @Override
  protected void apply(Context context, boolean enable) {
    BluetoothAdapter adapter =
        ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    // Devices without Bluetooth have no adapter.
    if (adapter == null) {
      return;
    }
    if (enable) {
      adapter.enable();
    } else {
      adapter.disable();
    }
  }
}
