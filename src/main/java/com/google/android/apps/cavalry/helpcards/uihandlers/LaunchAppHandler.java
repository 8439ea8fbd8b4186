/*
 * Shows a button that opens the installed app tied to the condition's product category. On a tap
 * it starts that app, sends an analytics event and records both a tip action and a dismissal under
 * the card's condition id. prepare returns true only when the condition is app-launchable, the
 * product package is non-empty and the package manager gives a launch intent. If any check fails
 * it returns false and leaves the button as it was.
 */
package com.google.android.apps.cavalry.helpcards.uihandlers;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.google.android.apps.cavalry.CavalryApplication;
import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.conditions.Condition;
import com.google.android.apps.cavalry.conditions.actions.BoundAction;
import com.google.android.apps.cavalry.feedback.TipAction;
import com.google.android.apps.cavalry.feedback.TipDismissal;
import com.google.android.apps.cavalry.feedback.TipsFeedback;
import com.google.android.apps.cavalry.helpcards.TipCard;
import com.google.android.apps.cavalry.helpcards.TipCardContainer;
import com.google.android.apps.cavalry.util.Analytics;

import javax.inject.Inject;

/** Shows a button that launches the app of the condition's product category. */
public class LaunchAppHandler extends UiHandler {
  /**
   * Set in the constructor by the application component, before any tap can read it.
   */
  @Inject
  Analytics mAnalytics;

  public LaunchAppHandler(Condition condition, BoundAction action) {
    super(condition, action);

    CavalryApplication.getComponent().inject(this);
  }

  @Override
  public boolean prepare(final TipCard card, TipCardContainer container, View cardView) {
    if (condition.isAppLaunchable()) {
      String appToLaunch = condition.getProductCategory().getProductPackage();
      // TextUtils.isEmpty treats null and "" alike, so a category with no package skips the
      // lookup.
      if (!TextUtils.isEmpty(appToLaunch)) {
        final Button launchAppButton = (Button) cardView.findViewById(R.id.launch_app_button);
        PackageManager packageManager = launchAppButton.getContext().getPackageManager();
        // Null when the package is not installed or has no launchable activity; then no button is
        // shown.
        final Intent intent = packageManager.getLaunchIntentForPackage(appToLaunch);
        if (intent != null) {
          launchAppButton.setVisibility(View.VISIBLE);
          launchAppButton.setOnClickListener(
              new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  // The intent is resolved once in prepare; the app starts before anything is
                  // logged, so if startActivity throws, no event or feedback is recorded.
                  view.getContext().startActivity(intent);
                  mAnalytics.sendEvent(
                      Analytics.Category.SUPPORT_CARD,
                      Analytics.Action.LAUNCH_APP,
                      condition.getProductCategory().name());
                  TipsFeedback.addTipAction(
                      card.getConditionId(), new TipAction(8, "LaunchApp", ""));
                  TipsFeedback.dismissInteraction(
                      card.getConditionId(),
                      new TipDismissal(4, "LaunchApp"));
                }
              });
          return true;
        }
      }
    }
    return false;
  }
}
