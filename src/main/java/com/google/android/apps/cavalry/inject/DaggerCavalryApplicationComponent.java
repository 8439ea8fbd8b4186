/*
 * Builds and holds the object graph for the application using Dagger's Provider and
 * MembersInjector types. The Builder collects module instances. The constructor wires one provider
 * or members injector per type. Each inject method hands an object the caller already created to
 * the matching injector, which fills its fields. Providers wrapped in ScopedProvider keep the
 * first instance they make for the life of this component, while the rest produce a new value on
 * each get. plus() adds a nested activity-level component that reuses this component's providers,
 * so activities and fragments share the same application-wide single instances.
 */
package com.google.android.apps.cavalry.inject;

import android.app.Activity;
import android.app.Application;
import android.app.FragmentManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.google.android.apps.cavalry.CavalryApplication;
import com.google.android.apps.cavalry.CavalryApplication_MembersInjector;
import com.google.android.apps.cavalry.activities.CardsActivity;
import com.google.android.apps.cavalry.activities.CardsActivity_MembersInjector;
import com.google.android.apps.cavalry.activities.DataConsentActivity;
import com.google.android.apps.cavalry.activities.DeviceDataDisplayActivity;
import com.google.android.apps.cavalry.activities.DeviceDataDisplayActivity_MembersInjector;
import com.google.android.apps.cavalry.activities.DeviceHelpActivity;
import com.google.android.apps.cavalry.activities.DeviceHelpActivity_MembersInjector;
import com.google.android.apps.cavalry.activities.FullScreenCardActivity;
import com.google.android.apps.cavalry.activities.FullScreenCardActivity_MembersInjector;
import com.google.android.apps.cavalry.activities.InternetSpeedTestActivity;
import com.google.android.apps.cavalry.activities.InternetSpeedTestActivity_MembersInjector;
import com.google.android.apps.cavalry.activities.SupportActivity;
import com.google.android.apps.cavalry.activities.SupportActivity_MembersInjector;
import com.google.android.apps.cavalry.activities.WarmWelcomeActivity;
import com.google.android.apps.cavalry.activities.WarmWelcomeActivity_MembersInjector;
import com.google.android.apps.cavalry.components.DeviceStateService;
import com.google.android.apps.cavalry.components.DeviceStateService_MembersInjector;
import com.google.android.apps.cavalry.conditions.actions.BooleanSwitchAction;
import com.google.android.apps.cavalry.conditions.actions.BooleanSwitchAction_MembersInjector;
import com.google.android.apps.cavalry.db.ActionsTakenDao;
import com.google.android.apps.cavalry.db.ActionsTakenDao_Factory;
import com.google.android.apps.cavalry.db.ActionsTakenDao_MembersInjector;
import com.google.android.apps.cavalry.db.BaseDao;
import com.google.android.apps.cavalry.db.BaseDao_MembersInjector;
import com.google.android.apps.cavalry.db.ContentManifestDao;
import com.google.android.apps.cavalry.db.ContentManifestDao_Factory;
import com.google.android.apps.cavalry.db.ContentManifestDao_MembersInjector;
import com.google.android.apps.cavalry.db.DbHelper;
import com.google.android.apps.cavalry.db.DbHelper_Factory;
import com.google.android.apps.cavalry.db.IcingConnector;
import com.google.android.apps.cavalry.db.IcingConnector_Factory;
import com.google.android.apps.cavalry.db.IcingConnector_MembersInjector;
import com.google.android.apps.cavalry.db.SearchIndexingProvider;
import com.google.android.apps.cavalry.db.SearchIndexingProvider_MembersInjector;
import com.google.android.apps.cavalry.db.TipCardsDao;
import com.google.android.apps.cavalry.db.TipCardsDao_MembersInjector;
import com.google.android.apps.cavalry.db.TipsFeedbackDao;
import com.google.android.apps.cavalry.db.TipsFeedbackDao_Factory;
import com.google.android.apps.cavalry.db.TipsFeedbackDao_MembersInjector;
import com.google.android.apps.cavalry.feedback.TipsFeedback;
import com.google.android.apps.cavalry.feedback.TipsFeedback$InjectHelper_MembersInjector;
import com.google.android.apps.cavalry.fragments.CardFragment;
import com.google.android.apps.cavalry.fragments.CardFragment_MembersInjector;
import com.google.android.apps.cavalry.fragments.CardListFragment;
import com.google.android.apps.cavalry.fragments.CardListFragment_MembersInjector;
import com.google.android.apps.cavalry.fragments.SettingsFragment;
import com.google.android.apps.cavalry.helpcards.HelpCardsAdapter;
import com.google.android.apps.cavalry.helpcards.HelpCardsAdapter_Factory;
import com.google.android.apps.cavalry.helpcards.HelpCardsAdapter_MembersInjector;
import com.google.android.apps.cavalry.helpcards.HelpCardsProvider;
import com.google.android.apps.cavalry.helpcards.HelpCardsProvider_MembersInjector;
import com.google.android.apps.cavalry.helpcards.TipCardHelper;
import com.google.android.apps.cavalry.helpcards.TipCardHelper_Factory;
import com.google.android.apps.cavalry.helpcards.TipCardHelper_MembersInjector;
import com.google.android.apps.cavalry.helpcards.uihandlers.ButtonHandler;
import com.google.android.apps.cavalry.helpcards.uihandlers.ButtonHandler_MembersInjector;
import com.google.android.apps.cavalry.helpcards.uihandlers.LaunchAppHandler;
import com.google.android.apps.cavalry.helpcards.uihandlers.LaunchAppHandler_MembersInjector;
import com.google.android.apps.cavalry.helpcards.uihandlers.SwitchHandler;
import com.google.android.apps.cavalry.helpcards.uihandlers.SwitchHandler_MembersInjector;
import com.google.android.apps.cavalry.jobs.CavalryJobScheduler;
import com.google.android.apps.cavalry.jobs.CavalryJobScheduler_Factory;
import com.google.android.apps.cavalry.jobs.CavalryJobScheduler_MembersInjector;
import com.google.android.apps.cavalry.jobs.CavalryJobService;
import com.google.android.apps.cavalry.jobs.CavalryJobService_MembersInjector;
import com.google.android.apps.cavalry.messaging.CloudMessenger;
import com.google.android.apps.cavalry.messaging.CloudMessenger_Factory;
import com.google.android.apps.cavalry.messaging.CloudMessenger_MembersInjector;
import com.google.android.apps.cavalry.messaging.MessageReceiver;
import com.google.android.apps.cavalry.messaging.MessageReceiver_MembersInjector;
import com.google.android.apps.cavalry.network.PingTask;
import com.google.android.apps.cavalry.network.PingTask_MembersInjector;
import com.google.android.apps.cavalry.network.SpeedTestService;
import com.google.android.apps.cavalry.network.SpeedTestService_MembersInjector;
import com.google.android.apps.cavalry.notifications.NotificationService;
import com.google.android.apps.cavalry.notifications.NotificationService_MembersInjector;
import com.google.android.apps.cavalry.reporter.feedback.FeedbackService;
import com.google.android.apps.cavalry.reporter.feedback.FeedbackService_MembersInjector;
import com.google.android.apps.cavalry.reporter.gmh.GmhReporter;
import com.google.android.apps.cavalry.reporter.gmh.GmhReporter_Factory;
import com.google.android.apps.cavalry.reporter.gmh.GmhReporter_MembersInjector;
import com.google.android.apps.cavalry.services.CavalryInstanceIDListenerService;
import com.google.android.apps.cavalry.services.CavalryInstanceIDListenerService_MembersInjector;
import com.google.android.apps.cavalry.updates.DeviceUpdateSource;
import com.google.android.apps.cavalry.updates.DeviceUpdateSource_Factory;
import com.google.android.apps.cavalry.updates.DeviceUpdateSource_MembersInjector;
import com.google.android.apps.cavalry.updates.UpdateSource;
import com.google.android.apps.cavalry.updates.UpdateSource_MembersInjector;
import com.google.android.apps.cavalry.updates.WebUpdateSource;
import com.google.android.apps.cavalry.updates.WebUpdateSource_Factory;
import com.google.android.apps.cavalry.updates.WebUpdateSource_MembersInjector;
import com.google.android.apps.cavalry.user.GoogleAccounts;
import com.google.android.apps.cavalry.user.GoogleAccounts_Factory;
import com.google.android.apps.cavalry.user.GoogleAccounts_MembersInjector;
import com.google.android.apps.cavalry.util.ActionableToastManager;
import com.google.android.apps.cavalry.util.ActionableToastManager_Factory;
import com.google.android.apps.cavalry.util.ActionableToastManager_MembersInjector;
import com.google.android.apps.cavalry.util.Analytics;
import com.google.android.apps.cavalry.util.Analytics_Factory;
import com.google.android.apps.cavalry.util.ContentFileProvider;
import com.google.android.apps.cavalry.util.ContentFileProvider_MembersInjector;
import com.google.android.apps.cavalry.widgets.CardPagerAdapter;
import com.google.android.apps.cavalry.widgets.CardPagerAdapter_Factory;
import com.google.android.apps.cavalry.widgets.CardPagerAdapter_MembersInjector;
import com.google.android.apps.common.inject.ApplicationModule;
import com.google.android.apps.common.inject.ApplicationModule_ProvideApplicationFactory;
import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import com.google.android.apps.common.inject.SystemServiceModule;
import com.google.android.apps.common.inject.SystemServiceModule_ProvideWindowManagerFactory;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.libraries.cavalry.components.DeviceState;
import com.google.android.libraries.cavalry.util.SupportedDevicesAndLocales;
import com.google.android.libraries.cavalry.util.SupportedDevicesAndLocales_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.net.Socket;

