package com.solvoza.driver.module.main.mine.setting.volume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.solvoza.driver.common.Application;
import com.solvoza.driver.data.user.UserRepository;

import javax.inject.Inject;

/**
 * Follows system volume changes: in system volume mode the new level is stored as a percentage,
 * which speech then uses. In fixed mode the stored fixed size stays in force.
 */
public class SystemVolumeRceiver extends BroadcastReceiver {

    @Inject
    UserRepository mUserRepository;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mUserRepository == null) {
            Application.getAppComponent().inject(this);
        }
        if (mUserRepository.isImmobilizationVolum()) return;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) return;
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
        if (max <= 0) return;
        // Same percentage as LaunchActivity and VolumeActivity store, e.g. 5 of 7 gives 71.
        mUserRepository.setSystemVolumeSize(audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM) * 100 / max);
    }
}
