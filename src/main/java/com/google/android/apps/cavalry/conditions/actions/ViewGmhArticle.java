/*
 * Builds a help intent from two string arguments, an article URL and a fallback URL, themes it
 * with the app's primary color, and launches it through GoogleHelpLauncher from the calling
 * screen.
 */
package com.google.android.apps.cavalry.conditions.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.apps.cavalry.R;
import com.google.android.gms.feedback.ThemeSettings;
import com.google.android.gms.googlehelp.GoogleHelp;
import com.google.android.gms.googlehelp.GoogleHelpLauncher;

import java.util.List;

/** Launches a Google Mobile Help web view in app with the given article. */
public class ViewGmhArticle extends LearnMoreAction {

  ViewGmhArticle() {
    // Declares two STRING arguments, which apply reads by position: index 0 is the article URL and
    // index 1 is the fallback URI.
    super(9, ArgumentType.STRING, ArgumentType.STRING);
  }

  @Override
  protected void apply(Context context, List<Argument> arguments) {
    String helpArticleUrl = arguments.get(0).getString();
    String fallbackUrl = arguments.get(1).getString();
    GoogleHelp help =
        new GoogleHelp(helpArticleUrl)
            .setThemeSettings(
                new ThemeSettings()
                    .setTheme(1)
                    .setPrimaryColor(context.getResources().getColor(R.color.primary)))
            .setFallbackSupportUri(Uri.parse(fallbackUrl));

    Intent intent = help.buildHelpIntent();
    // The cast requires the context passed to apply to be an Activity; any other Context throws
    // ClassCastException here.
    new GoogleHelpLauncher((Activity) context).launch(intent);
  }
}
