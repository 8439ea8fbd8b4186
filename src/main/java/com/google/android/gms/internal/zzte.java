/*
 * Converts a function id and its named parameter values into a zzwz statement whose arguments
 * follow a fixed order. A static table, filled once at class load, lists for each supported id the
 * parameter names in the order they become arguments. getRuntimeStatement looks up the id, and zza
 * walks that name list, converting each supplied value and filling gaps with a fixed default.
 */
package com.google.android.gms.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class zzte
{
  /**
   * Keys are the toString forms of zzad values, and each array holds zzae names. An empty array
   * means that function takes no arguments. The map is written only in the static block.
   */
  private static final Map<String, String[]> zzbGp = new HashMap();
  
  static
  {
    zzbGp.put(zzad.ADVERTISER_ID.toString(), new String[0]);
    zzbGp.put(zzad.ADVERTISING_TRACKING_ENABLED.toString(), new String[0]);
    zzbGp.put(zzad.ADWORDS_CLICK_REFERRER.toString(), new String[] { zzae.CONVERSION_ID.toString(), zzae.COMPONENT.toString() });
    zzbGp.put(zzad.APP_ID.toString(), new String[0]);
    zzbGp.put(zzad.APP_NAME.toString(), new String[0]);
    zzbGp.put(zzad.APP_VERSION.toString(), new String[0]);
    zzbGp.put(zzad.CONSTANT.toString(), new String[] { zzae.VALUE.toString() });
    zzbGp.put(zzad.CONTAINER_VERSION.toString(), new String[0]);
    zzbGp.put(zzad.CONTAINS.toString(), new String[] { zzae.ARG0.toString(), zzae.ARG1.toString() });
    zzbGp.put(zzad.CUSTOM_VAR.toString(), new String[] { zzae.NAME.toString(), zzae.DEFAULT_VALUE.toString() });
    zzbGp.put(zzad.DEVICE_ID.toString(), new String[0]);
    zzbGp.put(zzad.DEVICE_NAME.toString(), new String[0]);
    zzbGp.put(zzad.ENDS_WITH.toString(), new String[] { zzae.ARG0.toString(), zzae.ARG1.toString() });
    zzbGp.put(zzad.EQUALS.toString(), new String[] { zzae.ARG0.toString(), zzae.ARG1.toString() });
    zzbGp.put(zzad.EVENT.toString(), new String[0]);
    zzbGp.put(zzad.FUNCTION_CALL.toString(), new String[] { zzae.FUNCTION_CALL_NAME.toString(), zzae.ADDITIONAL_PARAMS.toString() });
    zzbGp.put(zzad.GREATER_EQUALS.toString(), new String[] { zzae.ARG0.toString(), zzae.ARG1.toString() });
    zzbGp.put(zzad.GREATER_THAN.toString(), new String[] { zzae.ARG0.toString(), zzae.ARG1.toString() });
    zzbGp.put(zzad.HASH.toString(), new String[] { zzae.ARG0.toString(), zzae.ALGORITHM.toString(), zzae.INPUT_FORMAT.toString() });
    zzbGp.put(zzad.INSTALL_REFERRER.toString(), new String[] { zzae.COMPONENT.toString() });
    zzbGp.put(zzad.JOINER.toString(), new String[] { zzae.ARG0.toString(), zzae.ESCAPE.toString(), zzae.ITEM_SEPARATOR.toString(), zzae.KEY_VALUE_SEPARATOR.toString() });
    zzbGp.put(zzad.LANGUAGE.toString(), new String[0]);
    zzbGp.put(zzad.LESS_EQUALS.toString(), new String[] { zzae.ARG0.toString(), zzae.ARG1.toString() });
    zzbGp.put(zzad.LESS_THAN.toString(), new String[] { zzae.ARG0.toString(), zzae.ARG1.toString() });
    zzbGp.put(zzad.MOBILE_ADWORDS_UNIQUE_ID.toString(), new String[0]);
    zzbGp.put(zzad.OS_VERSION.toString(), new String[0]);
    zzbGp.put(zzad.PLATFORM.toString(), new String[0]);
    zzbGp.put(zzad.RANDOM.toString(), new String[] { zzae.MIN.toString(), zzae.MAX.toString() });
    zzbGp.put(zzad.REGEX.toString(), new String[] { zzae.ARG0.toString(), zzae.ARG1.toString(), zzae.IGNORE_CASE.toString() });
    zzbGp.put(zzad.RESOLUTION.toString(), new String[0]);
    zzbGp.put(zzad.RUNTIME_VERSION.toString(), new String[0]);
    zzbGp.put(zzad.SDK_VERSION.toString(), new String[0]);
    zzbGp.put(zzad.STARTS_WITH.toString(), new String[] { zzae.ARG0.toString(), zzae.ARG1.toString() });
    zzbGp.put(zzad.DATA_LAYER_WRITE.toString(), new String[] { zzae.VALUE.toString(), zzae.CLEAR_PERSISTENT_DATA_LAYER_PREFIX.toString() });
    zzbGp.put(zzad.ARBITRARY_PIXEL.toString(), new String[] { zzae.URL.toString(), zzae.ADDITIONAL_PARAMS.toString(), zzae.UNREPEATABLE.toString() });
    zzbGp.put(zzad.UNIVERSAL_ANALYTICS.toString(), new String[] { zzae.ANALYTICS_FIELDS.toString(), zzae.ANALYTICS_PASS_THROUGH.toString(), zzae.TRACK_TRANSACTION.toString(), zzae.TRANSACTION_DATALAYER_MAP.toString(), zzae.TRANSACTION_ITEM_DATALAYER_MAP.toString(), zzae.ENABLE_ECOMMERCE.toString(), zzae.ECOMMERCE_USE_DATA_LAYER.toString(), zzae.ECOMMERCE_MACRO_DATA.toString(), zzae.COLLECT_ADID.toString() });
  }
  
  /**
   * An id absent from the table, including null, throws RuntimeException rather than returning a
   * statement. Parameters whose names are not in the id's list are ignored, so an id with an empty
   * list always yields an empty argument list.
   */
  public static zzwz getRuntimeStatement(String functionId, Map<String, zzwr> expandedParams)
  {
    if (!zzbGp.containsKey(functionId)) {
      throw new RuntimeException("Fail to convert " + functionId + " to the internal representation");
    }
    List arguments = zza((String[])zzbGp.get(functionId), expandedParams);
    return new zzwz(functionId, arguments);
  }
  
  /**
   * The output has exactly argNames.length entries, with entry i belonging to argNames[i]. For
   * CONTAINS with only ARG0 supplied, the result is [zzxb.zzd(ARG0 value), zzww.zzbHI], which
   * keeps ARG1 in the second position.
   */
  private static List<zzws<?>> zza(String[] argNames, Map<String, zzwr> params)
  {
    ArrayList arguments = new ArrayList();
    for (int i = 0; i < argNames.length; i++) {
      // A missing name gets zzww.zzbHI instead of being skipped, so later arguments do not shift
      // to earlier positions.
      if (!params.containsKey(argNames[i])) {
        arguments.add(zzww.zzbHI);
      } else {
        arguments.add(zzxb.zzd((zzwr)params.get(argNames[i])));
      }
    }
    return arguments;
  }
}
