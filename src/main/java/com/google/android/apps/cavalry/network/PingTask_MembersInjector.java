/*
 * Sets PingTask's socket provider field to the Dagger provider itself rather than to one socket,
 * so PingTask can draw a fresh socket for every probe.
 */
package com.google.android.apps.cavalry.network;

import dagger.MembersInjector;

import java.net.Socket;

import javax.inject.Provider;

public final class PingTask_MembersInjector implements MembersInjector<PingTask> {
  private final Provider<Socket> socketProvider;

  public PingTask_MembersInjector(Provider<Socket> socketProvider) {
    assert socketProvider != null;
    this.socketProvider = socketProvider;
  }

  public static MembersInjector<PingTask> create(Provider<Socket> socketProvider) {
    return new PingTask_MembersInjector(socketProvider);
  }

  @Override
  public void injectMembers(PingTask instance) {
    // Rejects a null target before assigning.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.socketProvider = socketProvider;
  }

  /**
   * Static form of the same assignment, with no null check on the instance.
   */
  public static void injectSocketProvider(PingTask instance, Provider<Socket> socketProvider) {
    instance.socketProvider = socketProvider;
  }
}
