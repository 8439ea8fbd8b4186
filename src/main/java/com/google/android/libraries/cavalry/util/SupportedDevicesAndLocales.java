/*
 * Decides once, at construction, whether the running device is supported. Its model must contain
 * nexus in any case or match a fixed whitelist entry, and the system must also report the
 * GOOGLE_EXPERIENCE feature. The result is cached in a final field, so the instance reflects the
 * device at injection time. Whitelist lookups go through a private Device value type whose
 * equality and hash ignore case.
 */
package com.google.android.libraries.cavalry.util;

import android.content.Context;
import android.os.Build;

import com.google.android.apps.common.inject.annotation.ApplicationContext;
import com.google.common.base.Objects;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Devices and Locales supported in current injector context
 * This class tests if Device model,manufacturer and brand present in the whitelist.
 * This also checks if the device is nexus {@link #isNexus()}
 */
@Singleton
public class SupportedDevicesAndLocales {

  public static final String GOOGLE_EXPERIENCE = "com.google.android.feature.GOOGLE_EXPERIENCE";
  /**
   * Filled once by the static block and read only through contains.
   */
  private static final Set<Device> DEVICES_WHITELIST = new HashSet<>();

  static {
    // This whitelist is maintained manually.
    DEVICES_WHITELIST.add(new Device("GT-I9505G", "samsung", "samsung"));
    DEVICES_WHITELIST.add(new Device("HTC One", "HTC", "htc"));
    DEVICES_WHITELIST.add(new Device("HTC One_M8", "HTC", "htc"));
    DEVICES_WHITELIST.add(new Device("C6806_GPe", "Sony", "Sony"));
    DEVICES_WHITELIST.add(new Device("LG-V510", "LGE", "lge"));
    DEVICES_WHITELIST.add(new Device("XT1032", "motorola", "motorola"));
    DEVICES_WHITELIST.add(new Device("bullhead", "LGE", "google"));
    DEVICES_WHITELIST.add(new Device("angler", "huawei", "google"));
  }

  private final boolean isSupportedDevice;

  @Inject
  public SupportedDevicesAndLocales(@ApplicationContext Context applicationContext) {
    // Build values are wrapped in a Device so the lookup must match model, manufacturer and brand
    // together, each case-insensitively; matching two of the three is not enough.
    boolean isWhiteListed = isNexus() || DEVICES_WHITELIST.contains(new Device(Build.MODEL, Build.MANUFACTURER, Build.BRAND));
    boolean hasGoogleFeature = applicationContext.getPackageManager().hasSystemFeature(GOOGLE_EXPERIENCE);
    isSupportedDevice = isWhiteListed && hasGoogleFeature;
  }

  public static boolean isNexus() {
    // Lower-casing first makes the check match nexus in any capitalization.
    return Build.MODEL.toLowerCase().contains("nexus");
  }

  public boolean isSupportAvailable() {
    return false;
  }

  public boolean isSupportedDevice() {
    return isSupportedDevice;
  }

  private static class Device {
    public final String model;
    public final String manufacturer;
    public final String brand;

    public Device(String model, String manufacturer, String brand) {
      this.model = model;
      this.manufacturer = manufacturer;
      this.brand = brand;
    }

    @Override
    public boolean equals(Object obj) {
      // Fields are compared ignoring case, matching hashCode()
      if (obj == null || !(obj instanceof Device)) {
        return false;
      }

      Device device = (Device) obj;
      return model.equalsIgnoreCase(device.model)
          && manufacturer.equalsIgnoreCase(device.manufacturer)
          && brand.equalsIgnoreCase(device.brand);
    }

    @Override
    public int hashCode() {
      // Hashing the lower-cased fields gives objects that differ only in case the same hash, as
      // HashSet lookups with the case-insensitive equals require.
      return Objects.hashCode(model.toLowerCase(), manufacturer.toLowerCase(), brand.toLowerCase());
    }
  }
}
