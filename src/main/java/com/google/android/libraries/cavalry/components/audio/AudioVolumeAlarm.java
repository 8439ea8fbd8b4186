/*
 * Percent facet for the alarm stream: refresh reads the stream's current level and its maximum
 * from AudioManager and hands both to setNormalizedValue.
 */
package com.google.android.libraries.cavalry.components.audio;

import android.media.AudioManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.NormalizedPercentFacet;

public class AudioVolumeAlarm extends NormalizedPercentFacet {

  AudioVolumeAlarm() {
    super(FacetId.AUDIO_VOLUME_ALARM, R.string.cav_audio_alarm_volume);
  }

  void refresh(AudioManager am) {
    int max = am.getStreamMaxVolume(AudioManager.STREAM_ALARM);
    int vol = am.getStreamVolume(AudioManager.STREAM_ALARM);
    // Current level goes first and maximum second.
    setNormalizedValue(vol, max);
  }

}
