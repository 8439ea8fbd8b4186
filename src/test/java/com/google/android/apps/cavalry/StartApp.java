package com.google.android.apps.cavalry;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start, not a test: runs the app in Robolectric, its host, as a device would (the manifest's
 * CavalryApplication, its launcher activity brought to resumed, the jobs it schedules run), then
 * prints what the screen shows and writes it to target/screen.png. README: the start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  @Test
  public void start() throws IOException {
    Activity activity = TestDevice.launch();
    TestDevice.runJobs();
    View screen = activity.getWindow().getDecorView();
    System.out.println("Screen: " + activity.getClass().getSimpleName() + ", title: " + activity.getTitle());
    for (TextView text : TestDevice.shownTextViews(screen)) {
      System.out.println("  " + (text instanceof Button ? "button: " : "text: ") + text.getText());
    }

    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Wrote target/screen.png");
  }
}
