package com.google.android.gms.tagmanager.internal.alpha;

import android.content.Context;

import com.google.android.gms.internal.zzwn;
import com.google.android.gms.internal.zzwq;
import com.google.android.gms.internal.zzxb;
import com.google.android.gms.tagmanager.zzcn;

import java.util.Map;

/**
 * Holds a container's id, last refresh time and a delegate that resolves values. Only getString
 * and the plain getters are implemented here.
 */
public class Container {
    private final Context mContext;
    private final String containerId;
    private volatile long lastRefreshTime;
    private zzi delegate;
    private volatile String version = "";

    /**
     * The delegate is built at once, against the shared DataLayer for this context.
     */
    Container(Context context, String containerId, long lastRefreshTime, zzwn resource, zzwq resourseInfo) {
        mContext = context;
        this.containerId = containerId;
        this.lastRefreshTime = lastRefreshTime;
        createDelegate(resource, resourseInfo);
    }

    /**
     * Delegate access is synchronized so a replacement made by setDelegate is seen by readers on
     * other threads.
     */
    private synchronized zzi getDelegate() {
        return delegate;
    }

    private void createDelegate(zzwn resource, zzwq resourceInfo) {
        setDelegate(new zzi(mContext, resource, resourceInfo, DataLayer.getInstance(mContext)));
    }

    private synchronized void setDelegate(zzi delegate) {
        this.delegate = delegate;
    }

    public boolean getBoolean(String key) {
        throw new UnsupportedOperationException();
    }

    public String getContainerId() {
        return containerId;
    }

    public double getDouble(String key) {
        throw new UnsupportedOperationException();
    }

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    public long getLong(String key) {
        throw new UnsupportedOperationException();
    }

    public String getString(String key) {
        // Read once into a local so the null check and the call below use the same delegate, even
        // if release runs in between.
        zzi delegate = getDelegate();
        if (delegate == null) {
            zzg.e("getString called for closed container.");
            // A released container yields the default value instead of throwing.
            return zzcn.zzGf();
        } else {
            return zzxb.zzh(zzxb.zzd(delegate.zzhH(key)));
        }
    }

    public boolean isDefault() {
        // A last refresh time of 0 is what marks the default container.
        return getLastRefreshTime() == 0;
    }

    public void registerFunctionCallMacroCallback(String functionName, FunctionCallMacroCallback callback){
        throw new UnsupportedOperationException();
    }
    public void registerFunctionCallTagCallback(String functionName, FunctionCallTagCallback callback) {
        throw new UnsupportedOperationException();

    }

    /**
     * Disables the container. Afterwards {@link #getString(String)} returns the default value.
     * Does not affect {@link #getContainerId()} or {@link #getLastRefreshTime()}.
     */
    void release(){setDelegate(null);}

    public void unregisterFunctionCallMacroCallback(String functionName){
        throw new UnsupportedOperationException();
    }
    public void unregisterFunctionCallTagCallback(String functionName){
        throw new UnsupportedOperationException();
    }

    /**
     * Callback for custom macros.
     *
     * @see Container#registerFunctionCallMacroCallback(String, FunctionCallMacroCallback)
     * @see Container#unregisterFunctionCallMacroCallback(String)
     */
    public interface FunctionCallMacroCallback {
        /**
         * Invoked for a custom macro in the container.
         *
         * @param functionName Name of the macro in question.
         * @param parameters   Map of parameters the macro contains.
         * @return Value represented by the macro.
         */
        public Object getValue(String functionName, Map<String, Object> parameters);
    }

    /**
     * Callback for custom tags.
     *
     * @see Container#registerFunctionCallTagCallback(String, FunctionCallTagCallback)
     * @see Container#unregisterFunctionCallTagCallback(String)
     */
    public interface FunctionCallTagCallback {
        /**
         * Invoked for a custom tag in the container.
         *
         * @param functionName Name of the tag in question.
         * @param parameters   Parameters of the tag in question.
         */
        public void execute(String functionName, Map<String, Object> parameters);
    }

    /**
     * Returns the container version string, which may be empty if unknown.
     *
     * @return the version string
     */
    String getVersion() {
        return version;
    }

}
