// Stand-in for the library's SocialInfo (not in the tree): the social-interaction part of a hit.
package com.google.android.gms.measurement.data;

import com.google.android.gms.measurement.MeasurementData;

public final class SocialInfo extends MeasurementData<SocialInfo> {
  public void setNetwork(String network) {
    set("sn", network);
  }

  public void setAction(String action) {
    set("sa", action);
  }

  public void setTarget(String target) {
    set("st", target);
  }
}
