// Stand-in for the Play Services class of the same name: the wearable API. A watch is a separate
// device, and this device has no link to one, so a connected client lists no nodes.
package com.google.android.gms.wearable;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.zzc;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Collections;
import java.util.List;

/** Entry point of the wearable API. */
public final class Wearable {

  private static final Api.ClientKey<WearableClient> CLIENT_KEY = new Api.ClientKey<>();

  public static final Api<Api.ApiOptions.NoOptions> API =
      new Api<>(
          "Wearable.API",
          new Api.AbstractClientBuilder<WearableClient, Api.ApiOptions.NoOptions>() {
            @Override
            public WearableClient zza(
                Context context,
                Looper looper,
                ClientSettings settings,
                Api.ApiOptions.NoOptions options,
                GoogleApiClient.ConnectionCallbacks callbacks,
                GoogleApiClient.OnConnectionFailedListener listener) {
              return new WearableClient();
            }
          },
          CLIENT_KEY);

  public static final NodeApi NodeApi =
      new NodeApi() {
        @Override
        public PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
          return client.zza(
              new zzc.zza<GetConnectedNodesResult, WearableClient>(CLIENT_KEY, client) {
                @Override
                protected GetConnectedNodesResult createFailedResult(Status status) {
                  return new NodesResult(status, Collections.<Node>emptyList());
                }

                @Override
                protected void zza(WearableClient wearableClient) {
                  // No link to a watch exists on this device, so no node is connected.
                  setResult(new NodesResult(new Status(0), Collections.<Node>emptyList()));
                }
              });
        }
      };

  private Wearable() {}

  /** The wearable API's client: it connects locally. */
  private static final class WearableClient implements Api.Client {
    private volatile boolean mConnected;

    @Override
    public void connect() {
      mConnected = true;
    }

    @Override
    public void disconnect() {
      mConnected = false;
    }

    @Override
    public boolean isConnected() {
      return mConnected;
    }
  }

  private static final class NodesResult implements NodeApi.GetConnectedNodesResult {
    private final Status mStatus;
    private final List<Node> mNodes;

    NodesResult(Status status, List<Node> nodes) {
      mStatus = status;
      mNodes = nodes;
    }

    @Override
    public Status getStatus() {
      return mStatus;
    }

    @Override
    public List<Node> getNodes() {
      return mNodes;
    }
  }
}