import javax.inject.Provider;

/**
 * Each instance owns its own ScopedProvider wrappers, so two components built from builders hold
 * separate single instances of Analytics, DbHelper, CloudMessenger and the other scoped types.
 */
public final class DaggerCavalryApplicationComponent implements CavalryApplicationComponent {
  /**
   * Not scoped: every get asks ApplicationModule for the Application again rather than caching it.
   */
  private Provider<Application> provideApplicationProvider;
  /**
   * Scoped, so one Analytics is created on first get and then handed to every injector below that
   * lists it.
   */
  private Provider<Analytics> analyticsProvider;
  /**
   * Fills the scheduler's fields; it is passed into the scheduler's factory so instances the
   * provider makes receive fields as well as constructor arguments.
   */
  private MembersInjector<CavalryJobScheduler> cavalryJobSchedulerMembersInjector;
  private Provider<CavalryJobScheduler> cavalryJobSchedulerProvider;
  private Provider<Context> provideContextProvider;
  private Provider<GoogleCloudMessaging> provideGoogleCloudMessagingProvider;
  private MembersInjector<GoogleAccounts> googleAccountsMembersInjector;
  private Provider<GoogleAccounts> googleAccountsProvider;
  /**
   * Scoped, so every DAO, IcingConnector and SearchIndexingProvider injected by this component
   * shares one DbHelper.
   */
  private Provider<DbHelper> dbHelperProvider;
  private MembersInjector<TipsFeedbackDao> tipsFeedbackDaoMembersInjector;
  /**
   * Not scoped, so each consumer that calls get receives its own DAO, though all of them share the
   * single DbHelper.
   */
  private Provider<TipsFeedbackDao> tipsFeedbackDaoProvider;
  private MembersInjector<CloudMessenger> cloudMessengerMembersInjector;
  private Provider<CloudMessenger> cloudMessengerProvider;
  private MembersInjector<CavalryApplication> cavalryApplicationMembersInjector;
  private MembersInjector<ContentManifestDao> contentManifestDaoMembersInjector;
  private Provider<ContentManifestDao> contentManifestDaoProvider;
  /**
   * Supplied by TipCardsDaoModule, not by a factory using tipCardsDaoMembersInjector; that
   * injector only runs through inject(TipCardsDao).
   */
  private Provider<TipCardsDao> tipCardsDaoProvider;
  private MembersInjector<DeviceUpdateSource> deviceUpdateSourceMembersInjector;
  private Provider<DeviceUpdateSource> deviceUpdateSourceProvider;
  private MembersInjector<WebUpdateSource> webUpdateSourceMembersInjector;
  private Provider<WebUpdateSource> webUpdateSourceProvider;
  /**
   * One wearable client per component, shared by the DeviceState provider and DeviceStateService.
   */
  private Provider<GoogleApiClient> provideWearableGoogleApiClientProvider;
  private Provider<DeviceState> provideDeviceStateProvider;
  private MembersInjector<IcingConnector> icingConnectorMembersInjector;
  private Provider<IcingConnector> icingConnectorProvider;
  private MembersInjector<CavalryJobService> cavalryJobServiceMembersInjector;
  private MembersInjector<FeedbackService> feedbackServiceMembersInjector;
  private MembersInjector<DeviceStateService> deviceStateServiceMembersInjector;
  private MembersInjector<CavalryInstanceIDListenerService>
      cavalryInstanceIDListenerServiceMembersInjector;
  private MembersInjector<SpeedTestService> speedTestServiceMembersInjector;
  private MembersInjector<ContentFileProvider> contentFileProviderMembersInjector;
  private MembersInjector<HelpCardsProvider> helpCardsProviderMembersInjector;
  private MembersInjector<SearchIndexingProvider> searchIndexingProviderMembersInjector;
  private MembersInjector<BooleanSwitchAction> booleanSwitchActionMembersInjector;
  private MembersInjector<ButtonHandler> buttonHandlerMembersInjector;
  private MembersInjector<LaunchAppHandler> launchAppHandlerMembersInjector;
  private MembersInjector<SwitchHandler> switchHandlerMembersInjector;
  /**
   * Separate from tipCardsDaoProvider; used only when inject(TipCardsDao) is called on an existing
   * instance.
   */
  private MembersInjector<TipCardsDao> tipCardsDaoMembersInjector;
  private MembersInjector<BaseDao> baseDaoMembersInjector;
  private MembersInjector<UpdateSource> updateSourceMembersInjector;
  private MembersInjector<NotificationService> notificationServiceMembersInjector;
  /**
   * Not scoped: each PingTask injection gets whatever SocketModule returns on that call.
   */
  private Provider<Socket> socketProvider;
  private MembersInjector<PingTask> pingTaskMembersInjector;
  private MembersInjector<MessageReceiver> messageReceiverMembersInjector;
  private MembersInjector<TipsFeedback.InjectHelper> injectHelperMembersInjector;
  /**
   * Read only by the activity component; this component's own inject for the type uses a no-op
   * injector.
   */
  private Provider<SupportedDevicesAndLocales> supportedDevicesAndLocalesProvider;
  private Provider<WindowManager> provideWindowManagerProvider;
  private MembersInjector<ActionableToastManager> actionableToastManagerMembersInjector;
  private Provider<ActionableToastManager> actionableToastManagerProvider;
  private MembersInjector<ActionsTakenDao> actionsTakenDaoMembersInjector;
  /**
   * Scoped, and read only by the activity component's TipCardHelper and HelpCardsAdapter
   * injectors.
   */
  private Provider<ActionsTakenDao> actionsTakenDaoProvider;

