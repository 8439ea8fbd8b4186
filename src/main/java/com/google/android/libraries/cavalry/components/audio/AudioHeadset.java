/*
 * Boolean facet that refresh sets from AudioManager.isBluetoothA2dpOn, so it reports Bluetooth
 * A2DP audio routing, not whether a wired headset is plugged in.
 */
package com.google.android.libraries.cavalry.components.audio;

import android.media.AudioManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;

public class AudioHeadset extends BooleanFacet {

  AudioHeadset() {
    super(FacetId.AUDIO_HEADSET, R.string.cav_audio_headset);
  }

  void refresh(AudioManager am) {
    this.value = am.isBluetoothA2dpOn();
  }

}
