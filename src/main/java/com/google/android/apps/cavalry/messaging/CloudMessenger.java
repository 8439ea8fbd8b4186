package com.google.android.apps.cavalry.messaging;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.db.TipsFeedbackDao;
import com.google.android.apps.cavalry.feedback.ClientInfo;
import com.google.android.apps.cavalry.preferences.AppPreferences;
import com.google.android.apps.cavalry.preferences.CardPreferences;
import com.google.android.apps.cavalry.preferences.DefaultPreferences;
import com.google.android.apps.cavalry.user.GoogleAccounts;
import com.google.android.apps.common.inject.annotation.ApplicationContext;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.google.android.libraries.cavalry.ext.ProductSpecificDataId;
import com.google.android.libraries.cavalry.util.ProductSpecificData;
import com.google.android.libraries.cavalry.util.VersionChecker;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.io.BaseEncoding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Send messages to the Cavalry service in the cloud.
 *
 * <p>We send the data as messages to Google Cloud Messaging (GCM) for processing.
 */
@Singleton
public class CloudMessenger {

  /** Type of upstream message. Used to inform the cloud what processing is required. */
  @VisibleForTesting
  enum Type {
    /**
     * The constant's name is sent as the TYPE_KEY value, so renaming one changes what the cloud
     * receives.
     */
    DIAGNOSTIC,
    FEEDBACK,
    RECOMMEND
  };

  private static final String APP_ASSIST_AUTH_SCOPE =
      "oauth2:https://www.googleapis.com/auth/app_assist";
  public static final String CLIENT_INFO_KEY = "CLIENT_INFO";
  public static final String INTERACTION_KEY_PREFIX = "INTERACTION";
  public static final int MAX_FEEDBACK_BYTES = 23976;
  private static final String LOG_TAG = CloudMessenger.class.getSimpleName();
  private static final String NEED_REGISTER_GCM = "Invalid or missing GCM Registration";
  @VisibleForTesting static final String AUTHORIZATION_KEY = "Authorization";
  @VisibleForTesting
  static final long MINIMUM_TIME_BETWEEN_RECOMMEND_REQUESTS = TimeUnit.SECONDS.toMillis(5);
  @VisibleForTesting static final String TYPE_KEY = "__TYPE__";

  @Inject GoogleCloudMessaging mGcm;
  @Inject GoogleAccounts mGoogleAccounts;
  @Inject TipsFeedbackDao tipsFeedbackDao;

  @VisibleForTesting
  InstanceIDGetter mInstanceIDGetter =
      new InstanceIDGetter() {
        @Override
        public InstanceID get() {
          return InstanceID.getInstance(mContext);
        }
      };

  @VisibleForTesting
  TopicSubscriber mTopicSubscriber =
      new TopicSubscriber() {
        @Override
        public void subscribe(String token, String topic, Bundle extras) throws IOException {
          GcmPubSub.getInstance(mContext).subscribe(token, topic, extras);
        }
      };

  @VisibleForTesting
  Credentials mCredentials =
      new Credentials() {
        @Override
        public String getToken(Account account, String authScope)
            throws IOException, GoogleAuthException {
          return GoogleAuthUtil.getToken(mContext, account, authScope);
        }
      };

  @VisibleForTesting
  Clock clock =
      new Clock() {
        @Override
        public long currentTimeMillis() {
          return System.currentTimeMillis();
        }
      };
  private Context mContext;
  private final String mSenderId;

  @Inject
  public CloudMessenger(@ApplicationContext Context context) {
    mContext = context;
    mSenderId = mContext.getString(R.string.gcm_sender_id);
  }

  /** Send a Cavalry message to the cloud for processing. */
  private void sendMessage(Type messageType, Bundle... messages) throws IOException {
    // Derive an existing message id or generate a new one.
    String messageId = null;
    if (messages.length > 0) {
      // All parts of one message are expected to share the first bundle's id. A new UUID is used
      // when there are no bundles or the first has no id.
      messageId = messages[0].getString(ProductSpecificDataId.MSG_ID.toString());
    }
    if (messageId == null) {
      messageId = UUID.randomUUID().toString();
    }

    for (int i = 0; i < messages.length; i++) {
      Bundle message = messages[i];

      message.putString(TYPE_KEY, messageType.toString());

      // If the message does not specify its id, use the derived id.
      if (!message.containsKey(ProductSpecificDataId.MSG_ID.toString())) {
        message.putString(ProductSpecificDataId.MSG_ID.toString(), messageId);
      }

      // Include index of bundle in case there is more than one for the message.
      Log.d(LOG_TAG, "Sending message: " + messageId + " (part " + i + ")");
      // Each part gets a distinct GCM message id, "<messageId>-<index>", while keeping the shared
      // MSG_ID inside the bundle.
      mGcm.send(mSenderId + "@google.com", messageId + "-" + i, message);
    }
  }