  /**
   * Reached only from Builder.build, which has already replaced every unset optional module with a
   * default instance.
   */
  private DaggerCavalryApplicationComponent(Builder builder) {
    // The assert runs only when assertions are enabled; with them off, a null builder fails at the
    // first builder.applicationModule read inside initialize with a NullPointerException.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns an empty Builder; applicationModule must be set on it before build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each create call receives the current value of the fields it names,
   * so a provider must be assigned before any injector or factory that takes it. Moving a line
   * above its dependencies would pass null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The Application comes straight from the ApplicationModule the caller supplied; nothing here
    // caches it.
    this.provideApplicationProvider =
        ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule);

    // Analytics needs only the Application, so it can be built this early. Every later injector
    // that uses Analytics depends on this line running first.
    this.analyticsProvider = ScopedProvider.create(Analytics_Factory.create(provideApplicationProvider));

    // The scheduler's field injection needs only Analytics, which is why this follows the
    // Analytics provider.
    this.cavalryJobSchedulerMembersInjector =
        CavalryJobScheduler_MembersInjector.create(analyticsProvider);

    // Context, like Application, is unscoped and comes from the same ApplicationModule. Almost
    // every provider below takes it, so it must precede them.
    this.provideContextProvider = ApplicationModule_ProvideContextFactory.create(builder.applicationModule);

    // The factory gets both the members injector built above and the Context provider. One
    // scheduler serves the TipsFeedbackDao, CavalryApplication, job service, notification, message
    // and instance-ID injections.
    this.cavalryJobSchedulerProvider =
        ScopedProvider.create(
            CavalryJobScheduler_Factory.create(
                cavalryJobSchedulerMembersInjector, provideContextProvider));

    // CavalryApplicationModule is always present here because build() creates a default one when
    // the caller set none.
    this.provideGoogleCloudMessagingProvider =
        ScopedProvider.create(
            CavalryApplicationModule_ProvideGoogleCloudMessagingFactory.create(
                builder.cavalryApplicationModule, provideContextProvider));

