// Stand-in for the Play Services Api token: builds the client of an API for a GoogleApiClient.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

/** An API that a GoogleApiClient can connect: its client builder and its client key. */
public final class Api<O extends Api.ApiOptions> {

  private final AbstractClientBuilder<?, O> mClientBuilder;
  private final ClientKey<?> mClientKey;

  public <C extends Client> Api(
      String name, AbstractClientBuilder<C, O> builder, ClientKey<C> key) {
    mClientBuilder = builder;
    mClientKey = key;
  }

  AbstractClientBuilder<?, O> getClientBuilder() {
    return mClientBuilder;
  }

  ClientKey<?> getClientKey() {
    return mClientKey;
  }

  /** Options an API is built with. */
  public interface ApiOptions {
    /** Options that may be left out. */
    interface NotRequiredOptions extends ApiOptions {}

    /** The options of an API that takes none. */
    final class NoOptions implements NotRequiredOptions {}

    /** Options that an API may be given or not (SignInOptions). */
    interface Optional extends NotRequiredOptions {}
  }

  /** The connection to one API, made by its AbstractClientBuilder. */
  public interface Client {
    void connect();

    void disconnect();

    boolean isConnected();
  }

  /** Identifies the client of one API inside a GoogleApiClient. */
  public static final class ClientKey<C extends Client> {
    public ClientKey() {}
  }

  /**
   * Builds the client of one API when a GoogleApiClient is built. The GoogleApiClient passes null
   * options, callbacks and listener: it calls connect() and then reads isConnected().
   */
  public abstract static class AbstractClientBuilder<T extends Client, O> {
    public abstract T zza(Context context, Looper looper, ClientSettings settings, O options,
        GoogleApiClient.ConnectionCallbacks callbacks,
        GoogleApiClient.OnConnectionFailedListener listener);
  }
}
