/*
 * Base for analytics components with a two-step lifecycle: initialize runs the subclass hook and
 * only then marks the component ready, and shutdown runs its hook and then marks it finished.
 */
package com.google.android.gms.analytics.internal;

public abstract class AnalyticsComponent extends AnalyticsBase {

    private boolean initialized;
    private boolean shutdownComplete;
    private boolean shutdownStarted;

    protected AnalyticsComponent(AnalyticsContext context) {
        super(context);
    }

    public boolean isInitialized() {
        return this.initialized && !shutdownComplete;
    }

    protected abstract void onInitialize();

    protected abstract void onShutdown();

    public void shutdown() {
        shutdownStarted = true;
        onShutdown();
        shutdownComplete = true;
    }

    public void initialize() {
        onInitialize();
        initialized = true;
    }

    /**
     * Throws unless initialize has returned and shutdown has not, so guarded calls fail before
     * start, after stop, and from inside onInitialize itself.
     */
    protected void checkInitialized() {
        if (!isInitialized())
            throw new IllegalStateException("Not initialized");
    }
}
