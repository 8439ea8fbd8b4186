/*
 * Integer facet holding the ringer mode read from AudioManager on each refresh, with friendlyValue
 * turning that mode into a localized label.
 */
package com.google.android.libraries.cavalry.components.audio;

import android.content.res.Resources;
import android.media.AudioManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.IntegerFacet;

public class AudioRingerMode extends IntegerFacet {

  AudioRingerMode() {
    super(FacetId.AUDIO_RINGER_MODE, R.string.cav_audio_ringer_mode);
  }

  @Override
  public String friendlyValue(Resources res) {
    String friendlyName;
    // Silent, vibrate and normal get their own strings; any other value falls back to the unknown
    // label instead of throwing.
    switch (value) {
      case AudioManager.RINGER_MODE_SILENT:
        friendlyName = res.getString(R.string.cav_audio_ringer_mode_silent);
        break;
      case AudioManager.RINGER_MODE_VIBRATE:
        friendlyName = res.getString(R.string.cav_audio_ringer_mode_vibrate);
        break;
      case AudioManager.RINGER_MODE_NORMAL:
        friendlyName = res.getString(R.string.cav_audio_ringer_mode_normal);
        break;
      default:
        friendlyName = res.getString(R.string.cav_audio_ringer_mode_unknown);
        break;
    }

    return friendlyName;
  }

  /**
   * friendlyValue reads what this stores, so it reflects the last refresh.
   */
  void refresh(AudioManager am) {
    this.value = am.getRingerMode();
  }

}
