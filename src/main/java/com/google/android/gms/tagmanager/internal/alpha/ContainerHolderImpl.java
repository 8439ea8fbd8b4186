/*
 * Holds the Container for one loaded container id and swaps in newer ones that the loader
 * delivers. A new container arrives through setContainer as pendingContainer, which reschedules
 * the refresher and posts a message to the listener's looper. The swap into container happens only
 * on the next getContainer call. The holder registers with the TagManager when built. On release
 * it unregisters, releases its container and its refresher, and after that the other synchronized
 * methods return early.
 */
package com.google.android.gms.tagmanager.internal.alpha;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Status;

public class ContainerHolderImpl implements ContainerHolder {
  private TagManager tagManager;
  private final Looper looper;
  private Container container;
  private Container pendingContainer;
  private Status status;
  private ContainerRefresher refresher;
  private ContainerAvailableHandler availableHandler;
  private boolean released;

  /**
   * The holder calls scheduleRefresh for a timed refresh after delay milliseconds and refresh2 for
   * one on demand, and stops it through release. RefreshScheduler and the no-op refresher in
   * ContainerLoader implement it.
   */
  public interface ContainerRefresher extends Releasable {
    void scheduleRefresh(long delay);
    void refresh2();
  }

  /**
   * Failure holder: it has only a status, with no tag manager, container or refresher. A listener
   * set on it is called on the main looper.
   */
  public ContainerHolderImpl(Status status) {
    this.status = status;
    looper = Looper.getMainLooper();
  }

  /**
   * Success holder: it stores the first container, sets the status to Status.zzali, registers with
   * tagManager and asks for the first refresh after delay ms. A null looper falls back to the main
   * looper. tagManager and refresher must be non-null, since both are dereferenced here.
   */
  public ContainerHolderImpl(TagManager tagManager, Looper looper,
                             Container container, ContainerRefresher refresher, long delay) {
    this.tagManager = tagManager;
    this.looper = looper == null ? Looper.getMainLooper() : looper;
    this.container = container;
    this.refresher = refresher;
    this.status = Status.zzali;
    tagManager.addLoader(this);
    this.refresher.scheduleRefresh(delay);
  }

  /**
   * Posts listener calls to the holder's looper, so onContainerAvailable runs on that thread and
   * not in the thread that called setContainer. Message what 1 carries the version string in obj.
   */
  private class ContainerAvailableHandler extends Handler {
    private final ContainerAvailableListener containerAvailableListener;

    public ContainerAvailableHandler(ContainerAvailableListener containerAvailableListener,
                                     Looper looper) {
      super(looper);
      this.containerAvailableListener = containerAvailableListener;
    }

    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1:
          dispatchContainerAvailable((String) msg.obj);
          break;
        default:
          zzg.e("Don't know how to handle this message.");
          break;
      }
    }

    public void sendContainerAvailable(String version) {
      sendMessage(obtainMessage(1, version));
    }

    protected void dispatchContainerAvailable(String version) {
      containerAvailableListener.onContainerAvailable(ContainerHolderImpl.this, version);
    }
  }

  @Override
  public synchronized Container getContainer() {
    if (released) {
      zzg.e("ContainerHolder is released.");
      return null;
    }
    // A newly delivered container replaces the current one on first access.
    if (pendingContainer != null) {
      container = pendingContainer;
      pendingContainer = null;
    }
    return container;
  }

  @Override
  public Status getStatus() {
    return status;
  }

  @Override
  public synchronized void refresh() {
    if (released) {
      zzg.e("Refreshing a released ContainerHolder.");
      return;
    }
    // The failure holder has no refresher, so refresh does nothing there.
    if (refresher != null) {
      refresher.refresh2();
    }
  }

  @Override
  public synchronized void release() {
    if (released) {
      zzg.e("Releasing a released ContainerHolder.");
      return;
    }
    // Set first, so a second release or a later setContainer returns early.
    released = true;
    if (tagManager != null) {
      tagManager.removeLoader(this);
    }
    if (container != null) {
      container.release();
    }
    container = null;
    if (refresher != null) {
      refresher.release();
    }
    refresher = null;
    pendingContainer = null;
    availableHandler = null;
  }

  @Override
  public synchronized void setContainerAvailableListener(
      ContainerAvailableListener listener) {
    if (released) {
      zzg.e("ContainerHolder is released.");
      return;
    }
    if (listener == null) {
      availableHandler = null;
      return;
    } else {
      availableHandler = new ContainerAvailableHandler(listener, looper);
      // A container delivered before the listener was set is announced at once, so the listener
      // does not wait for the next refresh.
      if (pendingContainer != null) {
        notifyAvailable();
      }
    }
  }

  /**
   * The caller must hold the lock and have a non-null pendingContainer. The version sent is
   * pendingContainer.zzGj().
   */
  private void notifyAvailable() {
    if (availableHandler != null) {
      availableHandler.sendContainerAvailable(pendingContainer.zzGj());
    }
  }

  public synchronized void setContainer(Container container) {
    if (released) {
      return;
    }
    if (container == null) {
      zzg.e("Unexpected null container.");
      return;
    }
    // Kept as pending instead of replacing container, so callers keep the container they hold
    // until they call getContainer again.
    pendingContainer = container;
    // Next automatic refresh in 12 hours.
    refresher.scheduleRefresh(43200000L);
    notifyAvailable();
  }
}
