/*
 * Counts the wearable nodes connected to the phone and stores that count as the facet's integer
 * value. Each refresh blocks the caller for up to one second while it waits for the node query.
 */
package com.google.android.libraries.cavalry.components.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.IntegerFacet;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Facet describing the count of Wear devices connected to the phone.
 */
class WearableNodesConnected extends IntegerFacet {
  WearableNodesConnected() {
    super(FacetId.WEARABLE_NODES_CONNECTED, R.string.cav_wearable_nodes_connected);
  }

  void refresh(GoogleApiClient client, NodeApi nodeApi) {
    NodeApi.GetConnectedNodesResult result =
        nodeApi.getConnectedNodes(client).await(1, TimeUnit.SECONDS);
    List<Node> nodes = result.getNodes();
    // If the result carries no node list, the value becomes zero instead of failing.
    value = nodes != null ? nodes.size() : 0;
  }
}
