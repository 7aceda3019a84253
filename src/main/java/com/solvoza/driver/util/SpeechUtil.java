/*
 * Reads text aloud through the iFlytek speech SDK. init registers the app id with SpeechUtility
 * and keeps a UserRepository for the volume. speech creates a synthesizer, sets the voice, speed,
 * optional volume, cloud engine and audio path, then starts speaking. stop halts any speech in
 * progress. init must run before speech so the SDK is set up, and one shared listener logs only
 * the start of speech and any errors.
 */
package com.solvoza.driver.util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.solvoza.driver.data.user.UserRepository;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.socks.library.KLog;

public class SpeechUtil {

    /**
     * This is read only for the volume setting; while it is null, speech leaves the volume
     * parameter unset.
     */
    private static UserRepository sUserRepository;

    public static void init(Context context, String appId, UserRepository userRepository) {
        sUserRepository = userRepository;
        SpeechUtility.createUtility(context.getApplicationContext(), "appid=" + appId);
    }

    public static void speech(Context context, int resId) {
        speech(context, context.getResources().getString(resId));
    }

    public static void speech(Context context, String content) {
        SpeechSynthesizer mTts = SpeechSynthesizer.createSynthesizer(context, null);
        //合成参数设置
        mTts.setParameter("voice_name", "xiaoyan");//设置发音人
        mTts.setParameter("rdn", "3");
        mTts.setParameter("speed", "80");
        if (sUserRepository != null) {
            // Concatenating with an empty string turns the repository's volume value into the
            // string form that setParameter takes.
            mTts.setParameter("volume", sUserRepository.getXFVolumeSize() + "");
        }
        //设置引擎类型
        mTts.setParameter("engine_type", "cloud");
        mTts.setParameter("tts_audio_path", "./sdcard/iflytek.pcm");
        mTts.startSpeaking(content, mSynListener);
    }

    /**
     * Every speech call shares this one listener; it logs when speaking begins and any error
     * passed to onCompleted, and ignores all other events.
     */
    private static SynthesizerListener mSynListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            KLog.d("SpeechUtil#onSpeakBegin(): ");
        }

        @Override
        public void onSpeakPaused() {

        }

        @Override
        public void onSpeakResumed() {

        }

        @Override
        public void onBufferProgress(int i, int i1, int i2, String s) {

        }

        @Override
        public void onSpeakProgress(int i, int i1, int i2) {

        }

        @Override
        public void onCompleted(SpeechError speechError) {
            if (speechError != null) {
                Log.e("error", "onCompleted:error " + speechError.getMessage());
            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    public static void stop(Context context) {
        SpeechSynthesizer mTts = SpeechSynthesizer.createSynthesizer(context, null);
        if (mTts.isSpeaking()) {
            mTts.stopSpeaking();
        }
    }

}
