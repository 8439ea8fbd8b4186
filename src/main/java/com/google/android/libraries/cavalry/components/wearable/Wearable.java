/*
 * Reports how many wearable nodes are connected, as one integer facet whose refresher asks the
 * Wearable NodeApi through a GoogleApiClient. With the no-argument constructor, the refresher
 * builds the client lazily, connects it before each refresh and disconnects it after. The other
 * constructor takes a caller's client and turns that connect and disconnect off. Connecting and
 * waiting for the node list are each bounded by TIMEOUT_SECONDS.
 */
package com.google.android.libraries.cavalry.components.wearable;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.components.Component;
import com.google.android.libraries.cavalry.ext.ComponentId;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.FacetRefresher;
import com.google.android.libraries.cavalry.facets.IntegerFacet;
import com.google.common.annotations.VisibleForTesting;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Module containing wearable connectivity information.
 */
public class Wearable extends Component {

  /**
   * One second, used both for blockingConnect and for awaiting the node list, so one refresh can
   * wait through up to two such timeouts.
   */
  private static final long TIMEOUT_SECONDS = 1;

  @VisibleForTesting
  NodeApi nodeApi;
  @VisibleForTesting
  GoogleApiClient apiClient;

  /**
   * True when this component owns the client and must open and close it around each refresh; false
   * once a client is passed in.
   */
  private boolean connectDuringRefresh;

  public Wearable() {
    super(ComponentId.WEARABLE, R.string.cav_wearable);
    connectDuringRefresh = true;
    nodeApi = com.google.android.gms.wearable.Wearable.NodeApi;
    addFacet(new IntegerFacet(FacetId.WEARABLE_NODES_CONNECTED,
        R.string.cav_wearable_nodes_connected,
        new FacetRefresher<Integer>() {
          @Override
          public Integer refresh(Context context) {
            GoogleApiClient client = getApiClient(context);
            if (connectDuringRefresh) {
              client.blockingConnect(TIMEOUT_SECONDS, TimeUnit.SECONDS);
            }
            NodeApi.GetConnectedNodesResult results =
                nodeApi.getConnectedNodes(client).await(TIMEOUT_SECONDS, TimeUnit.SECONDS);
            List<Node> nodes = results.getNodes();
            // Stays 0 when the result carries no node list.
            int nNodes = 0;
            if (nodes != null) {
              nNodes = nodes.size();
            }
            if (connectDuringRefresh) {
              client.disconnect();
            }
            return nNodes;
          }
        }));
  }

  private GoogleApiClient getApiClient(Context context) {
    // Built once and cached, so later refreshes reuse the same client; a client passed to the
    // second constructor is kept as is.
    if (apiClient == null) {
      apiClient = new GoogleApiClient.Builder(context)
          .addApi(com.google.android.gms.wearable.Wearable.API)
          .build();
    }

    return apiClient;
  }

  public Wearable(final GoogleApiClient apiClient) {
    // this() runs first so the facet and nodeApi are set up, then the assignments below override
    // its client and connect defaults.
    this();
    this.apiClient = apiClient;
    connectDuringRefresh = false;
  }
}
