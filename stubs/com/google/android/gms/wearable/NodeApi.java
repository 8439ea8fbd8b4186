// Stand-in for the Play Services interface of the same name: the wearable devices connected to
// this one.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

import java.util.List;

/** Lists the wearable nodes connected to this device. */
public interface NodeApi {

  /** Answers the connected nodes, or a failure Status when the client is not connected. */
  PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client);

  /** The connected nodes and the Status of the request. */
  interface GetConnectedNodesResult extends Result {
    List<Node> getNodes();
  }
}
