/*
 * Builds and submits analytics hits on top of the shared measurement environment. Each log method
 * gets a measurement from newMeasurement, which copies the prototype, adds app and device info and
 * notifies listeners. The log method then stamps a hit type into HitParams, attaches any extra
 * data and type-specific info, and submits the measurement. On submit, onMeasurementSubmitted
 * fills in a missing client id and, when advertising-id collection is on, a missing ad id and
 * targeting flag. Transports are keyed by the service URI derived from a tracking id.
 */
package com.google.android.gms.analytics;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.analytics.data.HitParams;
import com.google.android.gms.analytics.internal.AdvertiserIdProvider;
import com.google.android.gms.analytics.internal.AnalyticsContext;
import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.measurement.Measurement;
import com.google.android.gms.measurement.MeasurementData;
import com.google.android.gms.measurement.MeasurementEnvironment;
import com.google.android.gms.measurement.MeasurementTransport;
import com.google.android.gms.measurement.data.EventInfo;
import com.google.android.gms.measurement.data.ExceptionInfo;
import com.google.android.gms.measurement.data.SocialInfo;
import com.google.android.gms.measurement.data.TimingInfo;

import java.util.ListIterator;
import java.util.concurrent.TimeUnit;

public class AnalyticsEnvironment extends MeasurementEnvironment<AnalyticsEnvironment> {
    /**
     * Supplies the service and clock for the base class, plus app and device info, client id,
     * advertiser id, and the context handed to each new transport.
     */
    private final AnalyticsContext analyticsContext;
    /**
     * Off unless enableAdvertisingIdCollection(true) is called; when on, hits without an ad id get
     * one at submit time.
     */
    private boolean advertisingIdCollectionEnabled;

    /**
     * Used by cloneEnvironment; the clone shares the same context instance and starts with the
     * same ad-id collection flag.
     */
    AnalyticsEnvironment(AnalyticsEnvironment copy) {
        super(copy);
        analyticsContext = copy.analyticsContext;
        advertisingIdCollectionEnabled = copy.advertisingIdCollectionEnabled;
    }

    public AnalyticsEnvironment(AnalyticsContext context) {
        super(context.getService(), context.getClock());
        analyticsContext = context;
    }

    /**
     * The hit type is set before any extra data are added; a null or empty datas array just yields
     * a hit with the prototype fields, app and device info.
     */
    private Measurement createHitMeasurement(String hitType, MeasurementData[] datas) {
        Measurement measurement = newMeasurement();
        measurement.ensure(HitParams.class).setHitType(hitType);

        if (datas != null && datas.length > 0) {
            for (MeasurementData data : datas) {
                measurement.add(data);
            }
        }

        return measurement;
    }

    /**
     * Works on the prototype rather than on a single hit, so a user id set here is carried into
     * every measurement that newMeasurement copies afterwards.
     */
    private HitParams getHitParams() {
        return getMeasurementPrototype().ensure(HitParams.class);
    }

    /**
     * Removing first keeps at most one transport per service URI, so adding the same tracking id
     * twice still leaves a single transport.
     */
    public void addTransportToTracker(String str) {
        zzv.zzcf(str);
        removeTransportToTracker(str);
        transports().add(new AnalyticsTransport(analyticsContext, str));
    }

    @Override
    public AnalyticsEnvironment cloneEnvironment() {
        return new AnalyticsEnvironment(this);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollectionEnabled = enabled;
    }

    AnalyticsContext getContext() {
        return analyticsContext;
    }

    public String getUserId() {
        return getHitParams().getUserId();
    }

    public boolean isAdvertisingIdCollectionEnabled() {
        return advertisingIdCollectionEnabled;
    }

    public void logData(boolean value, MeasurementData... datas) {
        Measurement measurement = createHitMeasurement("data", datas);
        measurement.ensure(HitParams.class).setNonInteraction(value);
        measurement.submit();
    }

    /**
     * Sends an event with value 0 and no extra data.
     */
    public void logEvent(String category, String action, String label) {
        logEvent(category, action, label, 0);
    }

