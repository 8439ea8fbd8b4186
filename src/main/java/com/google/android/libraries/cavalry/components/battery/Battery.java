/*
 * Exposes battery facts as facets, most read from the sticky ACTION_BATTERY_CHANGED broadcast and
 * two charge figures read through a reassignable VoltaStatsGetter. Each refresher calls getIntent
 * on its own, so every refresh pulls the current sticky intent rather than sharing one snapshot.
 * Health, plugged and status values become enums that keep both the raw platform code, used when
 * comparing against a condition, and a string resource, used for display. Temperature and charge
 * facets store raw platform units and scale them only in friendlyValue.
 */
package com.google.android.libraries.cavalry.components.battery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.BatteryManager;
import android.util.Log;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.components.Component;
import com.google.android.libraries.cavalry.conditions.comparisons.Comparison;
import com.google.android.libraries.cavalry.ext.ComponentId;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;
import com.google.android.libraries.cavalry.facets.FacetRefresher;
import com.google.android.libraries.cavalry.facets.GenericFacet;
import com.google.android.libraries.cavalry.facets.IntegerFacet;
import com.google.android.libraries.cavalry.facets.LongFacet;
import com.google.android.libraries.cavalry.facets.NormalizedPercentFacet;
import com.google.android.libraries.cavalry.facets.StringFacet;

/** {@link Component} that stores information about the battery. */
public class Battery extends Component {
  private static final String LOG_TAG = Battery.class.getSimpleName();

  /**
   * Wraps the two charge lookups behind an interface; the voltaStatsGetter field can be reassigned
   * within the package, and refreshers read it on each refresh.
   */
  interface VoltaStatsGetter {
    /**
     * Returns the full charge of the battery now in microamp-hours (uAh), or null if information is
     * unavailable.
     */
    Long getFullChargeNow(Context ctx);

    /**
     * Returns the full nominal battery capacity when the battery was new in microamp-hours (uAh),
     * or null if information is unavailable.
     */
    Long getFullChargeDesign(Context ctx);
  }

  VoltaStatsGetter voltaStatsGetter =
      new VoltaStatsGetter() {
        @Override
        @SuppressLint("NewApi")
        public Long getFullChargeNow(Context ctx) {
          BatteryManager bm = (BatteryManager) ctx.getSystemService(Context.BATTERY_SERVICE);
          Long chargeCounter = bm.getLongProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
          // getLongProperty signals an unsupported property with Long.MIN_VALUE; that sentinel
          // becomes null so the facet holds no value instead of a huge negative number.
          return chargeCounter == Long.MIN_VALUE ? null : chargeCounter;
        }

        @Override
        public Long getFullChargeDesign(Context ctx) {
          Long capacity;
          // Use voodoo to get the battery capacity via reflection. Always return null in case of
          // any exception.
          final String className = "com.android.internal.os.PowerProfile";
          try {
            // PowerProfile is not public API, so both the class and its getAveragePower method are
            // looked up by name at run time; any lookup, construction, invocation or cast failure
            // lands in the catch below.
            final Object powerProfile =
                Class.forName(className).getConstructor(Context.class).newInstance(ctx);
            final String methodName = "getAveragePower";
            // longValue drops the fraction of the returned Double and the factor 1000 scales the
            // result to match the microamp-hour contract, for example 3000.7 becomes 3000 and then
            // 3000000.
            capacity =
                ((Double)
                        Class.forName(className)
                            .getMethod(methodName, String.class)
                            .invoke(powerProfile, "battery.capacity"))
                    .longValue()
                    * 1000;
          } catch (Exception e) {
            // Failures are logged and turned into null, so this getter never throws to its
            // refresher.
            Log.e(LOG_TAG, "Failed to get battery capacity using horrible reflection hacks.", e);
            capacity = null;
          }
          return capacity;
        }
      };

  /** Returns the battery intent used to query for the {@link Facet}s of this {@link Component}. */
  private Intent getIntent(Context ctx) {
    // Registering a null receiver for a sticky broadcast registers nothing and just returns the
    // most recent ACTION_BATTERY_CHANGED intent, so this can run on every refresh without a
    // matching unregister.
    IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    return ctx.registerReceiver(null, intentFilter);
  }

