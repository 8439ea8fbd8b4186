package com.google.android.apps.cavalry.ext;

import com.google.android.apps.cavalry.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Product categories, each with a proto ID, an optional product package and an icon.
 */
public enum ProductCategory {
  /**
   * fromProto returns this constant for any ID with no matching entry, so lookups never yield
   * null. The misspelled name is the enum constant's actual name.
   */
  CATEGORY_UNKOWN(0, null, R.mipmap.product_logo_play_apps_color_48),

  // Default to Play Apps icon for the ANDROID category.
  ANDROID(1, null, R.mipmap.product_logo_play_apps_color_48),
  /**
   * Proto IDs do not follow declaration order; later additions take the next free ID. Each ID must
   * be unique, because the static map keeps only the last constant put for an ID.
   */
  ANDROID_PHONE(44, null, R.drawable.quantum_ic_phone_android_grey600_48),
  BATTERY(2, null, R.drawable.quantum_ic_battery_charging_full_grey600_48),
  BLUETOOTH(3, null, R.mipmap.product_logo_bluetooth_color_48),
  CALENDAR(4, "com.google.android.calendar", R.mipmap.product_logo_calendar_color_48),
  CELLULAR(5, null, R.drawable.quantum_ic_signal_cellular_3_bar_grey600_48),
  CHROME(6, "com.android.chrome", R.mipmap.product_logo_chrome_color_48),
  CLOCK(45, "com.google.android.deskclock", R.drawable.product_logo_clock_color_144),
  CHROMECAST(7, "com.google.android.apps.chromecast.app", R.mipmap.product_logo_chromecast_color_48),
  CONTACTS(46, "com.google.android.contacts", R.drawable.product_logo_contacts_color_144),
  DATA_USAGE(47, null, R.drawable.quantum_ic_data_usage_grey600_48),
  DEVICE_MANAGER(8, "com.google.android.apps.adm", R.drawable.product_logo_device_manager_color_144),
  DIALER(9, "com.google.android.dialer", R.mipmap.product_logo_dialer_color_48),
  DOCS(10, "com.google.android.apps.docs.editors.docs", R.mipmap.product_logo_docs_color_48),
  DOWNLOADS(11, null, R.drawable.quantum_ic_get_app_grey600_48),
  DRIVE(12, "com.google.android.apps.docs", R.mipmap.product_logo_drive_color_48),
  FITNESS(13, "com.google.android.apps.fitness", R.mipmap.product_logo_fitness_color_48),
  GMAIL(14, "com.google.android.gm", R.mipmap.product_logo_gmail_color_48),
  GOOGLE(15, null, R.drawable.quantum_ic_google_googblue_48),
  GOOGLE_CAMERA(
      43,
      "com.google.android.GoogleCamera",
      R.drawable.product_logo_google_camera_color_144),
  GOOGLE_PLUS(
      16,
      "com.google.android.apps.plus",
      R.drawable.product_logo_google_plus_color_48),
  GOOGLE_ACCOUNT(
      17,
      null,
      R.drawable.product_logo_avatar_circle_blue_color_144),
  /**
   * GOOGLE_APP and SEARCH share one package, as do PAYMENT and WALLET. A package name therefore
   * does not identify a single category; only the proto ID does.
   */
  GOOGLE_APP(18, "com.google.android.googlequicksearchbox", R.drawable.product_logo_gsa_color_144),
  GOOGLE_NOW(19, "com.google.android.launcher", R.drawable.product_logo_google_now_color_144),
  HANGOUTS(20, "com.google.android.talk", R.mipmap.product_logo_hangouts_color_48),
  INBOX(21, "com.google.android.apps.inbox", R.mipmap.product_logo_bigtop_color_48),
  KEEP(22, "com.google.android.keep", R.mipmap.product_logo_keep_color_48),
  KEYBOARD(23, null, R.mipmap.product_logo_keyboard_color_48),
  MAPS(24, "com.google.android.apps.maps", R.drawable.product_logo_maps_color_48),
  MESSENGER(25, "com.google.android.apps.messaging", R.mipmap.product_logo_messenger_color_48),
  NEWS(26, "com.google.android.apps.genie.geniewidget", R.drawable.product_logo_news_color_48),
  NOTIFICATIONS(27, null, R.drawable.quantum_ic_notifications_on_grey600_48),
  PAYMENT(28, "com.google.android.apps.walletnfcrel", R.drawable.quantum_ic_payment_grey600_48),
  PHOTOS(29, "com.google.android.apps.photos", R.mipmap.product_logo_photos_color_48),
  PLAY(30, "com.android.vending", R.mipmap.product_logo_play_color_48),
  PLAY_BOOKS(
      49,
      "com.google.android.apps.books",
      R.mipmap.product_logo_play_books_color_48),
  PLAY_MUSIC(31, "com.google.android.music", R.mipmap.product_logo_play_music_color_48),
  SEARCH(32, "com.google.android.googlequicksearchbox", R.mipmap.product_logo_search_color_48),
  SECURITY(33, null, R.drawable.quantum_ic_security_grey600_48),
  SETTINGS(34, null, R.mipmap.product_logo_settings_color_48),
  SHARE(35, null, R.drawable.quantum_ic_share_grey600_48),
  STORAGE(36, null, R.drawable.quantum_ic_sd_storage_grey600_48),
  TRANSLATE(
      48,
      "com.google.android.apps.translate",
      R.drawable.product_logo_translate_color_144),
  VOICE(37, null, R.drawable.quantum_ic_keyboard_voice_grey600_48),
  WALLET(38, "com.google.android.apps.walletnfcrel", R.mipmap.product_logo_wallet_color_48),
  WALLPAPER(39, null, R.mipmap.product_logo_wallpaper_color_48),
  WEAR(40, "com.google.android.wearable.app", R.mipmap.product_logo_android_wear_color_48),
  WIFI(41, null, R.drawable.quantum_ic_signal_wifi_3_bar_grey600_48),
  YOUTUBE(
      42,
      "com.google.android.youtube",
      R.drawable.product_logo_youtube_color_144),
  ;

