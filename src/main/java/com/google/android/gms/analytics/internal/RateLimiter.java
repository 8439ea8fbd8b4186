/*
 * Token bucket limiting how often an action may happen. It starts with maxEvents tokens, regains
 * one token per intervalMillis of elapsed time up to that cap, and each tryAcquire either takes a
 * token or logs a warning and returns false.
 */
package com.google.android.gms.analytics.internal;

public class RateLimiter {

    private final Object lock;
    private final int maxEvents;
    private final long intervalMillis;
    private final String mAction;
    private double tokens;
    private long lastCheckTime;

    public RateLimiter(int maxEvents, long interval, String actionName) {
        lock = new Object();
        this.maxEvents = maxEvents;
        tokens = maxEvents;
        intervalMillis = interval;
        mAction = actionName;
    }

    public RateLimiter(String s) {
        // Default allows a burst of 60 calls, then one call per 2 seconds.
        this(60, 2000L, s);
    }

    public boolean tryAcquire() {
        synchronized (lock) {
            long currentTime = System.currentTimeMillis();
            // Refill tokens according to the time passed since the last check.
            if (tokens < (double) maxEvents) {
                // Refill is fractional; with 0.5 tokens, 1000 ms since the last check and 2000 ms
                // per token, tokens reach 1.0 and the call passes.
                double d = (double) (currentTime - lastCheckTime) / (double) intervalMillis;
                if (d > 0.0D) {
                    tokens = Math.min((double) maxEvents, d + tokens);
                }
            }
            lastCheckTime = currentTime;
            boolean flag;
            if (tokens >= 1.0D) {
                tokens = tokens - 1.0D;
                flag = true;
            } else {
                AnalyticsLog.w((new StringBuilder()).append("Excessive ").append(mAction).append(" detected; call ignored.").toString());
                flag = false;
            }

            return flag;
        }
    }
}