  public Battery() {
    super(ComponentId.BATTERY, R.string.cav_battery);
    addFacet(
        new GenericFacet<HealthState>(
            FacetId.BATTERY_HEALTH,
            R.string.cav_battery_health,
            new FacetRefresher<HealthState>() {
              @Override
              public HealthState refresh(Context ctx) {
                // fromIntent turns the sticky intent's health code into its enum constant.
                return HealthState.fromIntent(getIntent(ctx));
              }
            }) {
          @Override
          protected boolean meets(Comparison comparison)
              throws Comparison.ImpossibleToCompareException {
            // Conditions see the raw BatteryManager health code held by the enum, not the enum
            // itself.
            return comparison.compare(value.health);
          }

          @Override
          public String friendlyValue(Resources res) {
            // The display text comes from the enum's resource id, not from toString, which gives
            // only the number.
            return res.getString(value.resourceId);
          }
        });
    addFacet(
        new NormalizedPercentFacet(
            FacetId.BATTERY_LEVEL,
            R.string.cav_battery_level,
            new FacetRefresher<Integer>() {
              @Override
              public Integer refresh(Context ctx) {
                Intent intent = getIntent(ctx);
                // Both extras default to -1 when missing; they are passed as a pair because level
                // only means something relative to scale.
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                return NormalizedPercentFacet.getNormalizedValue(level, scale);
              }
            }) {
          @Override
          public String friendlyValue(Resources res) {
            int id;
            // Buckets the stored percent for display: 100 or more is full, 91 to 99 almost full,
            // 51 to 90 at least half, 16 to 50 less than half, and 15 or below almost dead; for
            // example 50 lands in less than half because each lower bound is strict.
            if (value >= 100) {
              id = R.string.cav_battery_level_full;
            } else if (value > 90) {
              id = R.string.cav_battery_level_almost_full;
            } else if (value > 50) {
              id = R.string.cav_battery_level_at_least_half;
            } else if (value > 15) {
              id = R.string.cav_battery_level_less_than_half;
            } else {
              id = R.string.cav_battery_level_almost_dead;
            }
            return res.getString(id);
          }
        });
    addFacet(
        new GenericFacet<PluggedState>(
            FacetId.BATTERY_PLUGGED,
            R.string.cav_battery_plugged,
            new FacetRefresher<PluggedState>() {
              @Override
              public PluggedState refresh(Context ctx) {
                return PluggedState.fromIntent(getIntent(ctx));
              }
            }) {
          @Override
          protected boolean meets(Comparison comparison)
              throws Comparison.ImpossibleToCompareException {
            // Like health, the condition sees the raw EXTRA_PLUGGED code rather than the enum.
            return comparison.compare(value.plugged);
          }

          @Override
          public String friendlyValue(Resources res) {
            return res.getString(value.resourceId);
          }
        });
    addFacet(
        new BooleanFacet(
            FacetId.BATTERY_PRESENT,
            R.string.cav_battery_present,
            new FacetRefresher<Boolean>() {
              @Override
              public Boolean refresh(Context ctx) {
                // A missing EXTRA_PRESENT extra reads as false.
                return getIntent(ctx)
                    .getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
              }
            }));
    addFacet(
        new GenericFacet<Status>(
            FacetId.BATTERY_STATUS,
            R.string.cav_battery_status,
            new FacetRefresher<Status>() {
              @Override
              public Status refresh(Context ctx) {
                return Status.fromIntent(getIntent(ctx));
              }
            }) {
          @Override
          protected boolean meets(Comparison comparison)
              throws Comparison.ImpossibleToCompareException {
            // Conditions compare against the raw EXTRA_STATUS code held by the enum.
            return comparison.compare(value.status);
          }

          @Override
          public String friendlyValue(Resources res) {
            return res.getString(value.resourceId);
          }
        });
    addFacet(
        new StringFacet(
            FacetId.BATTERY_TECH,
            R.string.cav_battery_technology,
            new FacetRefresher<String>() {
              @Override
              public String refresh(Context ctx) {
                // getStringExtra yields null when the intent carries no technology string.
                return getIntent(ctx).getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
              }
            }));
    addFacet(
        new IntegerFacet(
            FacetId.BATTERY_TEMP,
            R.string.cav_battery_temperature,
            R.string.cav_battery_temperature_value,
            new FacetRefresher<Integer>() {
              @Override
              public Integer refresh(Context ctx) {
                // EXTRA_TEMPERATURE is in tenths of a degree Celsius; -1 is stored when the extra
                // is absent.
                return getIntent(ctx).getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
              }
            }) {
          @Override
          public String friendlyValue(Resources res) {
            // Scales tenths to degrees only for the formatted label, for example 312 becomes 31.2.
            double celsius = value / 10.0;
            return res.getString(friendlyValueId, celsius);
          }
        });
    addFacet(
        new IntegerFacet(
            FacetId.BATTERY_VOLTAGE,
            R.string.cav_battery_voltage,
            R.string.cav_battery_voltage_value,
            new FacetRefresher<Integer>() {
              @Override
              public Integer refresh(Context ctx) {
                // Stored as the raw EXTRA_VOLTAGE integer, -1 when absent; no unit conversion
                // happens in this class.
                return getIntent(ctx).getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
              }
            }) {
          // Uses the default friendlyValue().
        });
    addFacet(
        new LongFacet(
            FacetId.BATTERY_CHARGE_FULL_NOW,
            R.string.cav_battery_charge_full_now,
            new FacetRefresher<Long>() {
              @Override
              public Long refresh(Context ctx) {
                // Reads through the field at refresh time, so a getter assigned after construction
                // takes effect.
                return voltaStatsGetter.getFullChargeNow(ctx);
              }
            }) {
          @Override
          public String friendlyValue(Resources res) {
            // Converts stored microamp-hours to milliamp-hours for display, for example 2500000
            // becomes 2500.0.
            double milliampHours = value / 1000.0;
            return res.getString(R.string.cav_battery_charge_value, milliampHours);
          }
        });
    addFacet(
        new LongFacet(
            FacetId.BATTERY_CHARGE_FULL_DESIGN,
            R.string.cav_battery_charge_full_design,
            new FacetRefresher<Long>() {
              @Override
              public Long refresh(Context ctx) {
                // Same field lookup as the current charge, so both charge facets always use the
                // same getter.
                return voltaStatsGetter.getFullChargeDesign(ctx);
              }
            }) {
          @Override
          public String friendlyValue(Resources res) {
            // Same microamp-hour to milliamp-hour scaling as the current charge, so both figures
            // share one label format.
            double milliampHours = value / 1000.0;
            return res.getString(R.string.cav_battery_charge_value, milliampHours);
          }
        });
  }
}
