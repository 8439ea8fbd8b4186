/*
 * Loads one container through the resource manager and delivers the outcome as the PendingResult
 * of a ContainerHolder. Each load method builds a callback and passes a priority list to
 * fetchContainer. On reply it either builds a holder through holderFactory and keeps it in
 * containerHolder, or sets a failure holder. The holder gets a RefreshScheduler tied back to this
 * loader. That scheduler later calls the one-priority fetchContainer and updateContainer to push
 * new containers into the same holder. Results go out on the given looper, or on the main looper
 * when none is given.
 */
package com.google.android.gms.tagmanager.internal.alpha;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzwa;
import com.google.android.gms.internal.zzwe;
import com.google.android.gms.internal.zzwn;
import com.google.android.gms.internal.zzwq;

import java.util.Arrays;
import java.util.List;

class ContainerLoader extends com.google.android.gms.common.api.zzb {
  /**
   * Builds the success holder. The package-private constructor accepts a replacement, and a null
   * one selects DefaultContainerFactory.
   */
  interface ContainerFactory {
    ContainerHolderImpl create(Context context, TagManager tagManager, Looper looper,
                               String containerId, zzwe resourceResult,
                               ContainerHolderImpl.ContainerRefresher containerRefresher,
                               long delay) throws Exception;
  }

  class DefaultContainerFactory implements ContainerFactory {
    private final ContainerLoader loader;

    DefaultContainerFactory(ContainerLoader loader) {
      this.loader = loader;
    }

    @Override
    public ContainerHolderImpl create(Context context, TagManager tagManager,
                                      Looper looper, String containerId,
                                      zzwe resourceResult,
                                      ContainerHolderImpl.ContainerRefresher containerRefresher,
                                      long delay) throws Exception {
      // Reads the stored refresh time, the container resource and the runtime info from the
      // response. The Container constructor may throw, and the callers turn that into a failure
      // result.
      long lastRefreshTime = resourceResult.zzGC().zzGI();
      zzwn resource = resourceResult.zzGC().zzGH();
      zzwq resourceInfo = resourceResult.zzGD();
      return new ContainerHolderImpl(tagManager, looper,
          new Container(context, containerId, lastRefreshTime, resource, resourceInfo),
          containerRefresher, delay);
    }
  }

  private final TagManager tagManager;
  private zzwa resourceManager;
  private final Looper looper;
  private final String containerId;
  private final int defaultResourceId;
  private final String resourceIdParameterName;
  private final Context mContext;
  private ContainerFactory holderFactory;
  /**
   * Set each time a load succeeds. Later failure results and refresh updates reuse it.
   */
  private volatile ContainerHolderImpl containerHolder;

  public ContainerLoader(Context context, TagManager tagManager, Looper looper,
                         zzwa resourceManager, String containerId,
                         int resourceId, String resourceIdParameterName) {
    this(context, tagManager, looper, containerId, resourceId, resourceIdParameterName,
        resourceManager, null);
  }

  /**
   * A null looper means the main looper. The same looper goes to the superclass and to the holder,
   * so results and listener calls share one thread.
   */
  ContainerLoader(Context context, TagManager tagManager, Looper looper, String containerId,
                  int resourceId, String resourceIdParameterName, zzwa resourceManager,
                  ContainerFactory factory) {
    super(looper != null ? looper : Looper.getMainLooper());
    mContext = context;
    this.tagManager = tagManager;
    this.looper = looper != null ? looper : Looper.getMainLooper();
    this.containerId = containerId;
    defaultResourceId = resourceId;
    this.resourceIdParameterName = resourceIdParameterName;
    this.resourceManager = resourceManager;
    holderFactory = factory != null ? factory : new DefaultContainerFactory(this);
  }

  @Override
  protected Result createFailedResult(Status status) {
    return createFailedHolder(status);
  }

  /**
   * Once a holder exists, any later failure returns that holder instead, so a caller never loses a
   * container it already got.
   */
  protected ContainerHolder createFailedHolder(Status status) {
    if (containerHolder != null) {
      return containerHolder;
    }
    // The extra message is logged only for Status.zzall.
    if (status == Status.zzall) {
      zzg.e("timer expired: setting result to failure");
    }
    return new ContainerHolderImpl(status);
  }

  public String getContainerId() {
    return containerId;
  }

  void fetchContainer(List<Integer> priorities, zzwa.zza callback) {
    // -1 means no default container resource.
    Integer defaultResource = defaultResourceId != -1 ? Integer.valueOf(defaultResourceId) : null;
    resourceManager.zza(
        containerId, defaultResource, resourceIdParameterName, priorities, callback);
  }

  /**
   * Valid means status Status.zzali with both the container resource and the runtime section
   * present. handleFailure must only be given responses that fail this check.
   */
  boolean isResponseValid(zzwe response) {
    return response.getStatus() == Status.zzali
          && response.zzGC().zzGH() != null
          && response.zzGD() != null;
  }