    this.googleAccountsMembersInjector = GoogleAccounts_MembersInjector.create(provideContextProvider);

    // GoogleAccounts has no constructor dependencies passed to its factory; its Context arrives
    // only through the members injector above.
    this.googleAccountsProvider =
        ScopedProvider.create(GoogleAccounts_Factory.create(googleAccountsMembersInjector));

    // The no-op injector means DbHelper gets no field injection; its factory receives only the
    // Context provider.
    this.dbHelperProvider =
        ScopedProvider.create(DbHelper_Factory.create(MembersInjectors.<DbHelper>noOp(), provideContextProvider));

    // TipsFeedbackDao fields need Context, DbHelper and the scheduler, so the scheduler provider
    // must already be assigned.
    this.tipsFeedbackDaoMembersInjector =
        TipsFeedbackDao_MembersInjector.create(provideContextProvider, dbHelperProvider, cavalryJobSchedulerProvider);

    this.tipsFeedbackDaoProvider =
        TipsFeedbackDao_Factory.create(tipsFeedbackDaoMembersInjector);

    // Needs the messaging client, accounts and TipsFeedbackDao providers, all assigned above in
    // that order.
    this.cloudMessengerMembersInjector =
        CloudMessenger_MembersInjector.create(
            provideGoogleCloudMessagingProvider, googleAccountsProvider, tipsFeedbackDaoProvider);

    // Scoped, so the CavalryApplication, the job service and every activity injected by this graph
    // share one CloudMessenger.
    this.cloudMessengerProvider =
        ScopedProvider.create(
            CloudMessenger_Factory.create(
                cloudMessengerMembersInjector, provideContextProvider));

    // Combines the scheduler, Analytics and CloudMessenger; this injector is what
    // inject(CavalryApplication) runs.
    this.cavalryApplicationMembersInjector =
        CavalryApplication_MembersInjector.create(
            cavalryJobSchedulerProvider, analyticsProvider, cloudMessengerProvider);

    // ContentManifestDao fields need only Context and the shared DbHelper.
    this.contentManifestDaoMembersInjector =
        ContentManifestDao_MembersInjector.create(provideContextProvider, dbHelperProvider);

    this.contentManifestDaoProvider =
        ScopedProvider.create(
            ContentManifestDao_Factory.create(contentManifestDaoMembersInjector));

    // No other provider is passed in, so whatever TipCardsDao the module builds is not wired with
    // this component's Context or DbHelper here. The scoped wrapper keeps one per component.
    this.tipCardsDaoProvider =
        ScopedProvider.create(
            TipCardsDaoModule_TipCardsDaoProviderFactory.create(builder.tipCardsDaoModule));

    // DeviceUpdateSource takes the manifest DAO, tip cards DAO and Analytics providers, so all
    // three must be assigned first.
    this.deviceUpdateSourceMembersInjector =
        DeviceUpdateSource_MembersInjector.create(provideContextProvider, contentManifestDaoProvider, tipCardsDaoProvider,
            analyticsProvider);

    this.deviceUpdateSourceProvider =
        ScopedProvider.create(
            DeviceUpdateSource_Factory.create(deviceUpdateSourceMembersInjector));

    // WebUpdateSource takes the same four providers as DeviceUpdateSource plus the
    // DeviceUpdateSource provider itself, so that provider must come first.
    this.webUpdateSourceMembersInjector =
        WebUpdateSource_MembersInjector.create(
            provideContextProvider,
            contentManifestDaoProvider,
            tipCardsDaoProvider,
            analyticsProvider,
            deviceUpdateSourceProvider);

    this.webUpdateSourceProvider =
        ScopedProvider.create(WebUpdateSource_Factory.create(webUpdateSourceMembersInjector));

    // Built from the application Context; scoped, so one client object serves the whole component.
    this.provideWearableGoogleApiClientProvider =
        ScopedProvider.create(
            CavalryApplicationModule_ProvideWearableGoogleApiClientFactory.create(
                builder.cavalryApplicationModule, provideContextProvider));

    // DeviceState is made from the wearable client provider, so it and DeviceStateService end up
    // using the same single client.
    this.provideDeviceStateProvider =
        ScopedProvider.create(
            CavalryApplicationModule_ProvideDeviceStateFactory.create(
                builder.cavalryApplicationModule, provideWearableGoogleApiClientProvider));

    // IcingConnector fields need only the shared DbHelper.
    this.icingConnectorMembersInjector = IcingConnector_MembersInjector.create(dbHelperProvider);

    this.icingConnectorProvider =
        ScopedProvider.create(
            IcingConnector_Factory.create(
                icingConnectorMembersInjector, provideContextProvider));

    // Job service injection pulls ten providers, covering update sources, DAOs, scheduler,
    // messenger and indexing. Each must be assigned before this line, which is why it sits after
    // all of them.
    this.cavalryJobServiceMembersInjector =
        CavalryJobService_MembersInjector.create(
            analyticsProvider,
            deviceUpdateSourceProvider,
            webUpdateSourceProvider,
            contentManifestDaoProvider,
            provideDeviceStateProvider,
            tipCardsDaoProvider,
            cavalryJobSchedulerProvider,
            cloudMessengerProvider,
            icingConnectorProvider,
            tipsFeedbackDaoProvider);

    this.feedbackServiceMembersInjector =
        FeedbackService_MembersInjector.create(provideDeviceStateProvider);

    // The service receives both DeviceState and the client that DeviceState was built from, the
    // same scoped instances.
    this.deviceStateServiceMembersInjector =
        DeviceStateService_MembersInjector.create(
            provideDeviceStateProvider, provideWearableGoogleApiClientProvider);

    this.cavalryInstanceIDListenerServiceMembersInjector =
        CavalryInstanceIDListenerService_MembersInjector.create(cavalryJobSchedulerProvider);