  private void sendMessageWithCredentials(Type messageType, Account account, Bundle... messages)
      throws IOException, GoogleAuthException {
    if (account == null) {
      throw new GoogleAuthException("Tried to send message with credentials for a null account");
    }
    Log.d(LOG_TAG, "Getting credentials for account: " + account.name);
    // One token is fetched and attached to every part. A null account is rejected before any token
    // request.
    String accessToken = mCredentials.getToken(account, APP_ASSIST_AUTH_SCOPE);
    for (Bundle curMessage : messages) {
      curMessage.putString(AUTHORIZATION_KEY, "OAuth " + accessToken);
    }
    sendMessage(messageType, messages);
  }

  /** Send diagnostics data to Google Cloud for processing. */
  public void sendDiagnostics(ProductSpecificData psd) throws IOException {
    if (!isRegistered()) {
      throw new IOException(NEED_REGISTER_GCM);
    }
    Bundle[] messages = BundleBatcher.createBundleBatch(psd.getBundle());
    sendMessage(Type.DIAGNOSTIC, messages);
  }

  /**
   * Send a request for new card recommendations to Google Cloud for processing.
   *
   * <p>The request is skipped if the previous one was sent too recently.
   */
  public void sendRecommendRequest() throws IOException, GoogleAuthException {
    if (!isRegistered()) {
      throw new IOException(NEED_REGISTER_GCM);
    }
    SharedPreferences cardPrefs = CardPreferences.get(mContext);
    long lastRecommendRequest = cardPrefs.getLong("LAST_RECOMMEND_REQUEST_MILLIS", 0L);
    // With no stored time the default 0 lets the first request through. A clock set back makes the
    // difference negative, so requests are skipped until it catches up.
    long timeSinceLastSend = clock.currentTimeMillis() - lastRecommendRequest;
    if (timeSinceLastSend < MINIMUM_TIME_BETWEEN_RECOMMEND_REQUESTS) {
      Log.d(
          LOG_TAG,
          "Skipping recommend request (millis since last send: " + timeSinceLastSend + ")");
      return;
    }
    Account account = mGoogleAccounts.getAccountAutoPick();
    Bundle payload = new Bundle();
    sendMessageWithCredentials(Type.RECOMMEND, account, payload);
    // Stored only after a successful send, so a failed send does not hold back the next attempt.
    cardPrefs.edit().putLong("LAST_RECOMMEND_REQUEST_MILLIS", clock.currentTimeMillis()).apply();
  }

  /**
   * Does not check registration itself. sendRecommendRequest throws if unregistered and also
   * applies the throttle.
   */
  public void checkNeedsInitialRecommendRequest() throws IOException, GoogleAuthException {
    SharedPreferences cardPrefs = CardPreferences.get(mContext);
    boolean currentlyHaveRecommendations = cardPrefs.contains("RECOMMENDED_TIPS");
    boolean dataCollectionEnabled = DefaultPreferences.dataCollectionEnabled(mContext);
    // If we don't have any recommendations but data collection is enabled,
    // send the initial recommendation request now.
    if (dataCollectionEnabled && !currentlyHaveRecommendations) {
      Log.d(LOG_TAG, "Sending initial recommendation request");
      sendRecommendRequest();
    }
  }

  /**
   * Send all tips feedback data to Google Cloud for processing.
   *
   * <p>The stored interactions are cleared once they have been sent.
   */
  public void sendTipsFeedback() throws IOException, GoogleAuthException {
    if (!isRegistered()) {
      throw new IOException(NEED_REGISTER_GCM);
    }

    List<byte[]> interactions = new ArrayList<>();
    long timestamp = tipsFeedbackDao.readInteractions(interactions);

    FeedbackBundle fb = new FeedbackBundle();

    for (byte[] buf : interactions) {
      fb.add(buf);
    }
    // With no interactions nothing is sent, because queueBundle does nothing when no bundle was
    // started.
    fb.send();
    if (interactions.size() > 0) {
      // Cleared only after every bundle was sent. An exception above leaves the interactions
      // stored, using the timestamp from the read.
      tipsFeedbackDao.clearInteractions(timestamp);
    }
  }

  private String generateTopic() {
    String topic = mContext.getString(R.string.gcm_topic);
    // The shard count must be positive or nextInt throws. With 4 shards the result is
    // "/topics/<topic>0" through "/topics/<topic>3".
    int shardNo = (new Random()).nextInt(mContext.getResources().getInteger(R.integer.gcm_topic_shards));
    topic = "/topics/" + topic + Integer.toString(shardNo);
    return topic;
  }

  /**
   * Initialize GCM registration.
   *
   * <p>
   * We generate a new registration for each version of the application.
   */
  public void initGcm() throws IOException {
    // Locks on the class rather than the instance, so registrations from any instance never
    // overlap.
    synchronized (CloudMessenger.class) {
      initGcmLocked();
    }
  }

