package com.google.android.apps.cavalry.notifications;

import static com.google.android.apps.cavalry.helpcards.TipCard.TIPS_AND_EXPERIENCE;
import static com.google.android.apps.cavalry.preferences.CardPreferences.USER_SEEN_RECOMMENDED_TIPS;
import static com.google.android.apps.cavalry.util.Analytics.Action.NOTIFICATION_DISMISSED;
import static com.google.android.apps.cavalry.util.Analytics.Action.NOTIFICATION_NOT_SENT;
import static com.google.android.apps.cavalry.util.Analytics.Action.NOTIFICATION_SENT;
import static com.google.android.apps.cavalry.util.Analytics.Category.SUPPORT_CARD;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.google.android.apps.cavalry.CavalryApplication;
import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.activities.DeviceHelpActivity;
import com.google.android.apps.cavalry.activities.FullScreenCardActivity;
import com.google.android.apps.cavalry.db.TipCardsDao;
import com.google.android.apps.cavalry.feedback.TipAction;
import com.google.android.apps.cavalry.feedback.TipsFeedback;
import com.google.android.apps.cavalry.helpcards.TipCard;
import com.google.android.apps.cavalry.helpcards.TipCard.CompareByImportance;
import com.google.android.apps.cavalry.jobs.CavalryJobScheduler;
import com.google.android.apps.cavalry.jobs.JobId;
import com.google.android.apps.cavalry.preferences.CardPreferences;
import com.google.android.apps.cavalry.util.Analytics;
import com.google.android.apps.cavalry.util.CavalryActivityLifecycleHandler;
import com.google.android.libraries.cavalry.components.DeviceState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Schedules tip notifications when woken and records with analytics when a tip notification is
 * dismissed.
 */
public class NotificationService extends BroadcastReceiver {
  /**
   * Broadcast action that only schedules the send-tip job; the tip is not chosen or posted inside
   * onReceive.
   */
  public static final String ACTION_DISPLAY =
      "com.google.android.libraries.cavalry.DISPLAY_NOTIFICATION";
  public static final String ACTION_DISMISS =
      "com.google.android.libraries.cavalry.DISMISS_NOTIFICATION";
  /**
   * Extra key for the condition ID on dismiss intents. showTipNotification writes it and onReceive
   * reads it, so both must use this constant.
   */
  public static final String CONDITION_ARG = "CONDITION";
  /**
   * Tip notifications and the recommended-tips notification are all posted under this one ID, so
   * each new one replaces whichever is still showing.
   */
  public static final int NOTIFICATION_ID_TIPS = 0;

  private static final String LOG_TAG = NotificationService.class.getSimpleName();

  // A special condition ID used when reporting the recommended tips notification. This should not
  // conflict with any real condition IDs.
  private static final String RECOMMENDED_TIPS_AVAILABLE = "RECOMMENDED_TIPS_AVAILABLE";

  @Inject
  Analytics mAnalytics;
  @Inject
  CavalryJobScheduler mScheduler;

  @Override
  public void onReceive(Context context, Intent intent) {
    // Must run before either branch, since mAnalytics and mScheduler stay null until injected.
    CavalryApplication.getComponent().inject(this);

    if (ACTION_DISPLAY.equals(intent.getAction())) {
      Log.i(LOG_TAG, "\u2206\u2206\u2206\u2206\u2206\u2206\u2206 Periodic notifier woken!");
      mScheduler.schedule(JobId.JOB_SEND_TIP_NOTIFICATION);
      // Only has an effect when the broadcast was sent as an ordered broadcast.
      setResultCode(Activity.RESULT_OK);
    } else if (ACTION_DISMISS.equals(intent.getAction())) {
      // May be null if the extra is absent; it is passed on to analytics and feedback unchanged.
      String conditionId = intent.getStringExtra(CONDITION_ARG);
      Log.i(LOG_TAG, "\u2206\u2206\u2206\u2206\u2206\u2206\u2206 Dismissed Tip: " + conditionId);
      mAnalytics.sendEvent(
          SUPPORT_CARD, NOTIFICATION_DISMISSED, conditionId);
      // Records the dismissal in the tips feedback as well as in analytics.
      TipsFeedback.addTipAction(conditionId, new TipAction(7));
    }
  }

