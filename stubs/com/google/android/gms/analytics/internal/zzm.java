// Stand-in for the analytics library's tracker-configuration reader (internal.zzm, not in the
// tree).
package com.google.android.gms.analytics.internal;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Reads a tracker configuration from an XML resource whose elements are keyed by their name
 * attribute: string "ga_trackingId", bool "ga_autoActivityTracking", and screenName elements that
 * map an activity's class name to a screen name.
 */
public class zzm extends AnalyticsBase {
  public zzm(AnalyticsContext context) {
    super(context);
  }

  /** Returns null, after logging, if the resource cannot be read. */
  public TrackerConfig zzae(int resId) {
    TrackerConfig config = new TrackerConfig();
    try {
      XmlResourceParser parser = getContext().getResources().getXml(resId);
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
          event = parser.next()) {
        String name =
            event == XmlPullParser.START_TAG ? parser.getAttributeValue(null, "name") : null;
        if (name == null) {
          continue;
        }
        if ("screenName".equals(parser.getName())) {
          config.screenNames.put(name, parser.nextText().trim());
        } else if ("ga_trackingId".equals(name)) {
          config.trackingId = parser.nextText().trim();
        } else if ("ga_autoActivityTracking".equals(name)) {
          config.autoActivityTracking = Boolean.parseBoolean(parser.nextText().trim()) ? 1 : 0;
        }
      }
      parser.close();
      return config;
    } catch (XmlPullParserException | IOException | Resources.NotFoundException e) {
      logWarn("Error reading tracker configuration", resId, e);
      return null;
    }
  }
}
