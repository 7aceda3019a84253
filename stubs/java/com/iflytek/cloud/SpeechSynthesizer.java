// Stand-in of iFlytek's SpeechSynthesizer (no speech engine here).
package com.iflytek.cloud;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Speaking a text completes at once through the listener. */
public class SpeechSynthesizer {
    /** iFlytek's codes beside ErrorCode.SUCCESS: 20009 empty text, 21001 engine not set up. */
    private static final int ERROR_EMPTY_TEXT = 20009;
    private static final int ERROR_NO_UTILITY = 21001;

    private static SpeechSynthesizer sSynthesizer;

    private final Map<String, String> parameters = new HashMap<>();
    private boolean speaking;

    /** One synthesizer for the process, as the engine has one voice. */
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (sSynthesizer == null) sSynthesizer = new SpeechSynthesizer();
        if (listener != null) listener.onInit(ErrorCode.SUCCESS);
        return sSynthesizer;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) parameters.remove(key);
        else parameters.put(key, value);
        return true;
    }

    /**
     * Unlike iFlytek, which speaks in the background and calls back later, this stub plays no
     * sound and runs every callback before returning, so isSpeaking is false again by then.
     */
    public int startSpeaking(String text, SynthesizerListener listener) {
        int code = SpeechUtility.getUtility() == null ? ERROR_NO_UTILITY
                : text == null || text.isEmpty() ? ERROR_EMPTY_TEXT : ErrorCode.SUCCESS;
        if (code != ErrorCode.SUCCESS) {
            if (listener != null) listener.onCompleted(new SpeechError("合成失败，错误码：" + code));
            return code;
        }
        if (Setting.sShowLog) Log.d("SpeechSynthesizer", parameters.get("voice_name") + ": " + text);
        speaking = true;
        if (listener != null) {
            listener.onSpeakBegin();
            listener.onBufferProgress(100, 0, text.length(), null);
            listener.onSpeakProgress(100, 0, text.length());
        }
        speaking = false;
        if (listener != null) listener.onCompleted(null);
        return ErrorCode.SUCCESS;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void stopSpeaking() {
        speaking = false;
    }
}