  /**
   * Shows a notification for the provided TipCard. If the app is currently in the foreground,
   * shows nothing.
   */
  public static void showTipNotification(
      Context context, TipCard card, Analytics analytics, TipCardsDao tipCardsDao) {
    // This check comes before the DAO update, so a tip skipped here keeps displayedNotification
    // unset and stays eligible for a later run.
    if (CavalryActivityLifecycleHandler.isAppInForeground) {
      Log.i(LOG_TAG, "Would have shown notif: " + card.condition.getNotificationTitle()
          + ", but app was in foreground, so ignoring.");
      analytics.sendEvent(SUPPORT_CARD, NOTIFICATION_NOT_SENT, card.getConditionId());
      return;
    }

    Log.i(LOG_TAG, "Showing notif: " + card.condition.getNotificationTitle());
    analytics.sendEvent(
        SUPPORT_CARD, NOTIFICATION_SENT, card.getConditionId());

    // Once marked, showMostImportantTipNotification filters this card out, so it will not pick it
    // again.
    tipCardsDao.setDisplayedNotification(card);

    NotificationCompat.Builder builder = getTipNotificationBuilder(context)
        .setContentTitle(card.condition.getNotificationTitle())
        .setContentText(card.condition.getNotificationBody());

    // Set PendingIntent for opening the FullScreenCardActivity when clicked.
    Intent resultIntent = FullScreenCardActivity.newNotificationIntent(
        context, card.getConditionId());

    // Create the back stack to return to the DeviceHelpActivity when "back" is pressed
    TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
    // The back stack is built from FullScreenCardActivity's declared parent, DeviceHelpActivity,
    // with the card intent pushed on top.
    stackBuilder.addParentStack(FullScreenCardActivity.class);
    stackBuilder.addNextIntent(resultIntent);
    // Every tip uses request code 0. With FLAG_UPDATE_CURRENT, the newest card's extras overwrite
    // the earlier ones, which matches the single shared notification ID.
    PendingIntent resultPendingIntent =
        stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
    builder.setContentIntent(resultPendingIntent);

    // Set PendingIntent for sending the dismissal back to this receiver to record it with analytics.
    Intent dismissIntent = new Intent(context, NotificationService.class);
    dismissIntent.setAction(ACTION_DISMISS);
    dismissIntent.putExtra(CONDITION_ARG, card.getConditionId());
    // One-shot, since a given notification can only be dismissed once. FLAG_UPDATE_CURRENT puts
    // this card's condition on an earlier notification's unsent intent (same request code 0).
    PendingIntent dismissedPending = PendingIntent.getBroadcast(context, 0, dismissIntent,
        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
    builder.setDeleteIntent(dismissedPending);

    NotificationManager mNotificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    mNotificationManager.notify(NOTIFICATION_ID_TIPS, builder.build());
  }

  /**
   * Examines the outstanding Tips the user hasn't seen yet and finds the most relevant
   * experiential / informational tip to show the user then shows it if the app is currently in
   * the background.
   */
  public static void showMostImportantTipNotification(
      Context context, Analytics analytics, DeviceState deviceState, TipCardsDao tipCardsDao) {
    deviceState.refresh(context);
    List<TipCard> unviewedCards = tipCardsDao.getUnviewedTipCards();

    List<TipCard> unviewedTips = new ArrayList<>();
    for (TipCard card : unviewedCards) {
      // Candidates must pass the TIPS_AND_EXPERIENCE filter and must not have been notified
      // before.
      if (TIPS_AND_EXPERIENCE.apply(card)) {
        if (!card.displayedNotification) {
          unviewedTips.add(card);
        }
      }
    }

    // Collections.min throws NoSuchElementException on an empty list, so this size check must stay
    // in front of it.
    if (unviewedTips.size() > 0) {
      // Picks the card that sorts first under CompareByImportance.
      TipCard mostImportant = Collections.min(unviewedTips, new CompareByImportance());
      showTipNotification(context, mostImportant, analytics, tipCardsDao);
    } else {
      Log.i(LOG_TAG, "Would have shown tip notification, but all tips have been viewed"
          + " or previously displayed notifications.");
    }
  }

  /**
   * Notifies the user that recommended tips are available, if the app is in the background, and
   * marks the recommended tips as seen.
   *
   * @param analytics Analytics service.
   */
  public static void notifyRecommendedTipsAvailable(Context context, Analytics analytics) {
    // Nothing is written when skipped, so USER_SEEN_RECOMMENDED_TIPS stays unset and a later call
    // can still notify.
    if (CavalryActivityLifecycleHandler.isAppInForeground) {
      Log.i(LOG_TAG, "Would have shown notification for recommended tips, but app was in"
          + " foreground, so ignoring.");
      analytics.sendEvent(
          SUPPORT_CARD, NOTIFICATION_NOT_SENT, RECOMMENDED_TIPS_AVAILABLE);
      return;
    }

    Log.i(LOG_TAG, "Showing notification that recommended tips are available");
    analytics.sendEvent(
        SUPPORT_CARD, NOTIFICATION_SENT, RECOMMENDED_TIPS_AVAILABLE);

    // Opens DeviceHelpActivity directly, with no synthetic back stack.
    final NotificationCompat.Builder builder =
        NotificationService.getTipNotificationBuilder(context)
            .setContentTitle(context.getString(R.string.notification_recommended_tips))
            .setContentIntent(PendingIntent.getActivity(
                context, 0, new Intent(context, DeviceHelpActivity.class),
                PendingIntent.FLAG_ONE_SHOT));

    final NotificationManager mNotificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    mNotificationManager.notify(NOTIFICATION_ID_TIPS, builder.build());

    // Set only after the notification is posted. apply() writes to disk asynchronously.
    CardPreferences.get(context).edit().putBoolean(USER_SEEN_RECOMMENDED_TIPS, true).apply();
  }

  /**
   * Preconfigures the NotificationCompat.Builder with the resources we want to display for
   * tip notifications.
   */
  private static NotificationCompat.Builder getTipNotificationBuilder(Context context) {
    // Auto-cancel removes the notification when tapped. Public visibility shows its full content
    // on the lock screen.
    return new NotificationCompat.Builder(context)
        .setSmallIcon(R.drawable.ic_status_bar)
        .setColor(context.getResources().getColor(R.color.primary))
        .setAutoCancel(true)
        .setCategory(NotificationCompat.CATEGORY_RECOMMENDATION)
        .setPriority(NotificationCompat.PRIORITY_LOW)
        .setVisibility(Notification.VISIBILITY_PUBLIC);
  }
}
