/*
 * Provides a new, unconnected Socket on each request, since the binding is unscoped.
 */
package com.google.android.apps.cavalry.inject;

import dagger.Provides;

import java.net.Socket;

@dagger.Module
public class SocketModule {
  @Provides
  Socket socketProvider() {
    return new Socket();
  }
}
