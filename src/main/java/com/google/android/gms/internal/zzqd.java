/*
 * Adapts a PendingResult of one result type A into a PendingResult of another type B. Calls that
 * carry no result, such as cancel, isCanceled and batch callbacks, go straight to the wrapped
 * instance. Every path that yields a result, whether a blocking await or a callback, first sends
 * the A value through the subclass's zzc.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.internal.zzv;

import java.util.concurrent.TimeUnit;

/**
 * Wraps a {@link com.google.android.gms.common.api.PendingResult} with a specific API's {@link
 * com.google.android.gms.common.api.Result} type, such that it supports another {@link
 * com.google.android.gms.common.api.Result} type.
 */
public abstract class zzqd<A extends Result, B extends Result>
        implements PendingResult<B> {
    /**
     * Set once in the constructor and never reassigned, so all state and cancellation live in this
     * wrapped instance.
     */
    private final PendingResult<A> zzbnO;

    public zzqd(PendingResult<A> original) {
        // The wrapped result is checked through zzv.zzy before it is stored.
        zzv.zzy(original);
        this.zzbnO = original;
    }

    @Override
    public void addBatchCallback(BatchCallback callback) {
        zzbnO.addBatchCallback(callback);
    }

    @Override
    public B await() {
        return zzc(zzbnO.await());
    }

    @Override
    public B await(long time, TimeUnit unit) {
        // The timeout is passed through unchanged, so whatever A the wrapped await returns on
        // timeout is still converted by zzc.
        return zzc(zzbnO.await(time, unit));
    }

    @Override
    public void cancel() {
        zzbnO.cancel();
    }

    @Override
    public boolean isCanceled() {
        return zzbnO.isCanceled();
    }

    @Override
    public void setResultCallback(final ResultCallback<B> callback) {
        // The caller's B callback is captured inside a new A callback and not registered directly,
        // so conversion happens when the result is delivered.
        zzbnO.setResultCallback(new ResultCallback<A>() {
            @Override
            public void onResult(A result) {
                callback.onResult(zzc(result));
            }
        });
    }

    @Override
    public void setResultCallback(final ResultCallback<B> callback, long time, TimeUnit unit) {
        zzbnO.setResultCallback(new ResultCallback<A>() {
            @Override
            public void onResult(A result) {
                callback.onResult(zzc(result));
            }
        }, time, unit);
    }

    /**
     * Conversion hook, called once for each awaited or delivered result.
     */
    protected abstract B zzc(A result);
}
