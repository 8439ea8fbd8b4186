// Stand-in for the library's MeasurementEnvironment (not in the tree): holds the prototype that
// new measurements copy and the transports that submitted measurements go to.
package com.google.android.gms.measurement;

import com.google.android.gms.common.util.Clock;

import java.util.ArrayList;
import java.util.List;

public abstract class MeasurementEnvironment<T extends MeasurementEnvironment<T>> {
  private final MeasurementService service;
  private final Clock clock;
  private final Measurement prototype;
  private final List<MeasurementTransport> transports = new ArrayList<>();

  protected MeasurementEnvironment(MeasurementService service, Clock clock) {
    this.service = service;
    this.clock = clock;
    prototype = new Measurement(this);
  }

  /** The copy gets its own prototype and transport list, filled from those of copy. */
  protected MeasurementEnvironment(MeasurementEnvironment<T> copy) {
    this(copy.service, copy.clock);
    for (MeasurementData data : copy.prototype.getAll()) {
      prototype.add(data);
    }
    transports.addAll(copy.transports);
  }

  public abstract T cloneEnvironment();

  public abstract Measurement newMeasurement();

  protected abstract void onMeasurementSubmitted(Measurement measurement);

  public Measurement getMeasurementPrototype() {
    return prototype;
  }

  public List<MeasurementTransport> transports() {
    return transports;
  }

  /** Stamps a new measurement with the current time, which transports send as its hit time. */
  protected void notifyOnNewMeasurement(Measurement measurement) {
    measurement.setTimestamp(clock.currentTimeMillis());
  }

  /**
   * On the worker thread, lets the environment complete the measurement, then hands it to each
   * transport present at submit time.
   */
  void submit(final Measurement measurement) {
    final List<MeasurementTransport> targets = new ArrayList<>(transports);
    service.runOnWorkerThread(() -> {
      onMeasurementSubmitted(measurement);
      for (MeasurementTransport transport : targets) {
        transport.transmit(measurement);
      }
    });
  }
}
