/*
 * Percent facet for the notification stream volume: refresh reads the stream's current level and
 * its maximum from AudioManager and hands both to setNormalizedValue.
 */
package com.google.android.libraries.cavalry.components.audio;

import android.media.AudioManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.NormalizedPercentFacet;

public class AudioVolumeNotification extends NormalizedPercentFacet {

  AudioVolumeNotification() {
    super(FacetId.AUDIO_VOLUME_NOTIFICATION, R.string.cav_audio_notification_volume);
  }

  void refresh(AudioManager am) {
    int max = am.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
    int vol = am.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
    // Current level goes first and maximum second, as in the other volume facets.
    setNormalizedValue(vol, max);
  }

}
