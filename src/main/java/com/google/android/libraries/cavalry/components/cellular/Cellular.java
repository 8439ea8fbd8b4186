/*
 * Gathers cellular and SIM details as facets of one component, each with a refresher that reads
 * Settings, TelephonyManager, ConnectivityManager or SubscriptionManager from the Context it is
 * given. The integer facets also override friendlyValue to turn raw platform constants into
 * localized labels, and numbers they don't list fall to a catch-all label. The SIM serial facet
 * reads data guarded by READ_PHONE_STATE; getRuntimePermissions declares that permission, and
 * without it the refresher logs and returns an empty string.
 */
package com.google.android.libraries.cavalry.components.cellular;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.components.Component;
import com.google.android.libraries.cavalry.ext.ComponentId;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;
import com.google.android.libraries.cavalry.facets.FacetRefresher;
import com.google.android.libraries.cavalry.facets.IntegerFacet;
import com.google.android.libraries.cavalry.facets.StringFacet;
import com.google.android.libraries.cavalry.util.Util;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Cellular extends Component {
    public Cellular() {
        super(ComponentId.CELLULAR, R.string.cav_cellular);

        addFacet(new BooleanFacet(FacetId.CELLULAR_AIRPLANE_MODE_ENABLED, R.string.cav_cellular_airplane_mode_enabled, new FacetRefresher<Boolean>() {
            // Key of the global airplane mode setting read below.
            private static final String SETTING_AIRPLANE_MODE = "airplane_mode_on";

            @Override
            public Boolean refresh(Context ctx) {
                // The default of 0 makes a missing setting read as off, and only the exact value 1
                // counts as enabled.
                return Settings.Global.getInt(ctx.getContentResolver(), SETTING_AIRPLANE_MODE, 0) == 1;
            }
        }));

        addFacet(new StringFacet(FacetId.CELLULAR_CARRIER_NAME, R.string.cav_cellular_carrier_name, new FacetRefresher<String>() {
            @Override
            public String refresh(Context ctx) {
                final TelephonyManager telMgr = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
                // A CDMA phone with a ready SIM reports the SIM operator name; every other case,
                // for example a GSM phone, reports the name of the registered network.
                return telMgr.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA && telMgr.getSimState() == TelephonyManager.SIM_STATE_READY ?
                    telMgr.getSimOperatorName() :
                    telMgr.getNetworkOperatorName();
            }
        }));

        addFacet(new BooleanFacet(FacetId.CELLULAR_DATA_ENABLED, R.string.cav_cellular_data_enabled, new FacetRefresher<Boolean>() {
            @Override
            public Boolean refresh(Context ctx) {
                // Starts as null so that any failure in the reflective call leaves null for the
                // facet rather than a guessed false.
                Boolean enabled = null;
                // getMobileDataEnabled is not public API, so it is reached through reflection
                try {
                    final ConnectivityManager connMgr = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                    // Resolves the concrete runtime class of the service instance;
                    // getDeclaredMethod then finds only methods declared on that exact class, not
                    // inherited ones.
                    final Class connClass = Class.forName(connMgr.getClass().getName());
                    final Method getMobileDataEnabledMethod = connClass.getDeclaredMethod("getMobileDataEnabled");
                    // Lets invoke reach the method even when it is not public.
                    getMobileDataEnabledMethod.setAccessible(true);
                    enabled = (Boolean)getMobileDataEnabledMethod.invoke(connMgr);
                } catch (Exception e) {
                }
                // Null here means a step of the reflection threw, since the empty catch swallows
                // any exception.
                return enabled;
            }
        }));

        addFacet(new IntegerFacet(FacetId.CELLULAR_DATA_STATE, R.string.cav_cellular_data_state, new FacetRefresher<Integer>() {
            @Override
            public Integer refresh(Context ctx) {
                final TelephonyManager telMgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
                // The raw DATA_* constant is stored, and friendlyValue below turns it into a
                // label.
                return telMgr.getDataState();
            }
        }) {
            @Override
            public String friendlyValue(Resources res) {
                String state;
                // Maps the facet's integer value to a localized label; any number not listed, such
                // as a negative one, gets the unrecognizable label.
                switch (value) {
                    case TelephonyManager.DATA_DISCONNECTED:
                        state = res.getString(R.string.cav_cellular_data_state_disconnected);
                        break;
                    case TelephonyManager.DATA_CONNECTING:
                        state = res.getString(R.string.cav_cellular_data_state_connecting);
                        break;
                    case TelephonyManager.DATA_CONNECTED:
                        state = res.getString(R.string.cav_cellular_data_state_connected);
                        break;
                    case TelephonyManager.DATA_SUSPENDED:
                        state = res.getString(R.string.cav_cellular_data_state_suspended);
                        break;
                    default:
                        state = res.getString(R.string.cav_cellular_data_state_unrecognizable);
                        break;
                }
                return state;
            }
        });

        addFacet(new BooleanFacet(FacetId.CELLULAR_NETWORK_ROAMING, R.string.cav_cellular_network_roaming, new FacetRefresher<Boolean>() {
            @Override
            public Boolean refresh(Context ctx) {
                final TelephonyManager telMgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
                return telMgr.isNetworkRoaming();
            }
        }));

        addFacet(new IntegerFacet(FacetId.CELLULAR_NETWORK_TYPE, R.string.cav_cellular_network_type, new FacetRefresher<Integer>() {
            @Override
            public Integer refresh(Context ctx) {
                final TelephonyManager telMgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
                return telMgr.getNetworkType();
            }
        }) {
            @Override
            public String friendlyValue(Resources res) {
                // Only the resource id is chosen per case, and it is resolved once at the end.
                int resId;
                switch (value) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        resId = R.string.cav_cellular_network_type_1xRTT;
                        break;
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        resId = R.string.cav_cellular_network_type_CDMA;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        resId = R.string.cav_cellular_network_type_EDGE;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        resId = R.string.cav_cellular_network_type_EHRPD;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        resId = R.string.cav_cellular_network_type_EVDO_0;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        resId = R.string.cav_cellular_network_type_EVDO_A;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        resId = R.string.cav_cellular_network_type_EVDO_B;
                        break;
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        resId = R.string.cav_cellular_network_type_GPRS;
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        resId = R.string.cav_cellular_network_type_HSDPA;
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        resId = R.string.cav_cellular_network_type_HSPA;
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        resId = R.string.cav_cellular_network_type_HSPAP;
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        resId = R.string.cav_cellular_network_type_HSUPA;
                        break;
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        resId = R.string.cav_cellular_network_type_IDEN;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        resId = R.string.cav_cellular_network_type_LTE;
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        resId = R.string.cav_cellular_network_type_UMTS;
                        break;
                    // NETWORK_TYPE_UNKNOWN and any type not listed share one label, so an unlisted
                    // network type shows as unknown rather than unrecognizable.
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    default:
                        resId = R.string.cav_cellular_network_type_UNKNOWN;
                        break;
                }
                // The resource is looked up after the switch, so every branch returns the same
                // way.
                return res.getString(resId);
            }
        });

        addFacet(new IntegerFacet(FacetId.CELLULAR_PHONE_TYPE, R.string.cav_cellular_phone_type, new FacetRefresher<Integer>() {
            @Override
            public Integer refresh(Context ctx) {
                final TelephonyManager telMgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
                return telMgr.getPhoneType();
            }
        }) {
            @Override
            public String friendlyValue(Resources res) {
                String state;
                // PHONE_TYPE_NONE has its own label, unlike numbers outside the four listed types,
                // which get the unrecognizable one.
                switch (value) {
                    case TelephonyManager.PHONE_TYPE_CDMA:
                        state = res.getString(R.string.cav_cellular_phone_type_cdma);
                        break;
                    case TelephonyManager.PHONE_TYPE_GSM:
                        state = res.getString(R.string.cav_cellular_phone_type_gsm);
                        break;
                    case TelephonyManager.PHONE_TYPE_SIP:
                        state = res.getString(R.string.cav_cellular_phone_type_sip);
                        break;
                    case TelephonyManager.PHONE_TYPE_NONE:
                        state = res.getString(R.string.cav_cellular_phone_type_none);
                        break;
                    default:
                        state = res.getString(R.string.cav_cellular_phone_type_unrecognizable);
                        break;
                }
                return state;
            }
        });

        addFacet(new StringFacet(FacetId.CELLULAR_SIM_SERIAL_NUMBER, R.string.cav_cellular_sim_serial_number, new FacetRefresher<String>() {
            // Tag for the debug log line written when the permission is missing.
            private static final String LOG_TAG = "CellularSimSerialNumber";

            @Override
            public String refresh(Context ctx) {
                String simSerialNumber;
                // From API 22 the active subscriptions are listed through SubscriptionManager, so
                // several SIMs can be reported; older versions read the single SIM serial from
                // TelephonyManager.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    simSerialNumber = refreshLollipopMR1(ctx);
                } else {
                    final TelephonyManager telMgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
                    // The permission is checked before the TelephonyManager call, and without it
                    // the result is an empty string with a debug log line.
                    simSerialNumber = Util.hasRuntimePermission(ctx, Manifest.permission.READ_PHONE_STATE) ?
                            telMgr.getSimSerialNumber() :
                            logRequiredPermissionAndRespondWithEmptyString(Manifest.permission.READ_PHONE_STATE, LOG_TAG);
                }
                return simSerialNumber;
            }

            // Called only behind the SDK check in refresh, and the annotation marks it as needing
            // API 22.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
            private String refreshLollipopMR1(Context ctx) {
                final SubscriptionManager subMgr = SubscriptionManager.from(ctx);
                String simSerialNumber;
                // The permission check comes before the subscription list is requested, and
                // without it the result is an empty string.
                if (!Util.hasRuntimePermission(ctx, Manifest.permission.READ_PHONE_STATE)) {
                    simSerialNumber = logRequiredPermissionAndRespondWithEmptyString(Manifest.permission.READ_PHONE_STATE, LOG_TAG);
                } else {
                    final List<SubscriptionInfo> subInfos = subMgr.getActiveSubscriptionInfoList();
                    // A null or empty list, for example with no active SIM, gives an empty string.
                    if (subInfos != null && subInfos.size() != 0) {
                        final List<String> simSerialNumbers = new ArrayList<String>();
                        for (SubscriptionInfo subInfo : subInfos) {
                            simSerialNumbers.add(subInfo.getIccId());
                        }
                        // ICCIDs are joined in list order with a comma and a space, so two active
                        // SIMs give "first, second" and a single SIM gives its ICCID alone.
                        simSerialNumber = TextUtils.join(", ", simSerialNumbers);
                    } else {
                        simSerialNumber = "";
                    }
                }
                return simSerialNumber;
            }

            // Writes a debug log line and returns an empty string, so a missing permission and
            // having no active SIM look the same in the facet's value.
            private String logRequiredPermissionAndRespondWithEmptyString(String permission, String tag) {
                Log.d(tag, "Skipping refresh due to lacking permission: " + permission);
                return "";
            }
        }));

        addFacet(new IntegerFacet(FacetId.CELLULAR_SIM_STATUS, R.string.cav_cellular_sim_status, new FacetRefresher<Integer>() {
            @Override
            public Integer refresh(Context ctx) {
                final TelephonyManager telMgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
                // Stores the raw SIM_STATE_* constant for friendlyValue below.
                return telMgr.getSimState();
            }
        }) {
            @Override
            public String friendlyValue(Resources res) {
                String state;
                // SIM_STATE_UNKNOWN gets its own label, separate from the unrecognizable label
                // used for any number not listed.
                switch (value) {
                    case TelephonyManager.SIM_STATE_ABSENT:
                        state = res.getString(R.string.cav_cellular_sim_status_absent);
                        break;
                    case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                        state = res.getString(R.string.cav_cellular_sim_status_network_locked);
                        break;
                    case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                        state = res.getString(R.string.cav_cellular_sim_status_pin_required);
                        break;
                    case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                        state = res.getString(R.string.cav_cellular_sim_status_puk_required);
                        break;
                    case TelephonyManager.SIM_STATE_READY:
                        state = res.getString(R.string.cav_cellular_sim_status_ready);
                        break;
                    case TelephonyManager.SIM_STATE_UNKNOWN:
                        state = res.getString(R.string.cav_cellular_sim_status_unknown);
                        break;
                    default:
                        state = res.getString(R.string.cav_cellular_sim_status_unrecognizable);
                        break;
                }
                return state;
            }
        });
    }

    @Override
    public List<String> getRuntimePermissions() {
        return Collections.singletonList(Manifest.permission.READ_PHONE_STATE);
    }
}
