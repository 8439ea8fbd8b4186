/*
 * Integer facet holding the audio mode read from AudioManager on each refresh, with friendlyValue
 * turning that mode into a localized label.
 */
package com.google.android.libraries.cavalry.components.audio;

import android.content.res.Resources;
import android.media.AudioManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.IntegerFacet;

public class AudioMode extends IntegerFacet {

  AudioMode() {
    super(FacetId.AUDIO_MODE, R.string.cav_audio_mode);
  }

  @Override
  public String friendlyValue(Resources res) {
    String friendlyName;
    // Normal, ringtone, in-call and in-communication modes get their own strings; any other value,
    // such as MODE_INVALID, falls back to the unknown label instead of throwing.
    switch (value) {
      case AudioManager.MODE_NORMAL:
        friendlyName = res.getString(R.string.cav_audio_mode_normal);
        break;
      case AudioManager.MODE_RINGTONE:
        friendlyName = res.getString(R.string.cav_audio_mode_ringtone);
        break;
      case AudioManager.MODE_IN_CALL:
        friendlyName = res.getString(R.string.cav_audio_mode_in_call);
        break;
      case AudioManager.MODE_IN_COMMUNICATION:
        friendlyName = res.getString(R.string.cav_audio_mode_in_communication);
        break;
      default:
        friendlyName = res.getString(R.string.cav_audio_mode_unknown);
        break;
    }
    return friendlyName;
  }

  /**
   * friendlyValue reads what this stores, so it shows the mode from the last refresh.
   */
  void refresh(AudioManager am) {
    this.value = am.getMode();
  }

}
