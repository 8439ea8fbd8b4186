/*
 * Percent facet for the voice call stream: refresh reads the stream's current level and its
 * maximum from AudioManager and hands both to setNormalizedValue.
 */
package com.google.android.libraries.cavalry.components.audio;

import android.media.AudioManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.NormalizedPercentFacet;

public class AudioVolumeVoiceCall extends NormalizedPercentFacet {

  AudioVolumeVoiceCall() {
    super(FacetId.AUDIO_VOLUME_VOICE_CALL, R.string.cav_audio_voice_call_volume);
  }

  void refresh(AudioManager am) {
    int max = am.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
    int vol = am.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
    // Current level goes first and maximum second.
    setNormalizedValue(vol, max);
  }

}
