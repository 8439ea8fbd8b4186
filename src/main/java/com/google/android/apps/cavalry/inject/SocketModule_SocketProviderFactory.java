/*
 * Returns SocketModule.socketProvider's result on each get(), caching nothing, and throws
 * NullPointerException if that result is null.
 */
package com.google.android.apps.cavalry.inject;

import dagger.internal.Factory;

import java.net.Socket;

public final class SocketModule_SocketProviderFactory implements Factory<Socket> {
  private final SocketModule module;

  public SocketModule_SocketProviderFactory(SocketModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Socket get() {
    Socket provided = module.socketProvider();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Socket> create(SocketModule module) {
    return new SocketModule_SocketProviderFactory(module);
  }
}
