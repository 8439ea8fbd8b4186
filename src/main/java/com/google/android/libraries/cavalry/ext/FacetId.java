/*
 * Names each facet the library reports, pairing a fixed integer id with a FacetClass that ranks
 * how long its value is expected to hold. The integers are not in declaration order and have gaps:
 * 21, 23 and 35 are unused, and 73 is the highest. Code must therefore convert through asInteger
 * and fromInteger, not ordinal(). A static block fills FACET_ID_MAP from values() when the enum is
 * initialized, after every constant exists, giving fromInteger a constant-time reverse lookup.
 */
package com.google.android.libraries.cavalry.ext;

import java.util.HashMap;

/**
 * IDs used to represent attributes for the cavalry project.
 *
 * Note:  This is not meant to be an enumeration of all possible attributes, but rather a list
 * of the useful ones.
 *
 * Do not modify these values.  Append new platform values as needed.
 *
 * Benefit:  Promotes the use of cheap, static identifiers for performance-sensitive logic.
 *
 * Note that the value within each enum is unstable and intended for internal use only.
 */
public enum FacetId {
  /**
   * The FacetClass here feeds FacetClass.getTotalValue, where SEMI_PERMANENT weighs 1000,
   * TEMPORARY 100 and FLEETING 10, so longer-lived facets add more.
   */
  ACCOUNTS_ON_DEVICE(55, FacetClass.SEMI_PERMANENT),
  APP_INSTALLED(58, FacetClass.SEMI_PERMANENT),
  APP_RUNNING(1, FacetClass.TEMPORARY),
  AUDIO_MODE(36, FacetClass.TEMPORARY),
  AUDIO_HEADSET(37, FacetClass.TEMPORARY),
  AUDIO_RINGER_MODE(38, FacetClass.TEMPORARY),
  AUDIO_SPEAKER_PHONE(39, FacetClass.TEMPORARY),
  AUDIO_MIC_MUTE(40, FacetClass.TEMPORARY),
  AUDIO_VOLUME_ALARM(41, FacetClass.TEMPORARY),
  AUDIO_VOLUME_MUSIC(42, FacetClass.TEMPORARY),
  AUDIO_VOLUME_NOTIFICATION(43, FacetClass.TEMPORARY),
  AUDIO_VOLUME_RING(44, FacetClass.TEMPORARY),
  AUDIO_VOLUME_SYSTEM(45, FacetClass.TEMPORARY),
  AUDIO_VOLUME_VOICE_CALL(46, FacetClass.TEMPORARY),
  AUTH_FINGERPRINT_HARDWARE_PRESENT(69, FacetClass.PERMANENT),
  AUTH_FINGERPRINTS_ENROLLED(70, FacetClass.PERMANENT),
  BATTERY_HEALTH(2, FacetClass.TEMPORARY),
  BATTERY_LEVEL(3, FacetClass.FLEETING),
  BATTERY_CHARGE_FULL_DESIGN(72, FacetClass.FLEETING),
  BATTERY_CHARGE_FULL_NOW(73, FacetClass.FLEETING),
  BATTERY_PLUGGED(4, FacetClass.TEMPORARY),
  BATTERY_PRESENT(5, FacetClass.SEMI_PERMANENT),
  BATTERY_STATUS(6, FacetClass.TEMPORARY),
  BATTERY_TECH(7, FacetClass.SEMI_PERMANENT),
  BATTERY_TEMP(8, FacetClass.FLEETING),
  BATTERY_VOLTAGE(9, FacetClass.FLEETING),
  BLUETOOTH_CONNECTED(24, FacetClass.TEMPORARY),
  BLUETOOTH_CONNECTED_A2DP(59, FacetClass.TEMPORARY),
  BLUETOOTH_CONNECTED_HEALTH(60, FacetClass.TEMPORARY),
  BLUETOOTH_CONNECTED_HEADSET(61, FacetClass.TEMPORARY),
  BLUETOOTH_ENABLED(25, FacetClass.TEMPORARY),
  CELLULAR_AIRPLANE_MODE_ENABLED(64, FacetClass.TEMPORARY),
  CELLULAR_CARRIER_NAME(31, FacetClass.SEMI_PERMANENT),
  CELLULAR_DATA_ENABLED(63, FacetClass.TEMPORARY),
  CELLULAR_DATA_STATE(50, FacetClass.TEMPORARY),
  CELLULAR_NETWORK_ROAMING(34, FacetClass.TEMPORARY),
  CELLULAR_NETWORK_TYPE(49, FacetClass.TEMPORARY),
  CELLULAR_PHONE_TYPE(54, FacetClass.PERMANENT),
  /**
   * UNIQUE, weight 100000, marks values that identify the SIM or device, as with DEVICE_ID and
   * DEVICE_SERIAL below.
   */
  CELLULAR_SIM_SERIAL_NUMBER(32, FacetClass.UNIQUE),
  CELLULAR_SIM_STATUS(33, FacetClass.SEMI_PERMANENT),
  DEVICE_BRAND(10, FacetClass.PERMANENT),
  DEVICE_ID(47, FacetClass.UNIQUE),
  DEVICE_MANUFACTURER(11, FacetClass.PERMANENT),
  DEVICE_MODEL(12, FacetClass.PERMANENT),
  DEVICE_SERIAL(48, FacetClass.UNIQUE),
  DEVICE_SUPPORTED(62, FacetClass.PERMANENT),
  DEVICE_ASSIST_NOTIFICATIONS_ENABLED(71, FacetClass.TEMPORARY),
  DISPLAY_BRIGHTNESS(13, FacetClass.TEMPORARY),
  DISPLAY_BRIGHTNESS_AUTO(14, FacetClass.TEMPORARY),
  DISPLAY_TIMEOUT(26, FacetClass.TEMPORARY),
  LOCALE_SUPPORTED(67, FacetClass.SEMI_PERMANENT),
  LOCATION_GPS_ENABLED(27, FacetClass.TEMPORARY),
  LOCATION_MODE(28, FacetClass.TEMPORARY),
  MEMORY_AVAIL(52, FacetClass.FLEETING),
  MEMORY_LOW(53, FacetClass.TEMPORARY),
  MEMORY_TOTAL(51, FacetClass.PERMANENT),
  OS_REBOOTS_IN_LAST_DAY(65, FacetClass.SEMI_PERMANENT),
  OS_REBOOTS_IN_LAST_WEEK(66, FacetClass.SEMI_PERMANENT),
  OS_ROOT(15, FacetClass.TEMPORARY),
  OS_UPTIME(16, FacetClass.FLEETING),
  OS_UPTIME_REALTIME(57, FacetClass.FLEETING),
  OS_VERSION_API(17, FacetClass.SEMI_PERMANENT),
  OS_VERSION(18, FacetClass.SEMI_PERMANENT),
  OS_FINGERPRINT(68, FacetClass.SEMI_PERMANENT),
  WEARABLE_NODES_CONNECTED(56, FacetClass.TEMPORARY),
  /**
   * Availability is FLEETING (10) while the connected and enabled facets are TEMPORARY (100).
   */
  WIFI_AVAILABLE(29, FacetClass.FLEETING),
  WIFI_CONNECTED(30, FacetClass.TEMPORARY),
  WIFI_ENABLED(19, FacetClass.TEMPORARY),
  WIFI_LINK_SPEED(20, FacetClass.FLEETING),
  WIFI_RSSI(22, FacetClass.FLEETING);

  /**
   * Sized to the constant count. Each integer in this list appears once, so the map holds one
   * entry per constant; a repeated integer would let the later constant overwrite the earlier one.
   */
  static final HashMap<Integer, FacetId> FACET_ID_MAP = new HashMap<>(
      FacetId.values().length);
  static {
    for (FacetId id : FacetId.values()) {
      FACET_ID_MAP.put(id.intId, id);
    }
  }

  /**
   * Stable external code for the facet, exposed by asInteger and used as the map key.
   */
  private final int intId;
  /**
   * Public so callers can read a facet's weight class directly when totalling values.
   */
  public final FacetClass facetClass;

  FacetId(int newIntId, FacetClass facetClass) {
    this.intId = newIntId;
    this.facetClass = facetClass;
  }

  public int asInteger() {
    return this.intId;
  }

  /**
   * Reverse lookup through the map: fromInteger(56) gives WEARABLE_NODES_CONNECTED, while an
   * unused code such as 21 gives null, so callers must handle null.
   */
  public static FacetId fromInteger(int intFacetId) {
    return FACET_ID_MAP.get(intFacetId);
  }
}