  // Map of all the enum values, keyed by proto ID.
  private static final Map<Integer, ProductCategory> PROTO_MAP;

  static {
    // Enum constants are all constructed before this static block runs, so values() is complete
    // here. The constructor cannot use PROTO_MAP, because the map does not exist yet.
    ProductCategory[] values = ProductCategory.values();
    PROTO_MAP = new HashMap<>(values.length);
    for (ProductCategory category : values) {
      // If two constants share a proto ID, the later one silently replaces the earlier, and
      // fromProto can never return the earlier one.
      PROTO_MAP.put(category.protoId, category);
    }
  }

  // The ID of this category in the proto.
  private final int protoId;

  // Package name of a product that represents this category.
  // Can be null, in which case this category does not have a product representation.
  private final String productPackage;

  /**
   * A resource ID from R, taken from either the mipmap or the drawable set depending on the
   * constant.
   */
  public final int icon;

  ProductCategory(int protoId, String productPackage, int icon) {
    this.protoId = protoId;
    this.productPackage = productPackage;
    this.icon = icon;
  }

  /**
   * Returns an associated product package name.
   * @return The package name of this product category's proxy product,
   * or null if this category is not associated with a particular product.
   */
  public String getProductPackage() {
    return productPackage;
  }

  /**
   * Returns the product category coresponding to a proto category ID.
   *
   * <p> Returns the <b>CATEGORY_UNKOWN</b> category when no corresponding category is found</p>
   * @param protoId    The product category proto id.
   * @return The product category corresponding to {@code protoId}.
   */
  public static ProductCategory fromProto(int protoId) {
    // The int is autoboxed to Integer for the lookup. An unmapped ID, including a negative one,
    // gives null here.
    ProductCategory category = PROTO_MAP.get(protoId);
    if (category == null) {
      // Falling back here keeps the method's null-free contract for IDs that this build does not
      // know.
      category = CATEGORY_UNKOWN;
    }
    return category;
  }
}
