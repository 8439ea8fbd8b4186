package com.google.android.apps.cavalry.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.android.apps.cavalry.util.SystemUiHider;

/**
 * Full-screen dead pixel test. Each tap brings the system UI back, on which SystemUiHider fills
 * the screen with its next colour (red, green, blue, white, black); the UI is then hidden again.
 * The tap after the last colour ends the test.
 */
public class DeadPixelTestActivity extends Activity {
  /** Number of colours SystemUiHider cycles through. */
  private static final int COLOR_COUNT = 5;

  private SystemUiHider mSystemUiHider;
  private int mColorsShown = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View screen = new View(this);
    setContentView(screen);

    mSystemUiHider = SystemUiHider.getInstance(this, screen);
    mSystemUiHider.setOnVisibilityChangeListener(new SystemUiHider.OnVisibilityChangeListener() {
      @Override
      public void onVisibilityChange(boolean visible) {
        if (!visible) {
          return;
        }
        if (mColorsShown++ == COLOR_COUNT) {
          finish();
        } else {
          mSystemUiHider.hide();
        }
      }
    });
    mSystemUiHider.setup();
    mSystemUiHider.hide();
  }
}