    this.speedTestServiceMembersInjector =
        SpeedTestService_MembersInjector.create(analyticsProvider);

    // The content file provider reads the manifest through the shared ContentManifestDao.
    this.contentFileProviderMembersInjector =
        ContentFileProvider_MembersInjector.create(contentManifestDaoProvider);

    this.helpCardsProviderMembersInjector =
        HelpCardsProvider_MembersInjector.create(tipCardsDaoProvider);

    this.searchIndexingProviderMembersInjector =
        SearchIndexingProvider_MembersInjector.create(dbHelperProvider);

    // The switch action receives the shared DeviceState.
    this.booleanSwitchActionMembersInjector =
        BooleanSwitchAction_MembersInjector.create(provideDeviceStateProvider);

    // Button, launch-app and switch handlers each get only Analytics.
    this.buttonHandlerMembersInjector = ButtonHandler_MembersInjector.create(analyticsProvider);

    this.launchAppHandlerMembersInjector =
        LaunchAppHandler_MembersInjector.create(analyticsProvider);

    this.switchHandlerMembersInjector = SwitchHandler_MembersInjector.create(analyticsProvider);

    // Wires Context, DbHelper, DeviceState and IcingConnector into an existing TipCardsDao;
    // tipCardsDaoProvider does not use this.
    this.tipCardsDaoMembersInjector =
        TipCardsDao_MembersInjector.create(
            provideContextProvider,
            dbHelperProvider,
            provideDeviceStateProvider,
            icingConnectorProvider);

    // Base-type injectors carry the dependencies of the base class only.
    this.baseDaoMembersInjector =
        BaseDao_MembersInjector.create(provideContextProvider, dbHelperProvider);

    // Same four providers as the DeviceUpdateSource injector but without the factory, since only
    // inject(UpdateSource) uses it.
    this.updateSourceMembersInjector =
        UpdateSource_MembersInjector.create(
            provideContextProvider, contentManifestDaoProvider, tipCardsDaoProvider, analyticsProvider);

    this.notificationServiceMembersInjector =
        NotificationService_MembersInjector.create(analyticsProvider, cavalryJobSchedulerProvider);

    // SocketModule is defaulted in build() when unset; the provider is not scoped.
    this.socketProvider = SocketModule_SocketProviderFactory.create(builder.socketModule);

    this.pingTaskMembersInjector = PingTask_MembersInjector.create(socketProvider);

    this.messageReceiverMembersInjector =
        MessageReceiver_MembersInjector.create(cavalryJobSchedulerProvider);

    // Every InjectHelper injection gets a new TipsFeedbackDao because that provider is unscoped.
    this.injectHelperMembersInjector =
        TipsFeedback$InjectHelper_MembersInjector.create(tipsFeedbackDaoProvider, provideContextProvider);

    // Scoped and built from Context; used by the activity component's activity injectors.
    this.supportedDevicesAndLocalesProvider =
        ScopedProvider.create(SupportedDevicesAndLocales_Factory.create(provideContextProvider));

    // SystemServiceModule is given the Context provider to produce the WindowManager on each get.
    this.provideWindowManagerProvider =
        SystemServiceModule_ProvideWindowManagerFactory.create(
            builder.systemServiceModule, provideContextProvider);

    this.actionableToastManagerMembersInjector =
        ActionableToastManager_MembersInjector.create(provideWindowManagerProvider);

    // Scoped, so every activity and TipCardHelper injected through this graph shares one toast
    // manager.
    this.actionableToastManagerProvider =
        ScopedProvider.create(
            ActionableToastManager_Factory.create(
                actionableToastManagerMembersInjector, provideContextProvider));

    this.actionsTakenDaoMembersInjector =
        ActionsTakenDao_MembersInjector.create(provideContextProvider, dbHelperProvider);

