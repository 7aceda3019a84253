// Stand-in of iFlytek's ErrorCode: the code that startSpeaking returns when it begins.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
}
