// Stand-in for the analytics library's AnalyticsTransport (not in the tree). The analytics server
// is not part of this build: hits that the backend dispatches end here, in a bounded in-process
// list that getSentHits() returns.
package com.google.android.gms.analytics;

import android.net.Uri;

import com.google.android.gms.analytics.data.CustomDimensions;
import com.google.android.gms.analytics.data.CustomMetrics;
import com.google.android.gms.analytics.internal.AnalyticsBackend;
import com.google.android.gms.analytics.internal.AnalyticsContext;
import com.google.android.gms.analytics.internal.Hit;
import com.google.android.gms.measurement.Measurement;
import com.google.android.gms.measurement.MeasurementData;
import com.google.android.gms.measurement.MeasurementTransport;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AnalyticsTransport implements MeasurementTransport {
  private static final int MAX_SENT_HITS = 100;
  private static final Deque<Map<String, String>> sentHits = new ArrayDeque<>();

  private final AnalyticsContext context;
  private final String trackingId;

  AnalyticsTransport(AnalyticsContext context, String trackingId) {
    this.context = context;
    this.trackingId = trackingId;
  }

  /** The service URI that stands for the given tracking id. */
  static Uri zzaK(String trackingId) {
    return new Uri.Builder()
        .scheme("analytics").authority("collect").appendPath(trackingId).build();
  }

  @Override
  public Uri serviceUri() {
    return zzaK(trackingId);
  }

  /** Turns the measurement into a hit for this transport's tracking id and delivers it. */
  @Override
  public void transmit(Measurement measurement) {
    Map<String, String> params = new HashMap<>();
    for (MeasurementData data : measurement.getAll()) {
      params.putAll(data.getParams());
      if (data instanceof CustomDimensions) {
        Map<Integer, String> dimensions = ((CustomDimensions) data).getDimensionsSet();
        for (Map.Entry<Integer, String> entry : dimensions.entrySet()) {
          params.put("cd" + entry.getKey(), entry.getValue());
        }
      }
      if (data instanceof CustomMetrics) {
        for (Map.Entry<Integer, Double> entry : ((CustomMetrics) data).getMetricsSet().entrySet()) {
          params.put("cm" + entry.getKey(), String.valueOf(entry.getValue()));
        }
      }
    }
    params.put("tid", trackingId);
    AnalyticsBackend backend = context.getBackend();
    backend.deliverHit(new Hit(backend, params, measurement.getTimestamp(), true));
  }

  /** Sends the hit: keeps its parameter map, dropping the oldest once MAX_SENT_HITS are kept. */
  public static void send(Hit hit) {
    synchronized (sentHits) {
      if (sentHits.size() == MAX_SENT_HITS) {
        sentHits.removeFirst();
      }
      sentHits.addLast(hit.getParams());
    }
  }

  /** The parameter maps of the hits sent so far, oldest first. */
  public static List<Map<String, String>> getSentHits() {
    synchronized (sentHits) {
      return new ArrayList<>(sentHits);
    }
  }
}
