/*
 * Builds the audio component by registering eleven facets, each pairing an id and a label resource
 * with a refresher that reads AudioManager when called. Two integer facets report the call mode
 * and the ringer mode and turn the raw platform constant into a label string. Three boolean facets
 * report speakerphone, Bluetooth A2DP and microphone mute, and six percent facets report
 * per-stream volume. No state is kept between refreshes: every refresher looks up the audio
 * service from the supplied Context each time, so values reflect the device at that moment.
 */
package com.google.android.libraries.cavalry.components.audio;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.components.Component;
import com.google.android.libraries.cavalry.ext.ComponentId;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;
import com.google.android.libraries.cavalry.facets.FacetRefresher;
import com.google.android.libraries.cavalry.facets.IntegerFacet;
import com.google.android.libraries.cavalry.facets.NormalizedPercentFacet;

/** A {@link Component} that stores Audio {@link Facet}s. */
public class Audio extends Component {

  /**
   * Every facet is registered during construction, so a new Audio already holds its full set of
   * facets.
   */
  public Audio() {
    super(ComponentId.AUDIO, R.string.cav_audio);

    addFacet(
        new IntegerFacet(
            FacetId.AUDIO_MODE,
            R.string.cav_audio_mode,
            new FacetRefresher<Integer>() {
              @Override
              public Integer refresh(Context ctx) {
                // The service is fetched on every refresh rather than cached, so the refresher
                // keeps no reference to a Context between calls; getMode returns one of the
                // AudioManager MODE_ constants, which friendlyValue below turns into a label.
                AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
                return am.getMode();
              }
            }) {
          @Override
          public String friendlyValue(Resources res) {
            String string;
            // value holds the last refreshed mode; four modes get their own label, and any other
            // number falls through to the unknown label rather than throwing.
            switch (value) {
              case AudioManager.MODE_NORMAL:
                string = res.getString(R.string.cav_audio_mode_normal);
                break;
              case AudioManager.MODE_RINGTONE:
                string = res.getString(R.string.cav_audio_mode_ringtone);
                break;
              case AudioManager.MODE_IN_CALL:
                string = res.getString(R.string.cav_audio_mode_in_call);
                break;
              case AudioManager.MODE_IN_COMMUNICATION:
                string = res.getString(R.string.cav_audio_mode_in_communication);
                break;
              default:
                string = res.getString(R.string.cav_audio_mode_unknown);
                break;
            }
            return string;
          }
        });
    addFacet(
        new IntegerFacet(
            FacetId.AUDIO_RINGER_MODE,
            R.string.cav_audio_ringer_mode,
            new FacetRefresher<Integer>() {
              @Override
              public Integer refresh(Context ctx) {
                // Looked up per call for the same reason as the mode refresher above.
                AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
                // getRingerMode reports silent, vibrate or normal; the switch below maps those
                // three and sends anything else to the unknown label.
                return am.getRingerMode();
              }
            }) {
          @Override
          public String friendlyValue(Resources res) {
            String string;
            // Matches the ringer constants against the stored value, so friendlyValue only makes
            // sense after at least one refresh has filled value.
            switch (value) {
              case AudioManager.RINGER_MODE_SILENT:
                string = res.getString(R.string.cav_audio_ringer_mode_silent);
                break;
              case AudioManager.RINGER_MODE_VIBRATE:
                string = res.getString(R.string.cav_audio_ringer_mode_vibrate);
                break;
              case AudioManager.RINGER_MODE_NORMAL:
                string = res.getString(R.string.cav_audio_ringer_mode_normal);
                break;
              default:
                string = res.getString(R.string.cav_audio_ringer_mode_unknown);
                break;
            }
            return string;
          }
        });
    addFacet(
        new BooleanFacet(
            FacetId.AUDIO_SPEAKER_PHONE,
            R.string.cav_audio_speaker_phone,
            new FacetRefresher<Boolean>() {
              @Override
              public Boolean refresh(Context ctx) {
                AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
                // True while audio is routed to the speakerphone; the value is read live and not
                // cached between refreshes.
                return am.isSpeakerphoneOn();
              }
            }));
    addFacet(
        new BooleanFacet(
            FacetId.AUDIO_HEADSET,
            R.string.cav_audio_headset,
            new FacetRefresher<Boolean>() {
              @Override
              public Boolean refresh(Context ctx) {
                AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
                // The value stored under the headset facet id comes from isBluetoothA2dpOn, so it
                // reflects Bluetooth A2DP routing as reported by AudioManager.
                return am.isBluetoothA2dpOn();
              }
            }));
    addFacet(
        new BooleanFacet(
            FacetId.AUDIO_MIC_MUTE,
            R.string.cav_audio_mic_mute,
            new FacetRefresher<Boolean>() {
              @Override
              public Boolean refresh(Context ctx) {
                AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
                // True while the microphone is muted according to AudioManager.
                return am.isMicrophoneMute();
              }
            }));
    addFacet(
        new NormalizedPercentFacet(
            FacetId.AUDIO_VOLUME_ALARM,
            R.string.cav_audio_alarm_volume,
            new FacetRefresher<Integer>() {
              @Override
              public Integer refresh(Context ctx) {
                AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
                // The stream's current index and its own maximum are passed together because each
                // stream has its own index range, so the stored value is relative to that stream's
                // range and volumes of different streams can sit on one percent scale.
                return NormalizedPercentFacet.getNormalizedValue(
                    am.getStreamVolume(AudioManager.STREAM_ALARM),
                    am.getStreamMaxVolume(AudioManager.STREAM_ALARM));
              }
            }));
    addFacet(
        new NormalizedPercentFacet(
            FacetId.AUDIO_VOLUME_MUSIC,
            R.string.cav_audio_music_volume,
            new FacetRefresher<Integer>() {
              @Override
              public Integer refresh(Context ctx) {
                AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
                // Same pattern as the alarm volume, reading STREAM_MUSIC for both numbers so the
                // current index and the maximum come from one stream.
                return NormalizedPercentFacet.getNormalizedValue(
                    am.getStreamVolume(AudioManager.STREAM_MUSIC),
                    am.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
              }
            }));
    addFacet(
        new NormalizedPercentFacet(
            FacetId.AUDIO_VOLUME_NOTIFICATION,
            R.string.cav_audio_notification_volume,
            new FacetRefresher<Integer>() {
              @Override
              public Integer refresh(Context ctx) {
                AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
                // Same pattern for STREAM_NOTIFICATION; mixing the index of one stream with the
                // maximum of another would skew the result.
                return NormalizedPercentFacet.getNormalizedValue(
                    am.getStreamVolume(AudioManager.STREAM_NOTIFICATION),
                    am.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION));
              }
            }));
    addFacet(
        new NormalizedPercentFacet(
            FacetId.AUDIO_VOLUME_RING,
            R.string.cav_audio_ring_volume,
            new FacetRefresher<Integer>() {
              @Override
              public Integer refresh(Context ctx) {
                AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
                // Same pattern for STREAM_RING, with both values taken from the ring stream.
                return NormalizedPercentFacet.getNormalizedValue(
                    am.getStreamVolume(AudioManager.STREAM_RING),
                    am.getStreamMaxVolume(AudioManager.STREAM_RING));
              }
            }));
    addFacet(
        new NormalizedPercentFacet(
            FacetId.AUDIO_VOLUME_SYSTEM,
            R.string.cav_audio_system_volume,
            new FacetRefresher<Integer>() {
              @Override
              public Integer refresh(Context ctx) {
                AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
                // Same pattern for STREAM_SYSTEM, with both values taken from the system stream.
                return NormalizedPercentFacet.getNormalizedValue(
                    am.getStreamVolume(AudioManager.STREAM_SYSTEM),
                    am.getStreamMaxVolume(AudioManager.STREAM_SYSTEM));
              }
            }));
    addFacet(
        new NormalizedPercentFacet(
            FacetId.AUDIO_VOLUME_VOICE_CALL,
            R.string.cav_audio_voice_call_volume,
            new FacetRefresher<Integer>() {
              @Override
              public Integer refresh(Context ctx) {
                AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
                // Same pattern for STREAM_VOICE_CALL, the last of the six per-stream volume
                // facets.
                return NormalizedPercentFacet.getNormalizedValue(
                    am.getStreamVolume(AudioManager.STREAM_VOICE_CALL),
                    am.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL));
              }
            }));
  }
}
