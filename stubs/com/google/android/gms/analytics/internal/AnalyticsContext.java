// Stand-in for the analytics library's AnalyticsContext (not in the tree): the process-wide holder
// of the analytics services, built on first use for the application context.
package com.google.android.gms.analytics.internal;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.measurement.MeasurementService;

public class AnalyticsContext {
  private static AnalyticsContext instance;

  private final Context context;
  private final Clock clock = System::currentTimeMillis;
  private final MeasurementService service = new MeasurementService();
  private final ConfigurationValues config;
  private final Monitor monitor;
  // The app names no global analytics configuration, so its settings stay unset.
  private final XmlConfig xmlConfig = new XmlConfig(new AppConfig());
  private final ClientIdProvider clientId;
  private final AdvertiserIdProvider advertiserId = new AdvertiserIdProvider();
  private final AppFieldsProvider appFields;
  private final DeviceFieldsProvider deviceFields;
  private final DispatchAlarm dispatchAlarm = new DispatchAlarm();
  private final PersistedConfig persistedConfig = new PersistedConfig();
  private final AnalyticsBackend backend;
  private final GoogleAnalytics analytics;

  private AnalyticsContext(Context context) {
    this.context = context;
    config = new ConfigurationValues(context);
    monitor = new Monitor(this);
    clientId = new ClientIdProvider(context);
    appFields = new AppFieldsProvider(context);
    deviceFields = new DeviceFieldsProvider(context);
    backend = new AnalyticsBackend(this, new AnalyticsFactory());
    analytics = new GoogleAnalytics(this);
  }

  /**
   * A process has one application context; a new one (as in each Robolectric test) gets a new
   * instance.
   */
  public static synchronized AnalyticsContext getInstance(Context context) {
    Context appContext = context.getApplicationContext();
    if (instance == null || instance.context != appContext) {
      instance = new AnalyticsContext(appContext);
      instance.backend.initialize();
      instance.analytics.initialize();
    }
    return instance;
  }

  public GoogleAnalytics getAnalytics() {
    return analytics;
  }

  public AnalyticsBackend getBackend() {
    return backend;
  }

  public XmlConfig getXmlConfig() {
    return xmlConfig;
  }

  public ClientIdProvider getClientId() {
    return clientId;
  }

  public AdvertiserIdProvider getAdvertiserId() {
    return advertiserId;
  }

  public AppFieldsProvider getAppFields() {
    return appFields;
  }

  public DeviceFieldsProvider getDeviceFields() {
    return deviceFields;
  }

  public MeasurementService getService() {
    return service;
  }

  public Clock getClock() {
    return clock;
  }

  public ConfigurationValues getConfig() {
    return config;
  }

  public Monitor getMonitor() {
    return monitor;
  }

  /** Null while the monitor is being built; AnalyticsBase then logs to logcat itself. */
  public Monitor getMonitorUnchecked() {
    return monitor;
  }

  public PersistedConfig getPersistedConfig() {
    return persistedConfig;
  }

  public DispatchAlarm getDispatchAlarm() {
    return dispatchAlarm;
  }

  public Context getContext() {
    return context;
  }

  public void checkOnWorkerThread() {
    MeasurementService.checkOnWorkerThread();
  }
}
