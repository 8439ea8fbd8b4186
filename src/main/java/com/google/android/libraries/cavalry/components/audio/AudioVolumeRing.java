/*
 * Percent facet for the ring stream: refresh reads the stream's current level and its maximum from
 * AudioManager and hands both to setNormalizedValue.
 */
package com.google.android.libraries.cavalry.components.audio;

import android.media.AudioManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.NormalizedPercentFacet;

public class AudioVolumeRing extends NormalizedPercentFacet {

  AudioVolumeRing() {
    super(FacetId.AUDIO_VOLUME_RING, R.string.cav_audio_ring_volume);
  }

  void refresh(AudioManager am) {
    int max = am.getStreamMaxVolume(AudioManager.STREAM_RING);
    int vol = am.getStreamVolume(AudioManager.STREAM_RING);
    // Current level goes first and maximum second.
    setNormalizedValue(vol, max);
  }

}
