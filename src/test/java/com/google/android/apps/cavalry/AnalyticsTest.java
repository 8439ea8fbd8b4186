/*
 * Checks that after TestDevice.firstRunToHome(true) the analytics transport has sent an event hit
 * recording an INTERMEDIATE experience level selection.
 */
package com.google.android.apps.cavalry;

import static org.junit.Assert.assertTrue;

import com.google.android.gms.analytics.AnalyticsTransport;
import com.google.android.gms.analytics.internal.AnalyticsContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
  @Test
  public void theExperienceLevelChosenOnTheWarmWelcomeReachesTheTransport() {
    TestDevice.firstRunToHome(true);
    // Dispatches queued hits now, so getSentHits is filled before the check.
    AnalyticsContext.getInstance(TestDevice.context()).getBackend().syncDispatchLocalHits();

    Map<String, String> expected = new HashMap<>();
    expected.put("t", "event");
    expected.put("ec", "EXPERIENCE_LEVEL");
    expected.put("ea", "SELECT");
    expected.put("el", "INTERMEDIATE");
    boolean sent = false;
    for (Map<String, String> hit : AnalyticsTransport.getSentHits()) {
      // t, ec, ea and el are hit type, event category, action and label; a hit matches if it has
      // all four, whatever else it carries.
      sent |= hit.entrySet().containsAll(expected.entrySet());
    }
    assertTrue(AnalyticsTransport.getSentHits().toString(), sent);
  }
}
