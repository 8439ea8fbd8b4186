/*
 * Builds and queries section features, each named by a small integer id and attached to a
 * RegisterSectionInfo. Each factory creates a Feature with one id, and the matching reader looks
 * that id up on the info. The two demotion features also carry a numeric factor, stored as a
 * string under the "factor" parameter, which the private helper parses back.
 */
package com.google.android.gms.appdatasearch;

public class SectionFeature
{
  public static final int DEMOTE_COMMON_WORDS = 2;
  public static final String DEMOTE_PARAM_NAME_FACTOR = "factor";
  public static final int DEMOTE_RFC822_HOSTNAMES = 3;
  public static final int INDEX_ENTITY_TYPES = 6;
  public static final int MATCH_GLOBAL_NICKNAMES = 1;
  public static final int OMNIBOX_TITLE_SECTION = 5;
  public static final int OMNIBOX_URL_SECTION = 4;

  private SectionFeature()
  {
  }

  public static Feature demoteCommonWords(double factor)
  {
    // The literal 2 and the key "factor" equal DEMOTE_COMMON_WORDS and DEMOTE_PARAM_NAME_FACTOR;
    // for a factor of 0.5 the parameter holds "0.5".
    return new Feature(2).zzr("factor", String.valueOf(factor));
  }

  public static Feature demoteRfc822Hostnames(double factor)
  {
    return new Feature(3).zzr("factor", String.valueOf(factor));
  }

  public static double getDemoteCommonWordsFactor(RegisterSectionInfo info)
  {
    Feature feature = info.getFeature(2);
    // Without the feature the factor is 1.0, the same value the helper gives when the parameter is
    // missing.
    if (feature == null)
      return 1.0D;
    return zza(feature);
  }

  public static double getDemoteRfc822HostnamesFactor(RegisterSectionInfo info)
  {
    Feature feature = info.getFeature(3);
    if (feature == null)
      return 1.0D;
    return zza(feature);
  }

  public static boolean hasIndexEntityTypes(RegisterSectionInfo info)
  {
    return info.getFeature(6) != null;
  }

  public static boolean hasMatchGlobalNicknames(RegisterSectionInfo info)
  {
    return info.getFeature(1) != null;
  }

  public static boolean hasOmniboxTitleSection(RegisterSectionInfo info)
  {
    return info.getFeature(5) != null;
  }

  public static boolean hasOmniboxUrlSection(RegisterSectionInfo info)
  {
    return info.getFeature(4) != null;
  }

  public static Feature indexEntityTypes()
  {
    return new Feature(6);
  }

  public static Feature matchGlobalNicknames()
  {
    return new Feature(1);
  }

  public static Feature omniboxTitleSection()
  {
    return new Feature(5);
  }

  public static Feature omniboxUrlSection()
  {
    return new Feature(4);
  }

  // Reads the "factor" parameter, defaulting to 1.0 when it is absent.
  private static double zza(Feature feature)
  {
    String parameter = feature.getParameter("factor");
    if (parameter == null)
      return 1.0D;
    // String.valueOf and Double.parseDouble round-trip a double exactly, so 0.5 comes back as 0.5.
    // A non-numeric value throws NumberFormatException.
    return Double.parseDouble(parameter);
  }
}
