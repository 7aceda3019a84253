/*
 * Unchecked exception that carries the envelope's non-success code, which getErrCode returns.
 */
package com.cynemex.network;

/**
 * 服务端返回 code 非 200 时的错误，message 为服务端提示
 */
public class RequestError extends RuntimeException {

    private final int errCode;

    public RequestError(int errCode, String message) {
        super(message);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
