/*
 * Boolean facet that refresh sets from AudioManager.isMicrophoneMute, true while the microphone is
 * muted; it changes only when refresh is called again.
 */
package com.google.android.libraries.cavalry.components.audio;

import android.media.AudioManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;

public class AudioMicMute extends BooleanFacet {

  AudioMicMute() {
    super(FacetId.AUDIO_MIC_MUTE, R.string.cav_audio_mic_mute);
  }

  void refresh(AudioManager am) {
    this.value = am.isMicrophoneMute();
  }

}