    public void logEvent(String category, String action, String label, int value, MeasurementData... datas) {
        zzv.zzcf(category);
        zzv.zzcf(action);

        Measurement measurement = createHitMeasurement("event", datas);
        EventInfo eventInfo = measurement.ensure(EventInfo.class);
        eventInfo.setCategory(category);
        eventInfo.setAction(action);
        eventInfo.setLabel(label);
        eventInfo.setValue(value);
        measurement.submit();
    }

    public void logException(String message, boolean fatal, MeasurementData... datas) {
        Measurement measurement = createHitMeasurement("exception", datas);
        ExceptionInfo exceptionInfo = measurement.ensure(ExceptionInfo.class);
        exceptionInfo.setDescription(message);
        exceptionInfo.setFatal(fatal);
        measurement.submit();
    }

    public void logSocialInteraction(String site, String action) {
        // Sends a social hit with a null target and no extra data.
        logSocialInteraction(site, action, null);
    }

    public void logSocialInteraction(String site, String action, String target, MeasurementData... datas) {
        zzv.zzcf(site);
        zzv.zzcf(action);
        Measurement measurement = createHitMeasurement("social", datas);
        SocialInfo socialInfo = measurement.ensure(SocialInfo.class);
        socialInfo.setNetwork(site);
        socialInfo.setAction(action);
        socialInfo.setTarget(target);
        measurement.submit();
    }

    public void logTiming(String category, String timing, long duration, TimeUnit unit) {
        // Sends a timing hit with a null label and no extra data.
        logTiming(category, timing, duration, unit, null);
    }

    public void logTiming(String category, String timing, long duration, TimeUnit unit, String label, MeasurementData... datas) {
        zzv.zzcf(category);
        zzv.zzcf(timing);
        Measurement measurement = createHitMeasurement("timing", datas);
        TimingInfo timingInfo = measurement.ensure(TimingInfo.class);
        timingInfo.setCategory(category);
        timingInfo.setTime(duration, unit);
        // The timing argument is stored as the variable name, while the category is stored
        // separately.
        timingInfo.setVariableName(timing);
        timingInfo.setLabel(label);
        measurement.submit();
    }

    @Override
    public Measurement newMeasurement() {
        // Each hit starts from a copy, so changes made to one hit never alter the prototype. App
        // and device info are added before listeners are notified, so listeners see them.
        Measurement measurement = getMeasurementPrototype().copy();
        measurement.add(analyticsContext.getAppFields().getAppInfo());
        measurement.add(analyticsContext.getDeviceFields().getDeviceInfo());
        notifyOnNewMeasurement(measurement);
        return measurement;
    }

    @Override
    protected void onMeasurementSubmitted(Measurement measurement) {
        // Only empty values are filled in, so a client id or ad id already present on the hit or
        // on the prototype is kept. The client id comes from the blocking lookup on whatever
        // thread submits.
        HitParams hitParams = measurement.ensure(HitParams.class);

        if (TextUtils.isEmpty(hitParams.getClientId())) {
            hitParams.setClientId(analyticsContext.getClientId().blockingGetClientId());
        }

        // Both ad fields come from the same provider object, and the targeting flag is written
        // only when the ad id was empty.
        if (advertisingIdCollectionEnabled && TextUtils.isEmpty(hitParams.getAndroidAdId())) {
            AdvertiserIdProvider advertiserId = analyticsContext.getAdvertiserId();
            hitParams.setAndroidAdId(advertiserId.getAdId());
            hitParams.setAdTargetingEnabled(advertiserId.isAdTargetingEnabled());
        }
    }

    public void removeTransportToTracker(String trackingId) {
        // Matching is by service URI, so every transport whose URI equals the derived one is
        // removed; removing through the iterator allows deletion during the loop.
        Uri serviceUri = AnalyticsTransport.zzaK(trackingId);
        ListIterator<MeasurementTransport> iterator = transports().listIterator();
        while (iterator.hasNext()) {
            if (serviceUri.equals(iterator.next().serviceUri())) {
                iterator.remove();
            }
        }
    }

    public void setUserId(String userId) {
        getHitParams().setUserId(userId);
    }
}
