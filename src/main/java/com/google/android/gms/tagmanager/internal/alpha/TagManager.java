/*
 * Process-wide entry point that creates a ContainerLoader for each load request, starts one of its
 * three load modes and returns the loader as the PendingResult the caller waits on. getInstance
 * creates a single instance lazily, holding the application context, one shared resource manager
 * and the loader factory. Holders join activeLoaders when built and leave it on release, so the
 * map keeps a reference to each live holder. Loads without a Handler pass a null looper, so the
 * loader delivers on the main looper.
 */
package com.google.android.gms.tagmanager.internal.alpha;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.internal.zzwa;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class TagManager {
  /**
   * Volatile, so the double-checked read in getInstance sees a fully built instance.
   */
  private static volatile TagManager instance = null;

  private Context context;
  private final zzwa resourceManager;
  private final LoaderFactory loaderFactory;
  /**
   * Used as a set: each value put is true, and only the keys matter.
   */
  private final ConcurrentMap<ContainerHolderImpl, Boolean> activeLoaders =
      new ConcurrentHashMap<ContainerHolderImpl, Boolean>();

  /**
   * The constructor takes it as a parameter. getInstance supplies one that calls the public
   * ContainerLoader constructor, which uses the default container factory.
   */
  public interface LoaderFactory {
    ContainerLoader createLoader(Context context, TagManager tagManager,
                                 Looper looper, zzwa resourceManager, String containerId,
                                 int defaultResourceId, String ctfeUrlPathAndQuery);
  }

  TagManager(Context context, zzwa resourceManager, LoaderFactory loaderFactory) {
    zzv.zzb(context.getApplicationContext(), "TagManager requires non-null application context");
    // Only the application context is kept.
    this.context = context.getApplicationContext();
    this.resourceManager = resourceManager;
    this.loaderFactory = loaderFactory;

    registerMemoryCallbacks();
  }

  /**
   * Drops the singleton, so the next getInstance builds a new one with its own resource manager.
   */
  public static void clearInstance() {
    synchronized (TagManager.class) {
      instance = null;
    }
  }

  public static TagManager getInstance(Context context) {
    zzv.zzb(context, "TagManager.getInstance requires non-null context");
    zzv.zzb(context.getApplicationContext(),
               "TagManager requires non-null application context");
    // Double-checked locking: the unsynchronized check is the fast path, and the second check
    // inside the lock stops two threads from each creating an instance.
    if (instance == null) {
      synchronized (TagManager.class) {
        if (instance == null) {
          // DataLayer.getInstance runs here, so the data layer is created together with the first
          // TagManager.
          zzv.zzb(DataLayer.getInstance(context),
                  "DataLayer cannot be initialized");
          LoaderFactory loaderFactory = new LoaderFactory() {
            @Override
            public ContainerLoader createLoader(
                Context context, TagManager tagManager, Looper looper,
                zzwa resourceManager, String containerId,
                int defaultContainerResourceId, String ctfeUrlPathAndQuery) {
              return new ContainerLoader(context, tagManager, looper, resourceManager,
                                         containerId, defaultContainerResourceId,
                                         ctfeUrlPathAndQuery);
            }
          };
          instance = new TagManager(context, new zzwa(context.getApplicationContext()),
                                    loaderFactory);
        }
      }
    }
    return instance;
  }

  private void registerMemoryCallbacks() {
    // ComponentCallbacks2 and registerComponentCallbacks need API 14, so older versions register
    // nothing. All three callbacks do nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      context.registerComponentCallbacks(new ComponentCallbacks2() {
          @Override
          public void onConfigurationChanged(Configuration newConfig) {
            // No-op.
          }

          @Override
          public void onLowMemory() {
            // No-op.
          }

          @Override
          public void onTrimMemory(int memoryLevel) {
            // No-op.
          }
        });
    }
  }

  public void dispatch() {
    throw new UnsupportedOperationException();
  }

  public DataLayer getDataLayer() {
    return DataLayer.getInstance(context);
  }

  /**
   * Only this overload forwards ctfeUrlPathAndQuery; the named load methods pass null for it. The
   * null looper makes the loader deliver on the main looper.
   */
  public PendingResult<ContainerHolder> loadContainer(
      String containerId, int containerResourceId, String ctfeUrlPathAndQuery) {
    ContainerLoader loader = loaderFactory.createLoader(context, this, null, resourceManager,
        containerId, containerResourceId, ctfeUrlPathAndQuery);
    loader.loadPreferFresh();
    return loader;
  }

  public PendingResult<ContainerHolder> loadContainer(
      String containerId, int containerResourceId, String ctfeUrlPathAndQuery,
      Handler handler) {
    // handler must be non-null. Only its looper is used, both for result delivery and for listener
    // calls.
    ContainerLoader loader = loaderFactory.createLoader(context, this, handler.getLooper(),
        resourceManager, containerId, containerResourceId, ctfeUrlPathAndQuery);
    loader.loadPreferFresh();
    return loader;
  }

  /**
   * Fetches with priority 2 only and gets a no-op refresher, so the holder is never refreshed.
   */
  public PendingResult<ContainerHolder> loadContainerDefaultOnly(
      String containerId, int containerResourceId) {
    ContainerLoader loader = loaderFactory.createLoader(context, this, null, resourceManager,
        containerId, containerResourceId, null);
    loader.loadDefaultOnly();
    return loader;
  }

  public PendingResult<ContainerHolder> loadContainerDefaultOnly(
      String containerId, int containerResourceId, Handler handler) {
    ContainerLoader loader = loaderFactory.createLoader(context, this,
        handler.getLooper(), resourceManager, containerId, containerResourceId, null);
    loader.loadDefaultOnly();
    return loader;
  }

  public PendingResult<ContainerHolder> loadContainerPreferFresh(
      String containerId, int containerResourceId) {
    ContainerLoader loader = loaderFactory.createLoader(context, this, null, resourceManager,
        containerId, containerResourceId, null);
    loader.loadPreferFresh();
    return loader;
  }

  public PendingResult<ContainerHolder> loadContainerPreferFresh(
      String containerId, int containerResourceId, Handler handler) {
    ContainerLoader loader = loaderFactory.createLoader(context, this, handler.getLooper(),
        resourceManager, containerId, containerResourceId, null);
    loader.loadPreferFresh();
    return loader;
  }

  /**
   * Tries priority 1 first, and schedules the first refresh after one minute when the response
   * source is 2.
   */
  public PendingResult<ContainerHolder> loadContainerPreferNonDefault(
      String containerId, int containerResourceId) {
    ContainerLoader loader = loaderFactory.createLoader(context, this, null, resourceManager,
        containerId, containerResourceId, null);
    loader.loadPreferNonDefault();
    return loader;
  }

  public PendingResult<ContainerHolder> loadContainerPreferNonDefault(
      String containerId, int containerResourceId, Handler handler) {
    ContainerLoader loader = loaderFactory.createLoader(context, this, handler.getLooper(),
        resourceManager, containerId, containerResourceId, null);
    loader.loadPreferNonDefault();
    return loader;
  }

  public void setCtfeServerAddress(String address) {
    resourceManager.setCtfeServerAddress(address);
  }

  public void setVerboseLoggingEnabled(boolean verboseEnabled) {
    // Verbose maps to level 2, otherwise to 5.
    zzg.setLogLevel(verboseEnabled ? 2 : 5);
  }

  /**
   * Called from the ContainerHolderImpl constructor. The holder itself is the key, so two holders
   * for one container id are separate entries.
   */
  void addLoader(ContainerHolderImpl loader) {
    activeLoaders.put(loader, true);
  }

  /**
   * Returns true only if the holder was registered. release calls it and ignores the result.
   */
  boolean removeLoader(ContainerHolderImpl loader) {
    return activeLoaders.remove(loader) != null;
  }
}
