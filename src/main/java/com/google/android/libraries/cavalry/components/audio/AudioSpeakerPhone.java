/*
 * Boolean facet that refresh sets from AudioManager.isSpeakerphoneOn, true while audio is routed
 * to the speakerphone; it updates only on refresh.
 */
package com.google.android.libraries.cavalry.components.audio;

import android.media.AudioManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;

public class AudioSpeakerPhone extends BooleanFacet {

  AudioSpeakerPhone() {
    super(FacetId.AUDIO_SPEAKER_PHONE, R.string.cav_audio_speaker_phone);
  }

  void refresh(AudioManager am) {
    this.value = am.isSpeakerphoneOn();
  }

}