    // Scoped; only the activity component's TipCardHelper and HelpCardsAdapter injectors read it.
    this.actionsTakenDaoProvider =
        ScopedProvider.create(ActionsTakenDao_Factory.create(actionsTakenDaoMembersInjector));
  }

  /**
   * The scheduler, Analytics and CloudMessenger set on the application are this component's single
   * instances.
   */
  @Override
  public void inject(CavalryApplication cavalryApplication) {
    cavalryApplicationMembersInjector.injectMembers(cavalryApplication);
  }

  /**
   * Fills the job service from the ten providers wired above; instances of unscoped types, such as
   * TipsFeedbackDao, are new for each injection.
   */
  @Override
  public void inject(CavalryJobService cavalryJobService) {
    cavalryJobServiceMembersInjector.injectMembers(cavalryJobService);
  }

  /**
   * Sets the shared DeviceState on the given FeedbackService.
   */
  @Override
  public void inject(FeedbackService feedbackService) {
    feedbackServiceMembersInjector.injectMembers(feedbackService);
  }

  @Override
  public void inject(DeviceStateService deviceStateService) {
    deviceStateServiceMembersInjector.injectMembers(deviceStateService);
  }

  @Override
  public void inject(CavalryInstanceIDListenerService cavalryInstanceIDListenerService) {
    // Gives the instance-ID listener the shared job scheduler.
    cavalryInstanceIDListenerServiceMembersInjector.injectMembers(cavalryInstanceIDListenerService);
  }

  @Override
  public void inject(SpeedTestService speedTestService) {
    // Sets the shared Analytics on the speed test service.
    speedTestServiceMembersInjector.injectMembers(speedTestService);
  }

  @Override
  public void inject(ContentFileProvider contentFileProvider) {
    contentFileProviderMembersInjector.injectMembers(contentFileProvider);
  }

  @Override
  public void inject(HelpCardsProvider helpCardsProvider) {
    // Sets the component's single TipCardsDao on the given HelpCardsProvider.
    helpCardsProviderMembersInjector.injectMembers(helpCardsProvider);
  }

  @Override
  public void inject(SearchIndexingProvider searchIndexingProvider) {
    searchIndexingProviderMembersInjector.injectMembers(searchIndexingProvider);
  }

  @Override
  public void inject(BooleanSwitchAction booleanSwitchAction) {
    booleanSwitchActionMembersInjector.injectMembers(booleanSwitchAction);
  }

  @Override
  public void inject(ButtonHandler buttonHandler) {
    buttonHandlerMembersInjector.injectMembers(buttonHandler);
  }

  @Override
  public void inject(LaunchAppHandler launchAppHandler) {
    launchAppHandlerMembersInjector.injectMembers(launchAppHandler);
  }

  @Override
  public void inject(SwitchHandler switchHandler) {
    switchHandlerMembersInjector.injectMembers(switchHandler);
  }

  /**
   * Java picks the inject overload from the argument's static type. A TipCardsDao passed as a
   * BaseDao reaches the BaseDao overload and gets only Context and DbHelper.
   */
  @Override
  public void inject(TipCardsDao tipCardsDao) {
    tipCardsDaoMembersInjector.injectMembers(tipCardsDao);
  }

  /**
   * Fills only the fields declared for BaseDao, namely Context and DbHelper.
   */
  @Override
  public void inject(BaseDao baseDao) {
    baseDaoMembersInjector.injectMembers(baseDao);
  }

  @Override
  public void inject(UpdateSource updateSource) {
    // Fills only the UpdateSource-level fields; the Device and Web overloads below add their own.
    updateSourceMembersInjector.injectMembers(updateSource);
  }

  @Override
  public void inject(DeviceUpdateSource deviceUpdateSource) {
    deviceUpdateSourceMembersInjector.injectMembers(deviceUpdateSource);
  }

  @Override
  public void inject(WebUpdateSource webUpdateSource) {
    // Also sets the single DeviceUpdateSource on the web source.
    webUpdateSourceMembersInjector.injectMembers(webUpdateSource);
  }

  @Override
  public void inject(SupportedDevicesAndLocales supportedDevicesAndLocales) {
    // The no-op injector leaves the object unchanged; nothing is set on it.
    MembersInjectors.<SupportedDevicesAndLocales>noOp().injectMembers(supportedDevicesAndLocales);
  }

  @Override
  public void inject(NotificationService notificationService) {
    // Gives the notification service Analytics and the shared scheduler.
    notificationServiceMembersInjector.injectMembers(notificationService);
  }

  @Override
  public void inject(PingTask pingTask) {
    // Sets on the PingTask the Socket the module returns for this call.
    pingTaskMembersInjector.injectMembers(pingTask);
  }

  @Override
  public void inject(MessageReceiver messageReceiver) {
    messageReceiverMembersInjector.injectMembers(messageReceiver);
  }

  @Override
  public void inject(TipsFeedback.InjectHelper injectHelper) {
    // Each helper injected receives a freshly made TipsFeedbackDao plus the Context.
    injectHelperMembersInjector.injectMembers(injectHelper);
  }

  /**
   * Returns a new activity component on every call; nothing is cached, so each activity's graph
   * gets its own unscoped activity-level providers.
   */
  @Override
  public CavalryActivityComponent plus(CavalryActivityModule cavalryActivityModule) {
    // By the time plus can be called, this component's constructor has finished, so every outer
    // provider the inner initialize reads is already assigned.
    return new CavalryActivityComponentImpl(cavalryActivityModule);
  }

  /**
   * An inner, non-static class, so it reads the enclosing component's provider fields directly.
   * References written with DaggerCavalryApplicationComponent.this name the same fields as the
   * unqualified ones.
   */
  private final class CavalryActivityComponentImpl implements CavalryActivityComponent {
    /**
     * Not scoped: each get asks the activity module for the Activity again.
     */
    private Provider<Activity> provideActivityProvider;
    private MembersInjector<GmhReporter> gmhReporterMembersInjector;
    /**
     * Not scoped, so each activity injection creates its own GmhReporter bound to this component's
     * activity.
     */
    private Provider<GmhReporter> gmhReporterProvider;
    private MembersInjector<SupportActivity> supportActivityMembersInjector;
    private MembersInjector<CardsActivity> cardsActivityMembersInjector;
    private MembersInjector<DeviceHelpActivity> deviceHelpActivityMembersInjector;
    private Provider<FragmentManager> provideFragmentManagerProvider;
    private MembersInjector<CardPagerAdapter> cardPagerAdapterMembersInjector;
    /**
     * Not scoped; a new adapter is made for each FullScreenCardActivity injection.
     */
    private Provider<CardPagerAdapter> cardPagerAdapterProvider;
    private MembersInjector<FullScreenCardActivity> fullScreenCardActivityMembersInjector;
    private MembersInjector<DeviceDataDisplayActivity> deviceDataDisplayActivityMembersInjector;
    private MembersInjector<WarmWelcomeActivity> warmWelcomeActivityMembersInjector;
    private MembersInjector<InternetSpeedTestActivity>
        internetSpeedTestActivityMembersInjector;
    private Provider<LayoutInflater> provideLayoutInflaterProvider;
    private MembersInjector<TipCardHelper> tipCardHelperMembersInjector;
    /**
     * Not scoped, so HelpCardsAdapter and CardFragment each receive separate TipCardHelper
     * instances.
     */
    private Provider<TipCardHelper> tipCardHelperProvider;
    private MembersInjector<HelpCardsAdapter> helpCardsAdapterMembersInjector;
    private Provider<HelpCardsAdapter> helpCardsAdapterProvider;
    private MembersInjector<CardListFragment> cardListFragmentMembersInjector;
    private MembersInjector<CardFragment> cardFragmentMembersInjector;
    /**
     * Kept so the activity, fragment manager and layout inflater factories below can call into
     * this module.
     */
    private final CavalryActivityModule cavalryActivityModule;

    /**
     * A null module fails immediately with a NullPointerException instead of surfacing later at a
     * get call.
     */
    private CavalryActivityComponentImpl(CavalryActivityModule cavalryActivityModule) {
      if (cavalryActivityModule == null) {
        throw new NullPointerException();
      }
      this.cavalryActivityModule = cavalryActivityModule;
      // Resolves to the inner class's no-argument initialize, not the outer initialize(Builder).
      initialize();
    }

  /**
   * Same ordering rule as the outer initialize: a provider must be assigned before any injector
   * that takes it. Outer providers are already set.
   */
  @SuppressWarnings("unchecked")
  private void initialize() {

    // Every activity-level binding below derives from this provider and the module held by this
    // component.
    this.provideActivityProvider =
        CavalryActivityModule_ProvideActivityFactory.create(cavalryActivityModule);

    // GmhReporter's fields need only the Activity.
    this.gmhReporterMembersInjector = GmhReporter_MembersInjector.create(provideActivityProvider);

    this.gmhReporterProvider = GmhReporter_Factory.create(gmhReporterMembersInjector);

    // Support, Cards and DeviceHelp activities receive the same seven providers, mixing the
    // activity-scoped reporter with application-wide singletons.
    this.supportActivityMembersInjector =
        SupportActivity_MembersInjector.create(
            supportedDevicesAndLocalesProvider,
            googleAccountsProvider,
            provideDeviceStateProvider,
            analyticsProvider,
            gmhReporterProvider,
            cloudMessengerProvider,
            actionableToastManagerProvider);

    this.cardsActivityMembersInjector =
        CardsActivity_MembersInjector.create(
            DaggerCavalryApplicationComponent.this.supportedDevicesAndLocalesProvider,
            googleAccountsProvider,
            provideDeviceStateProvider,
            analyticsProvider,
            gmhReporterProvider,
            cloudMessengerProvider,
            actionableToastManagerProvider);

    this.deviceHelpActivityMembersInjector =
        DeviceHelpActivity_MembersInjector.create(
            DaggerCavalryApplicationComponent.this.supportedDevicesAndLocalesProvider,
            googleAccountsProvider,
            provideDeviceStateProvider,
            analyticsProvider,
            gmhReporterProvider,
            cloudMessengerProvider,
            actionableToastManagerProvider);

    // Must be assigned before cardPagerAdapterProvider, which takes it.
    this.cardPagerAdapterMembersInjector =
        CardPagerAdapter_MembersInjector.create(tipCardsDaoProvider);

    // The module derives the FragmentManager from the Activity provider, so the Activity provider
    // must come first.
    this.provideFragmentManagerProvider =
        CavalryActivityModule_ProvideFragmentManagerFactory.create(
            cavalryActivityModule, provideActivityProvider);

    // Needs both the pager injector and the FragmentManager provider assigned just above.
    this.cardPagerAdapterProvider =
        CardPagerAdapter_Factory.create(
            cardPagerAdapterMembersInjector, provideFragmentManagerProvider);

    // Same seven providers as the other activities plus the pager adapter, which ties this
    // injector to the activity's FragmentManager.
    this.fullScreenCardActivityMembersInjector =
        FullScreenCardActivity_MembersInjector.create(
            DaggerCavalryApplicationComponent.this.supportedDevicesAndLocalesProvider,
            googleAccountsProvider,
            provideDeviceStateProvider,
            analyticsProvider,
            gmhReporterProvider,
            cloudMessengerProvider,
            actionableToastManagerProvider,
            cardPagerAdapterProvider);

    // The data display activity gets only DeviceState.
    this.deviceDataDisplayActivityMembersInjector =
        DeviceDataDisplayActivity_MembersInjector.create(provideDeviceStateProvider);

    this.warmWelcomeActivityMembersInjector = WarmWelcomeActivity_MembersInjector.create(analyticsProvider);

    // The speed test activity gets DeviceState and Analytics.
    this.internetSpeedTestActivityMembersInjector =
        InternetSpeedTestActivity_MembersInjector.create(provideDeviceStateProvider, analyticsProvider);

    // Derived from the Activity by the module, like the FragmentManager.
    this.provideLayoutInflaterProvider =
        CavalryActivityModule_ProvideLayoutInflaterFactory.create(
            cavalryActivityModule, provideActivityProvider);

    // Takes both the activity from this component and the application Context from the outer one,
    // along with the shared DAOs, toast manager and Analytics.
    this.tipCardHelperMembersInjector =
        TipCardHelper_MembersInjector.create(provideActivityProvider, provideContextProvider, tipCardsDaoProvider, actionsTakenDaoProvider, actionableToastManagerProvider,
            analyticsProvider);

    this.tipCardHelperProvider = TipCardHelper_Factory.create(tipCardHelperMembersInjector);

    // Needs the LayoutInflater and TipCardHelper providers built above, so it must follow both.
    this.helpCardsAdapterMembersInjector =
        HelpCardsAdapter_MembersInjector.create(provideLayoutInflaterProvider, analyticsProvider, tipCardsDaoProvider, actionsTakenDaoProvider, tipCardHelperProvider);

    this.helpCardsAdapterProvider =
        HelpCardsAdapter_Factory.create(helpCardsAdapterMembersInjector);

    // Each CardListFragment injection gets a new HelpCardsAdapter, and with it a new
    // TipCardHelper.
    this.cardListFragmentMembersInjector =
        CardListFragment_MembersInjector.create(helpCardsAdapterProvider);


    // CardFragment gets Analytics, the single TipCardsDao and its own new TipCardHelper.
    this.cardFragmentMembersInjector =
        CardFragment_MembersInjector.create(analyticsProvider, tipCardsDaoProvider, tipCardHelperProvider);

  }

  @Override
  public void inject(SupportActivity supportActivity) {
    // Support, Cards and DeviceHelp activities share the same set of singletons but each injection
    // gets a new GmhReporter.
    supportActivityMembersInjector.injectMembers(supportActivity);
  }

  @Override
  public void inject(CardsActivity cardsActivity) {
    cardsActivityMembersInjector.injectMembers(cardsActivity);
  }

  @Override
  public void inject(DeviceHelpActivity deviceHelpActivity) {
    deviceHelpActivityMembersInjector.injectMembers(deviceHelpActivity);
  }

  @Override
  public void inject(FullScreenCardActivity fullScreenCardActivity) {
    // The pager adapter set here is created for this injection from the activity's
    // FragmentManager.
    fullScreenCardActivityMembersInjector.injectMembers(fullScreenCardActivity);
  }

  @Override
  public void inject(DeviceDataDisplayActivity deviceDataDisplayActivity) {
    deviceDataDisplayActivityMembersInjector.injectMembers(deviceDataDisplayActivity);
  }

  @Override
  public void inject(WarmWelcomeActivity warmWelcomeActivity) {
    warmWelcomeActivityMembersInjector.injectMembers(warmWelcomeActivity);
  }

  @Override
  public void inject(InternetSpeedTestActivity internetSpeedTestActivity) {
    internetSpeedTestActivityMembersInjector.injectMembers(internetSpeedTestActivity);
  }

  @Override
  public void inject(DataConsentActivity dataConsentActivity) {
    // No-op: DataConsentActivity gets nothing set on it by this component.
    MembersInjectors.<DataConsentActivity>noOp().injectMembers(dataConsentActivity);
  }

  @Override
  public void inject(CardListFragment cardListFragment) {
    // Sets a freshly made HelpCardsAdapter on the fragment.
    cardListFragmentMembersInjector.injectMembers(cardListFragment);
  }

  @Override
  public void inject(CardFragment cardFragment) {
    cardFragmentMembersInjector.injectMembers(cardFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    // No-op: SettingsFragment gets nothing set on it by this component.
    MembersInjectors.<SettingsFragment>noOp().injectMembers(settingsFragment);
  }

  @Override
  public void inject(HelpCardsAdapter helpCardsAdapter) {
    // Injects an existing adapter with the same providers the adapter provider uses, including a
    // new TipCardHelper.
    helpCardsAdapterMembersInjector.injectMembers(helpCardsAdapter);
  }

  @Override
  public void inject(TipCardHelper tipCardHelper) {
    // Injects an existing TipCardHelper; the Activity comes from this component's module.
    tipCardHelperMembersInjector.injectMembers(tipCardHelper);
  }
}

/**
 * Collects module instances before build(); only ApplicationModule has no default.
 */
public static final class Builder {
  /**
   * Required: build() throws IllegalStateException if it is still null.
   */
  private ApplicationModule applicationModule;
  private CavalryApplicationModule cavalryApplicationModule;
  private TipCardsDaoModule tipCardsDaoModule;
  private SocketModule socketModule;
  private SystemServiceModule systemServiceModule;

  /**
   * Private, so a Builder is obtained only through builder().
   */
  private Builder() {}

  /**
   * Fills any unset optional module with a new default instance on this Builder, then builds. A
   * second build() on the same Builder reuses those module objects but produces a new component
   * with its own scoped providers.
   */
  public CavalryApplicationComponent build() {
    // Checked first, so a missing ApplicationModule stops the build before any default module is
    // created.
    if (applicationModule == null) {
      throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
    }
    // Each optional module defaults independently, so a caller may set any subset of them.
    if (cavalryApplicationModule == null) {
      this.cavalryApplicationModule = new CavalryApplicationModule();
    }
    if (tipCardsDaoModule == null) {
      this.tipCardsDaoModule = new TipCardsDaoModule();
    }
    if (socketModule == null) {
      this.socketModule = new SocketModule();
    }
    if (systemServiceModule == null) {
      this.systemServiceModule = new SystemServiceModule();
    }
    // The Builder is passed in whole; initialize reads the module fields from it.
    return new DaggerCavalryApplicationComponent(this);
  }

  /**
   * Rejects null with a NullPointerException right away; calling it again replaces the earlier
   * module.
   */
  public Builder applicationModule(ApplicationModule applicationModule) {
    if (applicationModule == null) {
      throw new NullPointerException();
    }
    this.applicationModule = applicationModule;
    return this;
  }

  /**
   * Null is refused here; leaving it unset gives a default SystemServiceModule at build time.
   */
  public Builder systemServiceModule(SystemServiceModule systemServiceModule) {
    if (systemServiceModule == null) {
      throw new NullPointerException();
    }
    this.systemServiceModule = systemServiceModule;
    return this;
  }

  /**
   * Null is refused here; the module supplies the messaging client, wearable client and
   * DeviceState.
   */
  public Builder cavalryApplicationModule(CavalryApplicationModule cavalryApplicationModule) {
    if (cavalryApplicationModule == null) {
      throw new NullPointerException();
    }
    this.cavalryApplicationModule = cavalryApplicationModule;
    return this;
  }

  /**
   * Null is refused; the module supplies the scoped TipCardsDao.
   */
  public Builder tipCardsDaoModule(TipCardsDaoModule tipCardsDaoModule) {
    if (tipCardsDaoModule == null) {
      throw new NullPointerException();
    }
    this.tipCardsDaoModule = tipCardsDaoModule;
    return this;
  }

  /**
   * Null is refused; the module supplies the unscoped Socket used for PingTask.
   */
  public Builder socketModule(SocketModule socketModule) {
    if (socketModule == null) {
      throw new NullPointerException();
    }
    this.socketModule = socketModule;
    return this;
  }
}
}
