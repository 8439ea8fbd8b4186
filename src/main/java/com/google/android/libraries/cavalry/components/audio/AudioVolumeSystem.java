/*
 * Percent facet for the system stream: refresh reads the stream's current level and its maximum
 * from AudioManager and hands both to setNormalizedValue.
 */
package com.google.android.libraries.cavalry.components.audio;

import android.media.AudioManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.NormalizedPercentFacet;

public class AudioVolumeSystem extends NormalizedPercentFacet {

  AudioVolumeSystem() {
    super(FacetId.AUDIO_VOLUME_SYSTEM, R.string.cav_audio_system_volume);
  }

  void refresh(AudioManager am) {
    int max = am.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
    int vol = am.getStreamVolume(AudioManager.STREAM_SYSTEM);
    // Current level goes first and maximum second.
    setNormalizedValue(vol, max);
  }

}
