package com.google.android.apps.cavalry;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** What the quick-fix and device-test tests need beyond TestDevice: the way to a tip's card. */
final class QuickFixDevice {
  private QuickFixDevice() {}

  /**
   * Waits until the home screen lists the tip (scrolling through its groups), taps it and
   * answers the card screen that opens.
   */
  static Activity openTip(Activity home, String title) {
    TestDevice.waitUntil(() -> TestDevice.shownText(home, title) != null);
    return TestDevice.tap(home, title);
  }

  /** The page of the card screen that shows the tip. */
  static View card(Activity cards, String title) {
    ViewGroup pager = (ViewGroup) cards.findViewById(R.id.pager);
    for (int i = 0; i < pager.getChildCount(); i++) {
      TextView shownTitle = (TextView) pager.getChildAt(i).findViewById(R.id.tip_title);
      if (shownTitle != null && title.contentEquals(shownTitle.getText())) {
        return pager.getChildAt(i);
      }
    }
    throw new AssertionError("No card " + title);
  }

  /** Opens the tip's card, taps its button and answers the screen that the button starts. */
  static Activity runFromCard(Activity home, String tip) {
    Activity cards = openTip(home, tip);
    card(cards, tip).findViewById(R.id.quick_fix_button).performClick();
    return TestDevice.start(shadowOf(cards).getNextStartedActivity());
  }
}