  private void initGcmLocked() throws IOException {
    if (isRegistered()) {
      Log.d(LOG_TAG, "Already have a valid registration, no need to set up again.");
      return;
    }

    // Explicitly remove the token and topic from the preferences.
    SharedPreferences prefs = AppPreferences.get(mContext);
    // Cleared first so that if any later step throws, isRegistered stays false and the next
    // initGcm starts over.
    prefs.edit().remove("REG_TOKEN").remove("CONTENT_TOPIC").apply();

    // Delete the instance ID.
    InstanceID instanceID = mInstanceIDGetter.get();
    // Deleting the old instance ID before getToken makes the token below a fresh one.
    instanceID.deleteInstanceID();

    Log.d(LOG_TAG, "Instance ID has been deleted");

    // Acquire a new instance token.
    String registrationToken = instanceID.getToken(mSenderId, "GCM");
    Log.d(LOG_TAG, "GCM registration successful");

    String topic = generateTopic();

    // Subscribe this registration token to one randomly chosen shard of the content topic.
    mTopicSubscriber.subscribe(registrationToken, topic, null);
    Log.d(LOG_TAG, "Subscribing to " + topic + " successful");

    // Record the registration for the current app version.
    int appVersion = VersionChecker.getAppVersion(mContext);
    // Recorded only after subscribing succeeds, so stored values imply a completed subscription.
    prefs
        .edit()
        .putString("REG_TOKEN", registrationToken)
        .putInt("LAST_REGISTRATION_APP_VERSION", appVersion)
        .putString("CONTENT_TOPIC", topic)
        .apply();
    Log.d(LOG_TAG, "Updated AppPreferences with new GCM Registration");
  }

  /** Is there a valid GCM registration for this version of the application? */
  private boolean isRegistered() {
    SharedPreferences prefs = AppPreferences.get(mContext);
    int currentVersion = VersionChecker.getAppVersion(mContext);
    int lastRegistrationVersion = prefs.getInt("LAST_REGISTRATION_APP_VERSION", -1);
    boolean versionChanged = (currentVersion != lastRegistrationVersion);

    String token = prefs.getString("REG_TOKEN", null);
    boolean tokenNull = token == null;
    String topic = prefs.getString("CONTENT_TOPIC", null);
    boolean topicNull = topic == null;
    // Registered only when the token and topic are both stored and were recorded for the running
    // app version.
    return !(versionChanged || tokenNull || topicNull);
  }

  /** Packs a bunch of interactions into individual bundles less than the max feedback size. **/
  private class FeedbackBundle {
    int curBundleSize = 0;
    int interactionIndex = 0;
    int totalBytesQueued = 0;
    int totalBundlesQueued = 0;
    Bundle bundle = null;

    List<Bundle> bundleList = new ArrayList<>();

    void queueBundle() {
      if (bundle != null) {
        ClientInfo ci =
            new ClientInfo(
                2,
                Build.VERSION.RELEASE,
                3,
                Locale.getDefault().toLanguageTag());
        // CLIENT_INFO is added after sizing and is not counted in curBundleSize.
        bundle.putString(CLIENT_INFO_KEY, BaseEncoding.base16().encode(ci.toProtoBytes()));
        Log.d(
            LOG_TAG,
            "Queueing bundle with "
            + interactionIndex
            + " interactions. "
            + curBundleSize
            + " bytes.");
        totalBytesQueued += curBundleSize;
        curBundleSize = 0;
        totalBundlesQueued += 1;
        interactionIndex = 0;
        bundleList.add(bundle);
        bundle = null;
      }
    }

    void add(byte[] buf) throws IOException, GoogleAuthException {
      // interactionIndex restarts at 0 for each bundle, so keys begin again at INTERACTION0 in
      // every bundle.
      String k_str = String.format("%s%d", INTERACTION_KEY_PREFIX, interactionIndex);
      String v_str = BaseEncoding.base16().encode(buf);

      // *2 for a conservative estimate to keep the payload under the GCM size limit.
      int increment = (k_str.length() + v_str.length()) * 2;

      // If this new interaction would cause the bundle to exceed the GCM
      // payload size, then put what we got in the fire and start a new bundle.
      if (curBundleSize > 0 && (curBundleSize + increment) > MAX_FEEDBACK_BYTES) {
        queueBundle();
      }

      if (bundle == null) {
        bundle = new Bundle();
      }

      bundle.putString(k_str, v_str);
      interactionIndex += 1;
      curBundleSize += increment;
    }

    void send() throws IOException, GoogleAuthException {
      queueBundle();

      for (Bundle curBundle : bundleList) {
        // Each bundle picks the account and fetches a token again. It goes out as a separate
        // message with its own generated id.
        sendMessageWithCredentials(Type.FEEDBACK, mGoogleAccounts.getAccountAutoPick(), curBundle);
      }
      Log.d(
          LOG_TAG,
          "Sent "
          + totalBundlesQueued
          + " bundles, "
          + totalBytesQueued
          + " bytes.");
    }
  }

  @VisibleForTesting
  interface InstanceIDGetter {
    InstanceID get();
  }

  @VisibleForTesting
  interface TopicSubscriber {
    void subscribe(String token, String topic, Bundle data) throws IOException;
  }

  @VisibleForTesting
  interface Credentials {
    String getToken(Account account, String authScope) throws IOException, GoogleAuthException;
  }

  @VisibleForTesting
  interface Clock {
    long currentTimeMillis();
  }
}
