/*
 * Declares the application-wide singleton component, assembled from five modules. It fills
 * injected fields in the application object, services, providers, DAOs, the three UI handlers and
 * other classes, and creates activity subcomponents through plus. The handlers call
 * CavalryApplication.getComponent().inject(this) in their constructors, and the activity,
 * fragment, service and content provider base classes pass it to injectSelf, so it must exist
 * before any of them run. @Singleton bindings such as TipCardsDao, the cloud messaging instance
 * and DeviceState are made once per component.
 */
package com.google.android.apps.cavalry.inject;

import com.google.android.apps.cavalry.CavalryApplication;
import com.google.android.apps.cavalry.components.DeviceStateService;
import com.google.android.apps.cavalry.conditions.actions.BooleanSwitchAction;
import com.google.android.apps.cavalry.db.BaseDao;
import com.google.android.apps.cavalry.db.SearchIndexingProvider;
import com.google.android.apps.cavalry.db.TipCardsDao;
import com.google.android.apps.cavalry.feedback.TipsFeedback;
import com.google.android.apps.cavalry.helpcards.HelpCardsProvider;
import com.google.android.apps.cavalry.helpcards.uihandlers.ButtonHandler;
import com.google.android.apps.cavalry.helpcards.uihandlers.LaunchAppHandler;
import com.google.android.apps.cavalry.helpcards.uihandlers.SwitchHandler;
import com.google.android.apps.cavalry.jobs.CavalryJobService;
import com.google.android.apps.cavalry.messaging.MessageReceiver;
import com.google.android.apps.cavalry.network.PingTask;
import com.google.android.apps.cavalry.network.SpeedTestService;
import com.google.android.apps.cavalry.notifications.NotificationService;
import com.google.android.apps.cavalry.reporter.feedback.FeedbackService;
import com.google.android.apps.cavalry.services.CavalryInstanceIDListenerService;
import com.google.android.apps.cavalry.updates.DeviceUpdateSource;
import com.google.android.apps.cavalry.updates.UpdateSource;
import com.google.android.apps.cavalry.updates.WebUpdateSource;
import com.google.android.apps.cavalry.util.ContentFileProvider;
import com.google.android.apps.common.inject.ApplicationModule;
import com.google.android.apps.common.inject.SystemServiceModule;
import com.google.android.libraries.cavalry.util.SupportedDevicesAndLocales;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Dagger2 component for Application object. It includes shared components
 */

@Singleton
@Component(
    modules = {
        ApplicationModule.class, SystemServiceModule.class, CavalryApplicationModule.class,
        TipCardsDaoModule.class, SocketModule.class
    }
)

public interface CavalryApplicationComponent {
  // Application
  void inject(CavalryApplication cavalryApplication);

  // Components
  void inject(DeviceStateService deviceStateService);

  // Actions
  void inject(BooleanSwitchAction booleanSwitchAction);

  // Cards
  void inject(BaseDao baseDao);
  void inject(SearchIndexingProvider searchIndexingProvider);
  void inject(TipCardsDao tipCardsDao);
  // Takes the nested InjectHelper, not TipsFeedback itself.
  void inject(TipsFeedback.InjectHelper injectHelper);
  void inject(HelpCardsProvider helpCardsProvider);

  // Handlers
  void inject(ButtonHandler buttonHandler);
  // Each handler type needs its own method; a handler passed through a UiHandler reference would
  // match none of them.
  void inject(LaunchAppHandler launchAppHandler);
  void inject(SwitchHandler switchHandler);

  // Jobs
  void inject(CavalryJobService cavalryJobService);

  // Messaging and updates
  void inject(MessageReceiver messageReceiver);
  void inject(PingTask pingTask);
  void inject(SpeedTestService speedTestService);
  void inject(NotificationService notificationService);
  void inject(FeedbackService feedbackService);
  void inject(CavalryInstanceIDListenerService service);
  void inject(DeviceUpdateSource deviceUpdateSource);
  // UpdateSource and its two related types each get a method, since only fields visible from the
  // declared parameter type are filled.
  void inject(UpdateSource updateSource);
  void inject(WebUpdateSource webUpdateSource);

  void inject(ContentFileProvider contentFileProvider);

  // Other
  void inject(SupportedDevicesAndLocales supportedDevicesAndLocales);

  // Each call returns a new activity subcomponent that sees this component's bindings plus those
  // of the given module, so @PerActivity objects are not shared between calls.
  CavalryActivityComponent plus(CavalryActivityModule activityModule);

}
