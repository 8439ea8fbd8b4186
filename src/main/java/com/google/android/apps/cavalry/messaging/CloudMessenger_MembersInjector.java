/*
 * Sets the three field dependencies of an already constructed CloudMessenger from providers.
 * injectMembers fills all three in one call, while each static inject method fills a single field
 * from a provider the caller supplies. A provider's get() is called at the moment of injection, so
 * the instance receives whatever that provider returns right then.
 */
package com.google.android.apps.cavalry.messaging;

import com.google.android.apps.cavalry.db.TipsFeedbackDao;
import com.google.android.apps.cavalry.user.GoogleAccounts;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudMessenger_MembersInjector implements MembersInjector<CloudMessenger> {
  private final Provider<GoogleCloudMessaging> mGcmProvider;
  private final Provider<GoogleAccounts> mGoogleAccountsProvider;
  private final Provider<TipsFeedbackDao> tipsFeedbackDaoProvider;

  public CloudMessenger_MembersInjector(
      Provider<GoogleCloudMessaging> mGcmProvider,
      Provider<GoogleAccounts> mGoogleAccountsProvider,
      Provider<TipsFeedbackDao> tipsFeedbackDaoProvider) {
    // These checks apply only when assertions are enabled; without them a null provider fails
    // later, at injection time.
    assert mGcmProvider != null;
    this.mGcmProvider = mGcmProvider;
    assert mGoogleAccountsProvider != null;
    this.mGoogleAccountsProvider = mGoogleAccountsProvider;
    assert tipsFeedbackDaoProvider != null;
    this.tipsFeedbackDaoProvider = tipsFeedbackDaoProvider;
  }

  public static MembersInjector<CloudMessenger> create(
      Provider<GoogleCloudMessaging> mGcmProvider,
      Provider<GoogleAccounts> mGoogleAccountsProvider,
      Provider<TipsFeedbackDao> tipsFeedbackDaoProvider) {
    return new CloudMessenger_MembersInjector(mGcmProvider, mGoogleAccountsProvider,
        tipsFeedbackDaoProvider);
  }

  @Override
  public void injectMembers(CloudMessenger instance) {
    // A null target is rejected up front with a clear message rather than failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGcm = mGcmProvider.get();
    instance.mGoogleAccounts = mGoogleAccountsProvider.get();
    instance.tipsFeedbackDao = tipsFeedbackDaoProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do not check for a null instance, so a null
   * instance throws a NullPointerException at the assignment.
   */
  public static void injectMGcm(
      CloudMessenger instance, Provider<GoogleCloudMessaging> mGcmProvider) {
    instance.mGcm = mGcmProvider.get();
  }

  public static void injectMGoogleAccounts(
      CloudMessenger instance, Provider<GoogleAccounts> mGoogleAccountsProvider) {
    instance.mGoogleAccounts = mGoogleAccountsProvider.get();
  }

  public static void injectTipsFeedbackDao(
      CloudMessenger instance, Provider<TipsFeedbackDao> tipsFeedbackDaoProvider) {
    instance.tipsFeedbackDao = tipsFeedbackDaoProvider.get();
  }
}