  /**
   * Checks in the same order as isResponseValid and reports the first missing piece, using status
   * 8 with a message for the two missing-section cases. Given a valid response, it throws
   * IllegalStateException.
   */
  void handleFailure(zzwe response) {
    if (response.getStatus() != Status.zzali) {
      zzg.e("Load request failed for the container " + containerId);
      setResult(createFailedHolder(Status.zzalk));
    } else if (response.zzGC().zzGH() == null) {
      zzg.e("Response doesn't have the requested container");
      setResult(
          createFailedHolder(new Status(8, "Response doesn't have the requested container", null)));
    } else if (response.zzGD() == null) {
      zzg.e("Response doesn't have the runtime configuration section");
      setResult(
          createFailedHolder(
              new Status(8, "Response doesn't have the runtime configuration section", null)));
    } else {
      throw new IllegalStateException("Cannot create and set a failed result.");
    }
  }

  public void loadPreferFresh() {
    zzwa.zza callback = new zzwa.zza() {
      @Override
      public void zzc(zzwe response) {
        if (!isResponseValid(response)) {
          handleFailure(response);
          return;
        }
        // Any exception from building the Container or the holder becomes a Status.zzalk failure
        // holder and does not escape the callback.
        try {
          containerHolder = holderFactory.create(mContext, tagManager,
              looper, containerId, response, new RefreshScheduler(ContainerLoader.this),
              43200000L);
          setResult(containerHolder);
        } catch (Exception e) {
          zzg.e("Cannot create a new container instance:\n" + e.getMessage());
          setResult(createFailedHolder(Status.zzalk));
        }
      }
    };
    // Priorities go to the resource manager as 0, 1, 2. loadPreferNonDefault passes 1, 0, 2 and
    // loadDefaultOnly passes only 2.
    fetchContainer(Arrays.asList(0, 1, 2), callback);
  }

  public void loadPreferNonDefault() {
    zzwa.zza callback = new zzwa.zza() {
      @Override
      public void zzc(zzwe response) {
        if (!isResponseValid(response)) {
          handleFailure(response);
          return;
        }
        // One minute for source 2, otherwise 12 hours.
        long delay;
        if (response.getSource() == 2) {
          delay = 60000L;
        } else {
          delay = 43200000L;
        }
        try {
          containerHolder = holderFactory.create(mContext, tagManager,
              looper, containerId, response, new RefreshScheduler(ContainerLoader.this), delay);
          setResult(containerHolder);
        } catch (Exception e) {
          zzg.e("Cannot create a new container instance:\n" + e.getMessage());
          setResult(createFailedHolder(Status.zzalk));
        }
      }
    };
    fetchContainer(Arrays.asList(1, 0, 2), callback);
  }

  /**
   * Single-priority fetch that RefreshScheduler uses for its refreshes. It applies the same -1
   * rule for the default resource as the other overload.
   */
  public void fetchContainer(zzwa.zza callback) {
    List<Integer> priorities = Arrays.asList(0);
    Integer defaultResource = defaultResourceId != -1 ? Integer.valueOf(defaultResourceId) : null;
    resourceManager.zza(
        containerId, defaultResource, resourceIdParameterName, priorities, callback);
  }

  /**
   * Builds a Container from refreshed data and hands it to the holder as pending. Any exception,
   * including one raised while containerHolder is still null, is logged and the update is dropped.
   */
  public void updateContainer(zzwn resource, zzwq runtimeConfiguration, long time) {
    try {
      Container container =
          new Container(mContext, containerId, time, resource, runtimeConfiguration);
      zzg.v("Updating the containerHolder with new Container");
      containerHolder.setContainer(container);
    } catch (Exception e) {
      zzg.e("Cannot create a new container instance:\n" + e.getMessage());
    }
  }

  public void loadDefaultOnly() {
    zzwa.zza callback = new zzwa.zza() {
      @Override
      public void zzc(zzwe response) {
        // Default-only holders get a refresher whose methods do nothing, so neither a timed nor a
        // manual refresh fetches again, and release has nothing to stop. The 0L delay passed below
        // therefore has no effect.
        final ContainerHolderImpl.ContainerRefresher noOpRefresher =
                new ContainerHolderImpl.ContainerRefresher() {
          @Override
          public void scheduleRefresh(long delay) {}
          @Override
          public void refresh2() {}
          @Override
          public void release() {}
        };
        if (!isResponseValid(response)) {
          handleFailure(response);
          return;
        }
        try {
          containerHolder = holderFactory.create(mContext, tagManager,
              looper, containerId, response, noOpRefresher, 0L);
          setResult(containerHolder);
        } catch (Exception e) {
          zzg.e("Cannot create a new container instance:\n" + e.getMessage());
          setResult(createFailedHolder(Status.zzalk));
        }
      }
    };
    fetchContainer(Arrays.asList(2), callback);
  }
}
