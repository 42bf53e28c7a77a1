package com.cysavik.yangguang.utils.audio;

import android.content.Context;
import android.media.AudioManager;

public class VolumeControlHelper {

    private static int sLastVolume = -1;

    private final AudioManager mAudioManager;

    public VolumeControlHelper(Context context) {
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public int get100CurrentVolume() {
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        return max == 0 ? 0 : Math.round(current * 100f / max);
    }

    public void setVoice100(int volume) {
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(volume * max / 100f), AudioManager.FLAG_PLAY_SOUND);
    }

    public void setMaxSystemVolume() {
        sLastVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), AudioManager.FLAG_PLAY_SOUND);
    }

    public void resetSystemVolume() {
        if (sLastVolume >= 0) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, sLastVolume, AudioManager.FLAG_PLAY_SOUND);
        }
    }
}
