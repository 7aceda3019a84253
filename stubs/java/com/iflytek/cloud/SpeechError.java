// Stand-in of iFlytek's SpeechError: a failed synthesis.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    SpeechError(String message) {
        super(message);
    }
}
