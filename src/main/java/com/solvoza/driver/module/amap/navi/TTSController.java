/*
 * Speaks navigation prompts one at a time through an iFlytek speech synthesizer. speak() queues
 * the text and starts the queue when idle. next() takes the head of the queue and starts speaking
 * it with this object as the listener, and onCompleted calls next() again, so prompts play in the
 * order they arrived. mSpeaking keeps speak() from starting a second prompt while one is under
 * way. stop() empties the queue and halts playback.
 */
package com.solvoza.driver.module.amap.navi;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.data.user.UserRepository;

import java.util.LinkedList;

import javax.inject.Inject;

/**
 * 导航语音播报：导航文字依次播报，正在播报时新的文字排队，音量取用户设置
 */
public class TTSController implements SynthesizerListener {

    @Inject
    UserRepository mUserRepository;

    private final SpeechSynthesizer mTts;
    /**
     * Text waiting to be spoken; the head is spoken next.
     */
    private final LinkedList<String> mQueue = new LinkedList<>();
    /**
     * True from a successful start until next() finds the queue empty; a failed start or stop()
     * also clears it.
     */
    private boolean mSpeaking;

    public TTSController(Context context) {
        Application.getAppComponent().inject(this);
        // Built on the application context, so the synthesizer does not hold a reference to the
        // activity.
        mTts = SpeechSynthesizer.createSynthesizer(context.getApplicationContext(), null);
        mTts.setParameter("voice_name", "xiaoyan");
        mTts.setParameter("speed", "80");
        mTts.setParameter("engine_type", "cloud");
    }

    public void speak(String text) {
        if (text == null || text.isEmpty()) return;
        mQueue.add(text);
        // Speech is started only when idle; otherwise the text waits until onCompleted reaches it.
        if (!mSpeaking) next();
    }

    /**
     * Drops what is queued and stops the current text.
     */
    public void stop() {
        mQueue.clear();
        mSpeaking = false;
        if (mTts.isSpeaking()) {
            mTts.stopSpeaking();
        }
    }

    private void next() {
        String text = mQueue.poll();
        // Set before the null return, so an empty queue leaves the controller idle and the next
        // speak() starts it again.
        mSpeaking = text != null;
        if (text == null) return;
        // Read for each text, so a volume changed during navigation applies to the next prompt.
        mTts.setParameter("volume", mUserRepository.getXFVolumeSize() + "");
        // When the start fails, mSpeaking is cleared so a later speak() can start the queue again;
        // the remaining texts wait until then.
        if (mTts.startSpeaking(text, this) != ErrorCode.SUCCESS) {
            mSpeaking = false;
        }
    }

    @Override
    public void onCompleted(SpeechError speechError) {
        // Runs with or without an error, and either way the next queued prompt starts.
        next();
    }

    @Override
    public void onSpeakBegin() {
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
    public void onEvent(int i, int i1, int i2, Bundle bundle) {
    }
}
