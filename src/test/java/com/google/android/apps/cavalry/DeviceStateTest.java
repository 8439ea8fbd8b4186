/*
 * Checks the device-state library under Robolectric by planting a sticky battery broadcast and a
 * Wi-Fi setting on the test context, refreshing a DeviceState from it, and testing its facets.
 * Every check goes through meets, which pairs a facet with a range or regex comparison in a
 * BoundComparison and evaluates it. The tests show that a facet only takes a device reading after
 * refresh, and that range ends can be inclusive or exclusive.
 */
package com.google.android.apps.cavalry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;

import com.google.android.libraries.cavalry.components.DeviceState;
import com.google.android.libraries.cavalry.conditions.comparisons.BoundComparison;
import com.google.android.libraries.cavalry.conditions.comparisons.Comparison;
import com.google.android.libraries.cavalry.conditions.comparisons.RangeComparison;
import com.google.android.libraries.cavalry.conditions.comparisons.RegExComparison;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.Facet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The device-state library: facets read from the device, and the comparisons tips put on them. */
@RunWith(RobolectricTestRunner.class)
public class DeviceStateTest {
  @Test
  public void refreshReadsTheDeviceAndRangesHoldAtTheirBounds() throws Exception {
    Context context = TestDevice.context();
    // Level 30 on a scale of 200 reads back as 15 below (30 × 100 / 200), so the battery facet
    // reports a percentage of EXTRA_SCALE and not the raw level.
    context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, 30).putExtra(BatteryManager.EXTRA_SCALE, 200));
    context.getSystemService(WifiManager.class).setWifiEnabled(false);

    DeviceState state = new DeviceState();
    Facet battery = state.getFacet(FacetId.BATTERY_LEVEL);
    // Before refresh, even a ≥ 0 range fails, so a new DeviceState's battery facet carries no
    // device reading yet.
    assertFalse(meets(battery, RangeComparison.greaterThanOrEqualTo(0)));
    state.refresh(context);

    assertEquals(15, battery.getValueObject());
    assertEquals(false, state.getFacet(FacetId.WIFI_ENABLED).getValueObject());
    // With the value at exactly 15, the inclusive bound holds and the strict one fails.
    assertTrue(meets(battery, RangeComparison.lessThanOrEqualTo(15)));
    assertFalse(meets(battery, RangeComparison.lessThan(15)));
    // The flag after 15 makes the lower end inclusive. Because 15 sits on that end, [15, 16) holds
    // and (15, 16) does not.
    assertTrue(meets(battery, new RangeComparison(15, true, 16, false)));
    assertFalse(meets(battery, new RangeComparison(15, false, 16, false)));
  }

  @Test
  public void regExMatchesTheWholeValue() throws Exception {
    // No refresh happens here, yet the model facet already has a value to call toString on.
    Facet model = new DeviceState().getFacet(FacetId.DEVICE_MODEL);
    String value = model.getValueObject().toString();
    assertTrue(meets(model, new RegExComparison(value)));
    // Dropping only the first character makes the match fail, so the pattern must cover the whole
    // value and cannot just occur inside it.
    assertFalse(meets(model, new RegExComparison(value.substring(1))));
  }

  /**
   * Declares the comparison's checked exception so that a facet that cannot be compared fails the
   * test and is not read as false.
   */
  private static boolean meets(Facet facet, Comparison comparison)
      throws Comparison.ImpossibleToCompareException {
    return new BoundComparison(facet, comparison).isTrue();
  }
}
